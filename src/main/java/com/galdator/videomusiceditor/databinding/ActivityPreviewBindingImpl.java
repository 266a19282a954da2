/*
 * Connects the selectTime view of the preview screen to a PreviewActivity held in mClick, and
 * passes the other mapped views to the base class, including a nested binding for the included
 * controller layout. The constructor maps 13 slots, clears the lookup tags on the root and on
 * selectTime, creates one callback and calls invalidateAll. executeBindings attaches that callback
 * only for the full-invalidate bit 0x2. setClick only marks bit 0x1 and requests a rebind. Taps
 * pass through _internalCallbackOnClick to whatever mClick holds at that moment.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdator.videomusiceditor.R;

/**
 * Binds activity_preview. Only selectTime gets a listener, which forwards to the click activity;
 * next, frame and play are set by the activity itself.
 */
public class ActivityPreviewBindingImpl extends ActivityPreviewBinding implements com.galdator.videomusiceditor.generated.callback.OnClickListener.Listener {

    /**
     * Null: no included layouts are passed to mapBindings. The include in slot 12 is reached by id
     * instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 (the root) and slot 1 (selectTime) are found by tag, the rest by id. Slot 12 is
        // the root of the included video_view_controller, which carries the include's id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.next, 3);
        sViewsWithIds.put(R.id.frame, 4);
        sViewsWithIds.put(R.id.layoutMovieWrapper, 5);
        sViewsWithIds.put(R.id.play, 6);
        sViewsWithIds.put(R.id.timer, 7);
        sViewsWithIds.put(R.id.textleft, 8);
        sViewsWithIds.put(R.id.textdiff, 9);
        sViewsWithIds.put(R.id.textright, 10);
        sViewsWithIds.put(R.id.seekbarll, 11);
        sViewsWithIds.put(R.id.include, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Source id 1. It is the only callback, so _internalCallbackOnClick does not check sourceId.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    public ActivityPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the slot array, slots 0 through 12 with the root included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // When slot 12 holds a view, VideoViewControllerBinding.bind turns it into a nested
        // binding. If mapBindings found none, the base class receives null for that argument.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (bindings[12] != null) ? com.galdator.videomusiceditor.databinding.VideoViewControllerBinding.bind((android.view.View) bindings[12]) : null
            , (android.widget.VideoView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // selectTime was found by tag, so its tag is cleared just like the root's.
        this.selectTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 1);
        // Called last so mCallback27 exists before any binding pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the single bit that makes executeBindings set the
                // listener.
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
        // Only id 2 is accepted. Id 2 is cast to PreviewActivity, so an object of another type
        // throws ClassCastException, and other ids return false.
        if (2 == variableId) {
            setClick((com.galdator.videomusiceditor.activities.PreviewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.galdator.videomusiceditor.activities.PreviewActivity Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // executeBindings does not read bit 0x1, so the rebind does no view work. Taps pick up the
        // new activity from mClick.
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
            // Taken and reset under one lock, so bits set during the pass schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galdator.videomusiceditor.activities.PreviewActivity Click = mClick;

        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full invalidate. The same listener object is reused each time.
            this.selectTime.setOnClickListener(mCallback27);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id reaches this code. A null mClick turns the tap into a no-op.
        com.galdator.videomusiceditor.activities.PreviewActivity Click = mClick;
        // Click != null
        boolean ClickJavaLangObjectNull = false;
        ClickJavaLangObjectNull = (Click) != (null);
        if (ClickJavaLangObjectNull) {
            Click.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
