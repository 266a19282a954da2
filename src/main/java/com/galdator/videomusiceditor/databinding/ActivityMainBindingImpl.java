/*
 * Builds the main screen's binding. The constructor maps the view tree into eight slots and passes
 * the seven TextViews to the parent. It then clears their lookup tags and creates one numbered
 * callback per button before calling invalidateAll. On the pass where the full-invalidate bit is
 * set, executeBindings attaches each callback to its button. Each callback reports its number to
 * _internalCallbackOnClick, which reads mClick at that moment and forwards the tapped view to its
 * onClick when it is non-null. Two dirty bits are kept: 0x1 for a new click value and 0x2 for a
 * full invalidate.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galdator.videomusiceditor.R;

/**
 * Binds activity_main. All seven buttons are found by tag and forward their taps to the click
 * activity.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements com.galdator.videomusiceditor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every bound view is found by its binding tag, so no table of views found only by id is
     * needed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each callback carries a source number from 1 to 7; executeBindings assigns them, for example
     * 1 to primium and 7 to btnMyStudio.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root and the seven tagged buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the layout's tag order, not field order: btnAddAudio is slot 4,
        // btnCompress 6, btnMixing 5, btnMutevideo 3, btnMyStudio 7, primium 1 and setting 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were needed only by mapBindings to locate the views, so they are cleared once
        // the fields hold the views.
        this.btnAddAudio.setTag(null);
        this.btnCompress.setTag(null);
        this.btnMixing.setTag(null);
        this.btnMutevideo.setTag(null);
        this.btnMyStudio.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primium.setTag(null);
        this.setting.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending click bit; only the full-invalidate bit
                // matters to executeBindings.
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
        // 2 is the click variable's id; for any other id the method returns false, meaning nothing
        // was set.
        if (2 == variableId) {
            // The cast throws ClassCastException if the object is not a MainActivity.
            setClick((com.galdator.videomusiceditor.activities.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.galdator.videomusiceditor.activities.MainActivity Click) {
        this.mClick = Click;
        synchronized(this) {
            // executeBindings never acts on 0x1 alone, because the callbacks read mClick at tap
            // time, so a new value takes effect without reattaching listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks under id 2.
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
            // The flags are copied and cleared under the lock, so a change made during this pass
            // sets new bits and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galdator.videomusiceditor.activities.MainActivity Click = mClick;
        // Listeners are attached on a full invalidate only; they read mClick at tap time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnAddAudio.setOnClickListener(mCallback4);
            this.btnCompress.setOnClickListener(mCallback6);
            this.btnMixing.setOnClickListener(mCallback5);
            this.btnMutevideo.setOnClickListener(mCallback3);
            this.btnMyStudio.setOnClickListener(mCallback7);
            this.primium.setOnClickListener(mCallback1);
            this.setting.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 7 share one branch, and any other id does nothing.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {
                com.galdator.videomusiceditor.activities.MainActivity Click = mClick;
                // Click != null
                boolean ClickJavaLangObjectNull = false;

                // All seven buttons go to the same onClick, which tells them apart by id.
                ClickJavaLangObjectNull = (Click) != (null);
                // A tap before setClick, or after setClick(null), is dropped with no error.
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
