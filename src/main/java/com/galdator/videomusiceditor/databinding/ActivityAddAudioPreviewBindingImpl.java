/*
 * Concrete binding for activity_add_audio_preview. It finds the layout's 14 views in one pass and
 * attaches two click callbacks, on apply and addMusic. Both callbacks forward to the bound
 * activity's onClick. Dirty flags record what needs re-applying: 0x1 for a new click variable and
 * 0x2 for a full rebind. executeBindings reads and clears these flags under the instance lock,
 * then sets the listeners only on a full rebind.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdator.videomusiceditor.R;

public class ActivityAddAudioPreviewBindingImpl extends ActivityAddAudioPreviewBinding implements com.galdator.videomusiceditor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills; slots 0 to
        // 2, the root, apply and addMusic, are not in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 3);
        sViewsWithIds.put(R.id.applytxt, 4);
        sViewsWithIds.put(R.id.frame, 5);
        sViewsWithIds.put(R.id.layoutMovieWrapper, 6);
        sViewsWithIds.put(R.id.play, 7);
        sViewsWithIds.put(R.id.showProgress, 8);
        sViewsWithIds.put(R.id.current, 9);
        sViewsWithIds.put(R.id.seekbar, 10);
        sViewsWithIds.put(R.id.total, 11);
        sViewsWithIds.put(R.id.ivplus, 12);
        sViewsWithIds.put(R.id.addMusictxt, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ActivityAddAudioPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot per view from 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddAudioPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view is cast from its slot, for example apply from 1, addMusic from 2 and the
        // toolbar from 3, in the order the parent constructor expects.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.VideoView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags left on these views by the layout while the binding was being built.
        this.addMusic.setTag(null);
        this.apply.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 2);
        // Requests the first bind; without it the listeners would never be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so a full rebind replaces any pending 0x1 flag.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted, the same id setClick passes to notifyPropertyChanged; any other
        // id returns false and is ignored.
        if (2 == variableId) {
            setClick((com.galdator.videomusiceditor.activities.AddAudioPreviewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.galdator.videomusiceditor.activities.AddAudioPreviewActivity Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only 0x1 is set, so executeBindings does not attach the listeners again; they read
            // mClick when a click happens, so the new activity is still used.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setClick made during this bind
            // marks a fresh pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galdator.videomusiceditor.activities.AddAudioPreviewActivity click = mClick;
        // Only a full rebind, set by invalidateAll, attaches the listeners; apply gets callback 1
        // and addMusic gets callback 2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addMusic.setOnClickListener(mCallback17);
            this.apply.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // both callbacks (1: apply, 2: addMusic) forward to the activity
        if (sourceId == 1 || sourceId == 2) {
            // localize variables for thread safety
            com.galdator.videomusiceditor.activities.AddAudioPreviewActivity click = mClick;
            // click != null
            boolean clickJavaLangObjectNull = false;

            // If no activity is bound yet, a tap does nothing.
            clickJavaLangObjectNull = (click) != (null);
            if (clickJavaLangObjectNull) {
                click.onClick(callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
