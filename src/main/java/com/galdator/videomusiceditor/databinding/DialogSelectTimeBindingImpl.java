/*
 * Wires the time dialog's views into DialogSelectTimeBinding. The public constructor maps the tree
 * under the root LinearLayout into an 11-slot array. The private constructor casts each slot into
 * the superclass field of the matching type, then tags the root with this binding. With no
 * variables or observed fields, invalidateAll marks one dirty bit and executeBindings only clears
 * it, leaving view contents untouched.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdator.videomusiceditor.R;

public class DialogSelectTimeBindingImpl extends DialogSelectTimeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icClose, 1);
        sViewsWithIds.put(R.id.startHrEdittxt, 2);
        sViewsWithIds.put(R.id.startMinEdittxt, 3);
        sViewsWithIds.put(R.id.startSecEdittxt, 4);
        sViewsWithIds.put(R.id.startRefresh, 5);
        sViewsWithIds.put(R.id.endHrEdittxt, 6);
        sViewsWithIds.put(R.id.endMinEdittxt, 7);
        sViewsWithIds.put(R.id.endSecEdittxt, 8);
        sViewsWithIds.put(R.id.endRefresh, 9);
        // The private constructor reads slots 1 to 10 by number, so editing an entry here requires
        // the matching cast there. For example, slot 6 becomes endHrEdittxt and slot 2 becomes
        // startHrEdittxt.
        sViewsWithIds.put(R.id.okCard, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSelectTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogSelectTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order: bindings[6] comes
        // first because endHrEdittxt is the first view parameter.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first, empty binding pass; until executeBindings runs, hasPendingBindings
        // reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
