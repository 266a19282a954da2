/*
 * Concrete binding for the save/share screen: the constructor maps fifteen view slots, clears
 * binding tags and creates three click callbacks. Each callback carries its own id: 1 for cancel,
 * 2 for share and 3 for delete. executeBindings attaches the callbacks when the whole binding is
 * invalidated. At click time, _internalCallbackOnClick forwards the clicked view to whatever
 * activity mClick holds. setClick and setVariable update mClick and mark it dirty under the
 * instance lock, sharing mDirtyFlags with executeBindings and hasPendingBindings.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galdator.videomusiceditor.R;

public class ActivityMyStudioSaveShareBindingImpl extends ActivityMyStudioSaveShareBinding implements com.galdator.videomusiceditor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 14 are for views found by id; slot 0 is the root, and slots 1 to 3 are the
        // three clickable views found by their binding tags, which is why 15 slots are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlell, 4);
        sViewsWithIds.put(R.id.txtVideoFileName, 5);
        sViewsWithIds.put(R.id.vFram, 6);
        sViewsWithIds.put(R.id.frame, 7);
        sViewsWithIds.put(R.id.layoutMovieWrapper, 8);
        sViewsWithIds.put(R.id.play, 9);
        sViewsWithIds.put(R.id.showProgress, 10);
        sViewsWithIds.put(R.id.current, 11);
        sViewsWithIds.put(R.id.seekbar, 12);
        sViewsWithIds.put(R.id.total, 13);
        sViewsWithIds.put(R.id.shareIcon, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public ActivityMyStudioSaveShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMyStudioSaveShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cancel button is slot 1, share is slot 2 and delete is slot 3; every other slot
        // comes from the id table above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.VideoView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Tags are cleared only on the views mapBindings located by tag, namely the three click
        // targets and the root.
        this.cancelButton.setTag(null);
        this.delete.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.share.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 1);
        mCallback39 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 3);
        // Runs after the callbacks exist, so the first executeBindings sees non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for the whole binding and is the only bit that makes executeBindings
                // attach listeners; 0x1 tracks just the click variable.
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
        // Id 2 is the click variable; any other id returns false. A value that is not a
        // MyStudioSaveShareActivity fails the cast.
        if (2 == variableId) {
            setClick((com.galdator.videomusiceditor.activities.MyStudioSaveShareActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.galdator.videomusiceditor.activities.MyStudioSaveShareActivity Click) {
        // The field is written before the rebind is requested, so a click arriving afterwards
        // already sees the new target.
        this.mClick = Click;
        synchronized(this) {
            // Sets only 0x1, so listeners are not reattached; they already read mClick at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id that setVariable accepts.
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
            // The flags are copied and cleared under the lock, so a setClick racing with this
            // method triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galdator.videomusiceditor.activities.MyStudioSaveShareActivity Click = mClick;
        // Example: after invalidateAll the flags are 0x2, so the listeners are set; after setClick
        // alone they are 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelButton.setOnClickListener(mCallback38);
            this.delete.setOnClickListener(mCallback40);
            this.share.setOnClickListener(mCallback39);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1, 2 and 3 share one path; the activity tells the buttons apart by the view
        // argument. Any other id does nothing.
        switch (sourceId) {
            case 1:
            case 2:
            case 3: {
                com.galdator.videomusiceditor.activities.MyStudioSaveShareActivity Click = mClick;
                // Click != null
                boolean ClickJavaLangObjectNull = false;



                // With no activity set, the click is dropped instead of throwing.
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {



                    Click.onClick(callbackArg_0);
                }
                break;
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
