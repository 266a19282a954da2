/*
 * Concrete binding for the compress preview layout: it locates 22 views, keeps the root scroll
 * view and two text views that show model data, and refreshes those two from the Resolution model.
 * setModel and invalidateAll set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears the bits. When either the model bit 0x1 or the
 * full-refresh bit 0x2 is set, it copies the model's icon background, icon text, icon visibility
 * and percent text into the views. A null model leaves every value at its default.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdator.videomusiceditor.R;

public class ActivityCompressPreviewBindingImpl extends ActivityCompressPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps id-only views to slots 3 to 21 of the bindings array. Slots 0 to 2 hold the root and
     * the two model-bound text views, which are found by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 3);
        sViewsWithIds.put(R.id.apply, 4);
        sViewsWithIds.put(R.id.applytxt, 5);
        sViewsWithIds.put(R.id.frame, 6);
        sViewsWithIds.put(R.id.layoutMovieWrapper, 7);
        sViewsWithIds.put(R.id.play, 8);
        sViewsWithIds.put(R.id.showProgress, 9);
        sViewsWithIds.put(R.id.current, 10);
        sViewsWithIds.put(R.id.seekbar, 11);
        sViewsWithIds.put(R.id.total, 12);
        sViewsWithIds.put(R.id.bottomView, 13);
        sViewsWithIds.put(R.id.beforeAfter, 14);
        sViewsWithIds.put(R.id.beforeSizeResolution, 15);
        sViewsWithIds.put(R.id.convertImage, 16);
        sViewsWithIds.put(R.id.afterSizeResolution, 17);
        sViewsWithIds.put(R.id.linQuality, 18);
        sViewsWithIds.put(R.id.txtQuality, 19);
        sViewsWithIds.put(R.id.resolutionLayout, 20);
        sViewsWithIds.put(R.id.resolution, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * mapBindings fills a 22-slot array (indices 0 to 21) from the root, and the private
     * constructor unpacks it.
     */
    public ActivityCompressPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because no observable fields are tracked.
     */
    private ActivityCompressPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.VideoView) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            );
        // Keeps the root and the two model-fed text views privately. Their binding tags are
        // cleared after lookup, and setRootTag marks the root with this binding.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which fills the two text views even before any model is set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2, so the next pass refreshes every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is pending, for example 0x1 just after setModel.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is the model; other ids return false, and a value that is not a
     * Resolution fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.galdator.videomusiceditor.model.Resolution) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets the model bit 0x1 and notifies property 3 before scheduling a rebind. Because
     * executeBindings tests the mask 0x3, this alone is enough to refresh the views.
     */
    @Override
    public void setModel(@Nullable com.galdator.videomusiceditor.model.Resolution Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so changes inside a model show only after setModel or
     * invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so changes that arrive during binding
     * schedule another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults that apply when the model is null: no text, colour 0 and showIcon false.
        java.lang.String modelFormatPercent = null;
        com.galdator.videomusiceditor.model.Resolution model = mModel;
        int modelShowIconViewGONEViewVISIBLE = 0;
        boolean modelShowIcon = false;
        int modelIconFormatBG = 0;
        java.lang.String modelIconFormatText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the getters are skipped. mboundView1 then gets a drawable for
                // colour 0, null text and GONE, and mboundView2 gets null text.
                if (model != null) {
                    // read model.iconFormatBG
                    modelIconFormatBG = model.getIconFormatBG();
                    // read model.iconFormatText
                    modelIconFormatText = model.getIconFormatText();
                    // read model.showIcon
                    modelShowIcon = model.showIcon();
                    // read model.formatPercent
                    modelFormatPercent = model.getFormatPercent();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelShowIcon) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // model.showIcon ? View.VISIBLE : View.GONE
                modelShowIconViewGONEViewVISIBLE = ((modelShowIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Writes all four values together. convertColorToDrawable turns the background int into a
        // drawable, visibility follows showIcon, and the percent text goes to the second view.
        // Example: a model whose showIcon is true shows mboundView1 as VISIBLE, while false sets
        // it to GONE so it takes no space.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(modelIconFormatBG));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelIconFormatText);
            this.mboundView1.setVisibility(modelShowIconViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelFormatPercent);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.showIcon ? View.VISIBLE : View.GONE
        flag 3 (0x8L): model.showIcon ? View.VISIBLE : View.GONE
    */
}
