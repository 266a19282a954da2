/*
 * Gives typed access to the twenty views of the activity_final_preview layout, among them a video
 * view, a seek bar, text views and the save and sharing buttons, and holds the
 * FinalPreviewActivity that receives their clicks. Every inflate and bind overload ends in
 * inflateInternal or the base class bind with that layout id; the concrete subclass fills the
 * final fields through the protected constructor. mClick starts null and is written only through
 * the abstract setClick.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.activities.FinalPreviewActivity;

public abstract class ActivityFinalPreviewBinding extends ViewDataBinding {
    /**
     * One of seven views whose clicks the subclass forwards to mClick; the others are facebook,
     * insta, messenger, save, share and whatsaap.
     */
    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final TextView current;

    @NonNull
    public final RelativeLayout facebook;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final RelativeLayout insta;

    @NonNull
    public final VideoView layoutMovieWrapper;

    @NonNull
    public final RelativeLayout messenger;

    @NonNull
    public final LinearLayout name;

    @NonNull
    public final ImageView play;

    @NonNull
    public final RelativeLayout save;

    @NonNull
    public final ImageView saveiv;

    /**
     * The binding attaches no listener to the seek bar or to play.
     */
    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final RelativeLayout share;

    @NonNull
    public final LinearLayout shareIcon;

    @NonNull
    public final LinearLayout showProgress;

    @NonNull
    public final LinearLayout titlell;

    @NonNull
    public final TextView toolBartxt;

    @NonNull
    public final TextView total;

    @NonNull
    public final FrameLayout vFram;

    @NonNull
    public final RelativeLayout whatsaap;

    @Bindable
    protected FinalPreviewActivity mClick;

    /**
     * Takes the twenty views in the alphabetical order of the fields and stores them unchanged;
     * the subclass supplies each from its own slot.
     */
    protected ActivityFinalPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView cancelButton, TextView current, RelativeLayout facebook, FrameLayout frame,
            RelativeLayout insta, VideoView layoutMovieWrapper, RelativeLayout messenger,
            LinearLayout name, ImageView play, RelativeLayout save, ImageView saveiv,
            SeekBar seekbar, RelativeLayout share, LinearLayout shareIcon, LinearLayout showProgress,
            LinearLayout titlell, TextView toolBartxt, TextView total, FrameLayout vFram,
            RelativeLayout whatsaap) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.current = current;
        this.facebook = facebook;
        this.frame = frame;
        this.insta = insta;
        this.layoutMovieWrapper = layoutMovieWrapper;
        this.messenger = messenger;
        this.name = name;
        this.play = play;
        this.save = save;
        this.saveiv = saveiv;
        this.seekbar = seekbar;
        this.share = share;
        this.shareIcon = shareIcon;
        this.showProgress = showProgress;
        this.titlell = titlell;
        this.toolBartxt = toolBartxt;
        this.total = total;
        this.vFram = vFram;
        this.whatsaap = whatsaap;
    }

    /**
     * Implementations store the value in mClick and mark the binding dirty so a rebind is
     * scheduled.
     */
    public abstract void setClick(@Nullable FinalPreviewActivity click);

    @Nullable
    public FinalPreviewActivity getClick() {
        return mClick;
    }

    /**
     * Uses the default binding component; attachToRoot true adds the layout to root, false lets
     * root only lend layout parameters.
     */
    @NonNull
    public static ActivityFinalPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityFinalPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityFinalPreviewBinding>inflateInternal(inflater, R.layout.activity_final_preview, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the returned view is detached until the caller adds it.
     */
    @NonNull
    public static ActivityFinalPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityFinalPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityFinalPreviewBinding>inflateInternal(inflater, R.layout.activity_final_preview, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from activity_final_preview; the overload it calls casts the
     * result to this type.
     */
    @NonNull
    public static ActivityFinalPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static ActivityFinalPreviewBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ActivityFinalPreviewBinding)bind(bindingComponent, view, R.layout.activity_final_preview);
    }
}
