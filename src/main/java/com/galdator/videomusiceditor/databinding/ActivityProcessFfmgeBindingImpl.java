/*
 * Concrete binding for the processing screen. It maps five views, gives cancel a click callback,
 * and forwards each tap to whichever ProcessFfmgeActivity mClick holds at that moment. Two dirty
 * bits drive it. invalidateAll sets 0x2, which makes executeBindings attach the callback. setClick
 * sets 0x1, which schedules a pass that attaches nothing. The constructor ends with invalidateAll,
 * so the listener is set on the first binding pass after construction.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdator.videomusiceditor.R;

/**
 * Binds activity_process_ffmge. Only cancel gets a listener, which forwards to the click activity.
 */
public class ActivityProcessFfmgeBindingImpl extends ActivityProcessFfmgeBinding implements com.galdator.videomusiceditor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 (the root) and slot 1 (cancel) are found by tag, the rest by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gif, 2);
        sViewsWithIds.put(R.id.progressbar, 3);
        sViewsWithIds.put(R.id.percenttxt, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Source id 1, the only callback, so _internalCallbackOnClick ignores sourceId.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    public ActivityProcessFfmgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 is cancel, and 2 to 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityProcessFfmgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow base parameter order, not slot order. For example, bindings[4], the
        // percent text, comes before bindings[3], the progress bar.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            );
        // cancel and the root were found by tag, so both tags are cleared once the views are
        // stored.
        this.cancel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with the one that makes executeBindings set the cancel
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
        // Id 2 is the click variable. Other ids leave the state untouched and return false.
        if (2 == variableId) {
            setClick((com.galdator.videomusiceditor.activities.ProcessFfmgeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.galdator.videomusiceditor.activities.ProcessFfmgeActivity Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs registered property callbacks of id 2. The rebind that follows only clears bit
        // 0x1.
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
            // Reset under the lock, so a setClick during the pass sets a fresh bit and gets its
            // own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galdator.videomusiceditor.activities.ProcessFfmgeActivity Click = mClick;

        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full invalidate. Later setClick calls need no reattach, because
            // the callback reads mClick at tap time.
            this.cancel.setOnClickListener(mCallback28);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read on every tap. While mClick is null, as before setClick, the tap is ignored.
        com.galdator.videomusiceditor.activities.ProcessFfmgeActivity Click = mClick;
        // Click != null
        boolean clickAndroidViewViewOnClickListenerNull = false;
        clickAndroidViewViewOnClickListenerNull = (Click) != (null);
        if (clickAndroidViewViewOnClickListenerNull) {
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
