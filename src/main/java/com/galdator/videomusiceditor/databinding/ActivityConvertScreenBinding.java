/*
 * Gives typed access to the views of the activity_convert_screen layout and holds the
 * ConvertScreenActivity that receives its clicks. Every inflate and bind overload ends in either
 * inflateInternal or the base class bind with that layout id, and the concrete subclass fills the
 * final view fields through the protected constructor. mClick starts null and is written only
 * through the abstract setClick, so getClick returns the last value set or null.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.activities.ConvertScreenActivity;

public abstract class ActivityConvertScreenBinding extends ViewDataBinding {
    /**
     * The only view here that the subclass gives a click listener; its taps are passed on to
     * mClick.
     */
    @NonNull
    public final RelativeLayout cancel;

    @NonNull
    public final ImageView gif;

    @NonNull
    public final RelativeLayout lgif;

    @NonNull
    public final TextView percenttxt;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final RelativeLayout toolBar;

    @NonNull
    public final TextView wait;

    @Bindable
    protected ConvertScreenActivity mClick;

    /**
     * Stores each view as passed; the subclass supplies 0 for _localFieldCount because it tracks
     * no observable fields.
     */
    protected ActivityConvertScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout cancel, ImageView gif, RelativeLayout lgif, TextView percenttxt,
            ProgressBar progressbar, RelativeLayout toolBar, TextView wait) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.gif = gif;
        this.lgif = lgif;
        this.percenttxt = percenttxt;
        this.progressbar = progressbar;
        this.toolBar = toolBar;
        this.wait = wait;
    }

    /**
     * Implementations store the value in mClick and mark the binding dirty so a rebind is
     * scheduled.
     */
    public abstract void setClick(@Nullable ConvertScreenActivity click);

    @Nullable
    public ConvertScreenActivity getClick() {
        return mClick;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only lends
     * layout parameters.
     */
    @NonNull
    public static ActivityConvertScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityConvertScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityConvertScreenBinding>inflateInternal(inflater, R.layout.activity_convert_screen, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConvertScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached and must be added to a view hierarchy
        // by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityConvertScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityConvertScreenBinding>inflateInternal(inflater, R.layout.activity_convert_screen, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityConvertScreenBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated; the cast in the overload it calls assumes that
        // view came from activity_convert_screen.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static ActivityConvertScreenBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ActivityConvertScreenBinding)bind(bindingComponent, view, R.layout.activity_convert_screen);
    }
}
