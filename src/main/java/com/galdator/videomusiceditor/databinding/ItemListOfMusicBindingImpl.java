/*
 * Copies a Music model's title and artist into two private TextViews whenever the model is set or
 * the binding is invalidated. setModel ORs in bit 0x1, invalidateAll writes bit 0x2, and
 * executeBindings snapshots and clears the bits under the object lock. When either bit is set, it
 * then reads both getters and writes both views. The public clickSong, duration and size views are
 * only located here.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdator.videomusiceditor.R;

/**
 * Shows model.title and model.artist; clickSong is left to MusicAdapter.
 */
public class ItemListOfMusicBindingImpl extends ItemListOfMusicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 are found by their binding_N tags; the rest by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clickSong, 3);
        sViewsWithIds.put(R.id.duration, 4);
        // Id-mapped slots 3 to 5 are the public views; slot 0 is the root row.
        sViewsWithIds.put(R.id.size, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemListOfMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 and 2 are the title and artist views, and 3 to 5 are the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemListOfMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2 and queues the first pass.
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
        // Id 3 is the model variable here. Other ids return false, and a value that is not a Music
        // throws ClassCastException at the cast.
        if (3 == variableId) {
            setModel((com.galdator.videomusiceditor.model.Music) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galdator.videomusiceditor.model.Music Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 3 is announced to registered callbacks before the rebind is queued.
        notifyPropertyChanged(3);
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen in one locked step, so a setModel arriving during the pass
            // sets a new bit and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        java.lang.String modelArtist = null;
        com.galdator.videomusiceditor.model.Music model = mModel;

        // Example: the first pass has dirtyFlags 0x2 and a later setModel gives 0x1. Both 0x2 &
        // 0x3 and 0x1 & 0x3 are non-zero, so either cause refreshes both texts.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves both strings null, so the views are cleared rather than
                // keeping text from an earlier model.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.artist
                    modelArtist = model.getArtist();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Sharing the reads' condition keeps title and artist in step: they always change
            // together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelArtist);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
