/*
 * Implements the final preview binding: it finds the layout's views once, gives seven of them a
 * click listener each, and forwards every click to the FinalPreviewActivity held in mClick. Each
 * listener carries its own source number from 1 to 7, which _internalCallbackOnClick switches on,
 * though every case makes the same null-checked onClick call. Bit 0x2 of mDirtyFlags, set by
 * invalidateAll, is what makes executeBindings attach the listeners; setClick sets bit 0x1 and
 * only schedules a rebind, since the listeners look up mClick when tapped. mDirtyFlags is read and
 * written inside synchronized blocks.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdator.videomusiceditor.R;

public class ActivityFinalPreviewBindingImpl extends ActivityFinalPreviewBinding implements com.galdator.videomusiceditor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlell, 8);
        sViewsWithIds.put(R.id.toolBartxt, 9);
        sViewsWithIds.put(R.id.vFram, 10);
        sViewsWithIds.put(R.id.frame, 11);
        sViewsWithIds.put(R.id.layoutMovieWrapper, 12);
        sViewsWithIds.put(R.id.play, 13);
        sViewsWithIds.put(R.id.showProgress, 14);
        sViewsWithIds.put(R.id.current, 15);
        sViewsWithIds.put(R.id.seekbar, 16);
        sViewsWithIds.put(R.id.total, 17);
        sViewsWithIds.put(R.id.shareIcon, 18);
        sViewsWithIds.put(R.id.name, 19);
        sViewsWithIds.put(R.id.saveiv, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ActivityFinalPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots, indices 0 to 20, one for each kept view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityFinalPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow field order while slot numbers do not, e.g. cancelButton comes from
        // slot 1, whatsaap from slot 3 and save from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.VideoView) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.SeekBar) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Clears the lookup tags of the seven clickable views and of the root once they are found.
        this.cancelButton.setTag(null);
        this.facebook.setTag(null);
        this.insta.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messenger.setTag(null);
        this.save.setTag(null);
        this.share.setTag(null);
        this.whatsaap.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 7);
        mCallback13 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 5);
        mCallback11 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 3);
        mCallback14 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 6);
        mCallback12 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 1);
        // Called last so the first binding pass sees bit 0x2 and attaches all seven listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with just 0x2, the bit that makes
                // executeBindings attach listeners.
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
        // Id 2 is the only variable accepted; other ids return false, and a value of another type
        // fails the cast.
        if (2 == variableId) {
            setClick((com.galdator.videomusiceditor.activities.FinalPreviewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.galdator.videomusiceditor.activities.FinalPreviewActivity Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 leads executeBindings to change no view; the pass it schedules only clears
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 2 that setVariable accepts, so observers of the click property are
        // notified.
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
        // Flags are taken and zeroed under one lock, so a bit set after this point waits for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galdator.videomusiceditor.activities.FinalPreviewActivity Click = mClick;

        // Pairs each view with a source number: cancelButton 1, share 2, whatsaap 3, insta 4,
        // facebook 5, messenger 6, save 7; a tap on facebook, for example, arrives as case 5.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelButton.setOnClickListener(mCallback9);
            this.facebook.setOnClickListener(mCallback13);
            this.insta.setOnClickListener(mCallback12);
            this.messenger.setOnClickListener(mCallback14);
            this.save.setOnClickListener(mCallback15);
            this.share.setOnClickListener(mCallback10);
            this.whatsaap.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The local copy keeps the null check and the call on the same reference even if setClick
        // runs meanwhile.
        com.galdator.videomusiceditor.activities.FinalPreviewActivity Click = mClick;
        // Click != null
        boolean clickAndroidViewViewOnClickListenerNull = false;
        clickAndroidViewViewOnClickListenerNull = (Click) != (null);
        // All seven cases call Click.onClick with the tapped view, so the source number never
        // changes the outcome; a number outside 1 to 7 matches no case and the click is dropped.
        switch(sourceId) {
            case 1: {
                // when Click != null
                if (clickAndroidViewViewOnClickListenerNull) {



                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // when Click != null
                if (clickAndroidViewViewOnClickListenerNull) {



                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // when Click != null
                if (clickAndroidViewViewOnClickListenerNull) {



                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // when Click != null
                if (clickAndroidViewViewOnClickListenerNull) {



                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // when Click != null
                if (clickAndroidViewViewOnClickListenerNull) {



                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // when Click != null
                if (clickAndroidViewViewOnClickListenerNull) {



                    Click.onClick(callbackArg_0);
                }
                break;
            }
            // Case 7 is the save view, per the pairing in executeBindings; like the others it does
            // nothing while mClick is null.
            case 7: {
                // when Click != null
                if (clickAndroidViewViewOnClickListenerNull) {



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
