/*
 * Attaches one click callback to the browse TextView on the first bind and forwards each later tap
 * to whatever BrowseFragment mBrows holds at that moment. The shared state is mDirtyFlags:
 * invalidateAll sets bit 0x2, setBrows ORs in bit 0x1, and executeBindings takes and clears the
 * bits under the object lock. Only bit 0x2 attaches the listener, so swapping the fragment needs
 * no view work.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Wires browse to brows.onClick; a tap while brows is null is ignored.
 */
public class FragmentBrowseBindingImpl extends FragmentBrowseBinding implements com.galdator.videomusiceditor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    public FragmentBrowseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root RelativeLayout and 1 is browse.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentBrowseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.browse.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and queues the first pass.
        // That pass attaches mCallback25, built just above with this binding as its listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 1 is handled. Any other id returns false so the caller knows nothing was stored,
        // and a value that is not a BrowseFragment throws ClassCastException at the cast.
        if (1 == variableId) {
            setBrows((com.galdator.videomusiceditor.fragment.BrowseFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrows(@Nullable com.galdator.videomusiceditor.fragment.BrowseFragment Brows) {
        this.mBrows = Brows;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // That pass sees only bit 0x1 and changes no view; taps still reach the new fragment
        // because the callback reads mBrows each time.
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
            // Taking and clearing in one locked step means a setBrows that lands mid-pass sets a
            // fresh bit and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galdator.videomusiceditor.fragment.BrowseFragment brows = mBrows;
        // Example: right after construction dirtyFlags is 0x2, so the listener is attached; after
        // setBrows alone it is 0x1, and 0x1 & 0x2 is 0, so nothing is done.
        if ((dirtyFlags & 0x2L) != 0) {
            this.browse.setOnClickListener(mCallback25);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galdator.videomusiceditor.fragment.BrowseFragment brows = mBrows;
        // brows != null
        boolean browsJavaLangObjectNull = false;

        // The null test and the call below use the same local reference, so setBrows(null) on
        // another thread in between cannot cause a null dereference.
        browsJavaLangObjectNull = (brows) != (null);
        if (browsJavaLangObjectNull) {

            brows.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brows
        flag 1 (0x2L): null
    flag mapping end*/
}
