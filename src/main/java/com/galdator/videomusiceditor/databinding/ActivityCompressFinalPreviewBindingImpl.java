/*
 * Concrete binding for the final compress preview layout: it locates every view, attaches one
 * shared click path to seven clickable views and forwards each click to the activity stored by
 * setClick. Views that take part in bindings sit at indices 0 to 7 of the bindings array and are
 * found by tag, while the rest are looked up through sViewsWithIds at indices 8 to 25. State lives
 * in mDirtyFlags, guarded by synchronizing on the binding. invalidateAll and setClick set bits and
 * request a rebind, and executeBindings later clears them and attaches listeners only when the
 * full-refresh bit is set.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdator.videomusiceditor.R;

/**
 * Implementing the callback Listener lets each OnClickListener built here report back through
 * _internalCallbackOnClick with its own source id.
 */
public class ActivityCompressFinalPreviewBindingImpl extends ActivityCompressFinalPreviewBinding implements com.galdator.videomusiceditor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-only view to its slot in the bindings array. Slots 0 to 7 are absent because
     * those hold the root and the seven clickable views, which are found by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.titlell, 9);
        sViewsWithIds.put(R.id.toolBartxt, 10);
        sViewsWithIds.put(R.id.lls, 11);
        sViewsWithIds.put(R.id.exo_player, 12);
        sViewsWithIds.put(R.id.playerPause, 13);
        sViewsWithIds.put(R.id.playPause, 14);
        sViewsWithIds.put(R.id.currentPos, 15);
        sViewsWithIds.put(R.id.seekbar, 16);
        sViewsWithIds.put(R.id.totalDuration, 17);
        sViewsWithIds.put(R.id.cardSize, 18);
        sViewsWithIds.put(R.id.txtSize, 19);
        sViewsWithIds.put(R.id.txtResolution, 20);
        sViewsWithIds.put(R.id.txtCompressedSize, 21);
        sViewsWithIds.put(R.id.txtCompressedResolution, 22);
        sViewsWithIds.put(R.id.shareIcon, 23);
        sViewsWithIds.put(R.id.name, 24);
        sViewsWithIds.put(R.id.progressBar, 25);
    }
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Each click listener is built once in the constructor and never replaced. Because the
     * listeners read mClick only when a click happens, storing a new activity needs no
     * re-attachment.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root and fills a 26-slot array (indices 0 to 25), by tag or through
     * sViewsWithIds; the private constructor then unpacks it.
     */
    public ActivityCompressFinalPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because no observable fields are tracked, which is why
     * onFieldChange always returns false.
     */
    private ActivityCompressFinalPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.SeekBar) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Clears the tags that mapBindings used to find these eight views. setRootTag then marks
        // the root with this binding, so later lookups on the root view return this instance.
        this.cancelButton.setTag(null);
        this.cardSave.setTag(null);
        this.facebook.setTag(null);
        this.insta.setTag(null);
        this.messenger.setTag(null);
        this.rlContainer.setTag(null);
        this.share.setTag(null);
        this.whatsaap.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 6);
        // Source ids tie each listener to one view, as executeBindings attaches them: cancelButton
        // 1, share 2, whatsaap 3, insta 4, facebook 5, messenger 6, cardSave 7.
        mCallback21 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 4);
        mCallback19 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 7);
        mCallback22 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 5);
        mCallback18 = new com.galdator.videomusiceditor.generated.callback.OnClickListener(this, 1);
        // Marks the binding fully dirty and schedules the first executeBindings, which attaches
        // all seven listeners.
        invalidateAll();
    }

    /**
     * Overwrites the flags with the full-refresh bit 0x2 rather than ORing it in, which replaces
     * the all-ones starting value. The rebind is requested outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit awaits executeBindings, for example right after setClick
     * sets 0x1.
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
     * Accepts only variable id 2, the click variable; any other id returns false so the caller
     * knows the variable does not belong to this layout. A value of another type fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setClick((com.galdator.videomusiceditor.activities.CompressFinalPreviewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1 and notifies property 2. The next executeBindings then runs but
     * re-attaches nothing, and the existing listeners pick up the new activity at click time.
     */
    @Override
    public void setClick(@Nullable com.galdator.videomusiceditor.activities.CompressFinalPreviewActivity Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable fields are bound, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so changes made during binding schedule a fresh
     * pass instead of being lost. Example: after the constructor the flags are 0x2 and the
     * listeners are attached; a later setClick leaves only 0x1, which matches no branch, so
     * nothing is done.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galdator.videomusiceditor.activities.CompressFinalPreviewActivity click = mClick;

        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelButton.setOnClickListener(mCallback18);
            this.cardSave.setOnClickListener(mCallback24);
            this.facebook.setOnClickListener(mCallback22);
            this.insta.setOnClickListener(mCallback21);
            this.messenger.setOnClickListener(mCallback23);
            this.share.setOnClickListener(mCallback19);
            this.whatsaap.setOnClickListener(mCallback20);
        }
    }

    /**
     * All seven source ids share one path: the activity is read once into a local, and the click
     * is ignored if setClick has stored none. The activity's onClick therefore has to tell the
     * views apart by the View it receives.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {
                // localize variables for thread safety
                // click
                com.galdator.videomusiceditor.activities.CompressFinalPreviewActivity click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(callbackArg_0);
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
    */
}
