/*
 * Abstract typed holder for the processing screen. It keeps the cancel container, the gif image,
 * the percent text and the progress bar, plus a bindable ProcessFfmgeActivity that subclasses
 * store through setClick. Static inflate and bind factories resolve
 * R.layout.activity_process_ffmge through ViewDataBinding. The overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated variants.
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
import com.galdator.videomusiceditor.activities.ProcessFfmgeActivity;

/**
 * Binds the views of activity_process_ffmge by field. The click variable receives taps on the
 * cancel view.
 */
public abstract class ActivityProcessFfmgeBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout cancel;

    @NonNull
    public final ImageView gif;

    @NonNull
    public final TextView percenttxt;

    @NonNull
    public final ProgressBar progressbar;

    @Bindable
    protected ProcessFfmgeActivity mClick;

    /**
     * The subclass passes the views it read from its slot array. They stay fixed for the life of
     * the binding, because the fields are final.
     */
    protected ActivityProcessFfmgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout cancel, ImageView gif, TextView percenttxt, ProgressBar progressbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.gif = gif;
        this.percenttxt = percenttxt;
        this.progressbar = progressbar;
    }

    /**
     * Abstract so the subclass can both store the value and flag the change, then request a
     * rebind.
     */
    public abstract void setClick(@Nullable ProcessFfmgeActivity click);

    @Nullable
    public ProcessFfmgeActivity getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityProcessFfmgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProcessFfmgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root or only takes its layout
        // params.
        return ViewDataBinding.<ActivityProcessFfmgeBinding>inflateInternal(inflater, R.layout.activity_process_ffmge, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProcessFfmgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProcessFfmgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent, so the returned root is detached and the caller places it.
        return ViewDataBinding.<ActivityProcessFfmgeBinding>inflateInternal(inflater, R.layout.activity_process_ffmge, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityProcessFfmgeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProcessFfmgeBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds view using this layout's id and casts the result to this type.
        return (ActivityProcessFfmgeBinding)bind(bindingComponent, view, R.layout.activity_process_ffmge);
    }
}
