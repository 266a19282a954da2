/*
 * Wires two views of the mixing-audio preview screen to a MixingAudioPreviewActivity held in
 * mClick, and passes every other mapped view to the base class as a plain reference. The
 * constructor maps 15 view slots, clears the tags that mapBindings matched views by, builds two
 * click callbacks with source ids 1 and 2, and then calls invalidateAll, which schedules
 * executeBindings. executeBindings attaches the callbacks only when the full-invalidate bit 0x2 is
 * set. setClick sets bit 0x1 and requests a rebind that attaches nothing new. A tap reaches
 * _internalCallbackOnClick, which reads mClick at that moment and calls its onClick with the
 * tapped view.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdator.videomusiceditor.R;

/**
 * Binds activity_mixing_audio_preview. Only apply and addMusic get listeners, and both forward
 * taps to the click activity; frame and play are set by the activity itself.
 */
public class ActivityMixingAudioPreviewBindingImpl extends ActivityMixingAudioPreviewBinding implements com.galdator.videomusiceditor.generated.callback.OnClickListener.Listener {

    /**
     * Null: mapBindings gets no included layouts to resolve for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Table from view id to slot index, read by mapBindings. Each slot number must match the index
     * the constructor casts, for example R.id.seekbar to 8, which is then cast to SeekBar.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 (root, apply and addMusic) are found by tag, the rest by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 3);
        sViewsWithIds.put(R.id.frame, 4);
        sViewsWithIds.put(R.id.layoutMovieWrapper, 5);
        sViewsWithIds.put(R.id.play, 6);
        sViewsWithIds.put(R.id.current, 7);
        sViewsWithIds.put(R.id.seekbar, 8);
        sViewsWithIds.put(R.id.total, 9);
        sViewsWithIds.put(R.id.volumell, 10);
        sViewsWithIds.put(R.id.volumeSeekbar, 11);
        sViewsWithIds.put(R.id.volumePer, 12);
        sViewsWithIds.put(R.id.ivplus, 13);
        sViewsWithIds.put(R.id.addMusictxt, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created with source id 1 and attached to apply. Both callbacks route to
     * _internalCallbackOnClick, which receives that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public ActivityMixingAudioPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array: slots 0 through 14, root included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMixingAudioPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // bindings[2] is passed first and bindings[14] second, so a new slot must be placed by
        // parameter position.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.VideoView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.SeekBar) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Clears the binding tags these views were matched by, now that they are held in fields;
        // this runs after super so the fields are assigned.
        this.addMusic.setTag(null);
        this.apply.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the root later.
        setRootTag(root);
        // listeners
        mCallback25 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks are built, so they exist before executeBindings can attach
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a full invalidate leaves only the bit that makes
                // executeBindings attach listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the all-ones start value and after any flag change, until executeBindings
            // copies and resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the click variable, the same id setClick passes to notifyPropertyChanged. Any
        // other id changes nothing and returns false.
        if (2 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed for id 2;
            // null passes through.
            setClick((com.galdator.videomusiceditor.activities.MixingAudioPreviewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.galdator.videomusiceditor.activities.MixingAudioPreviewActivity Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the click variable changed. The rebind that follows
        // sees only bit 0x1, so it attaches no listener.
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
            // The flags are copied and reset under the same lock, so a change made during the pass
            // sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galdator.videomusiceditor.activities.MixingAudioPreviewActivity Click = mClick;
        // Listeners are attached on a full invalidate only; they read mClick at tap time.
        if ((dirtyFlags & 0x2L) != 0) {
            // The id-2 callback goes on addMusic and the id-1 callback on apply, so swapping them
            // swaps the source ids seen at tap time.
            this.addMusic.setOnClickListener(mCallback26);
            this.apply.setOnClickListener(mCallback25);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // both callbacks (1: apply, 2: addMusic) forward to the activity
        if (sourceId == 1 || sourceId == 2) {
            // A null mClick, as before setClick or after setClick(null), makes the tap do nothing.
            com.galdator.videomusiceditor.activities.MixingAudioPreviewActivity Click = mClick;
            // Click != null
            boolean ClickJavaLangObjectNull = false;

            ClickJavaLangObjectNull = (Click) != (null);
            if (ClickJavaLangObjectNull) {
                Click.onClick(callbackArg_0);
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
