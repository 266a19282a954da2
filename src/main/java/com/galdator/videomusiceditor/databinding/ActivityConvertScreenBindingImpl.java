/*
 * Implements the convert screen binding: it finds the layout's views once, attaches one click
 * listener to cancel, and forwards each click to the ConvertScreenActivity in mClick. mDirtyFlags
 * is the shared state and is guarded by synchronizing on the binding. invalidateAll and setClick
 * set bits and ask for a rebind, while executeBindings takes and clears them and installs the
 * listener only when bit 0x2 is present. Since the listener reads mClick at click time, changing
 * the activity needs no new listener.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdator.videomusiceditor.R;

public class ActivityConvertScreenBindingImpl extends ActivityConvertScreenBinding implements com.galdator.videomusiceditor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array; slots 0 and 1, the root and cancel, are not
     * listed and are found by their tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.lgif, 3);
        sViewsWithIds.put(R.id.gif, 4);
        sViewsWithIds.put(R.id.progressbar, 5);
        sViewsWithIds.put(R.id.percenttxt, 6);
        sViewsWithIds.put(R.id.wait, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivityConvertScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 8 slots, indices 0 to 7, one per view of the layout that is kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityConvertScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count; each cast takes its slot from the id map, so gif comes
        // from slot 4 and toolBar from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Removes the lookup tags from cancel and the root once they have been found.
        this.cancel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 1);
        // Runs last so the first binding pass sees bit 0x2 and attaches the cancel listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value; 0x2 is the bit that
                // makes executeBindings attach the listener.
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
        // Id 2 is the only variable accepted; any other id returns false, and a value that is not
        // a ConvertScreenActivity fails the cast.
        if (2 == variableId) {
            setClick((com.galdator.videomusiceditor.activities.ConvertScreenActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.galdator.videomusiceditor.activities.ConvertScreenActivity Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 does not lead executeBindings to touch any view; the pass it triggers only
            // clears the flags.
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
        // Taking and zeroing the flags under one lock means bits set after this point wait for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galdator.videomusiceditor.activities.ConvertScreenActivity Click = mClick;

        if ((dirtyFlags & 0x2L) != 0) {
            this.cancel.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The local copy keeps the null check and the call on the same reference even if setClick
        // runs meanwhile.
        com.galdator.videomusiceditor.activities.ConvertScreenActivity Click = mClick;
        // Click != null
        boolean clickAndroidViewViewOnClickListenerNull = false;
        clickAndroidViewViewOnClickListenerNull = (Click) != (null);
        if (clickAndroidViewViewOnClickListenerNull) {



            // A tap before setClick, or after setClick(null), does nothing.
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
