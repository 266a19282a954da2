/*
 * Gives typed access to the ten views of the activity_discloser layout that the subclass finds by
 * id, among them the agree button, the card views and their images. No variable is declared, so no
 * data or click handler is bound through this type. Every inflate and bind overload ends in
 * inflateInternal or the base class bind with the activity_discloser layout id, and the concrete
 * subclass fills the fields through the protected constructor.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdator.videomusiceditor.R;

public abstract class ActivityDiscloserBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout agreeAndContinue;

    @NonNull
    public final ImageView icLogo;

    @NonNull
    public final ImageView llPermission;

    @NonNull
    public final ImageView llPrivacy;

    @NonNull
    public final ImageView llTerms;

    @NonNull
    public final CardView privacyPolicy;

    @NonNull
    public final TextView termsLabel;

    @NonNull
    public final CardView termsOfService;

    @NonNull
    public final RelativeLayout topPanel;

    @NonNull
    public final CardView userAgreement;

    /**
     * Parameters follow the alphabetical order of the fields, not the slot order used by the
     * subclass, so the subclass's casts decide which view lands in which field.
     */
    protected ActivityDiscloserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout agreeAndContinue, ImageView icLogo, ImageView llPermission,
            ImageView llPrivacy, ImageView llTerms, CardView privacyPolicy, TextView termsLabel,
            CardView termsOfService, RelativeLayout topPanel, CardView userAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeAndContinue = agreeAndContinue;
        this.icLogo = icLogo;
        this.llPermission = llPermission;
        this.llPrivacy = llPrivacy;
        this.llTerms = llTerms;
        this.privacyPolicy = privacyPolicy;
        this.termsLabel = termsLabel;
        this.termsOfService = termsOfService;
        this.topPanel = topPanel;
        this.userAgreement = userAgreement;
    }

    /**
     * The default binding component is used; attachToRoot true adds the layout to root, while
     * false lets root only lend layout parameters.
     */
    @NonNull
    public static ActivityDiscloserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityDiscloserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The explicit type argument lets the generic result come back as this binding type
        // without a cast.
        return ViewDataBinding.<ActivityDiscloserBinding>inflateInternal(inflater, R.layout.activity_discloser, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDiscloserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is detached until the caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityDiscloserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityDiscloserBinding>inflateInternal(inflater, R.layout.activity_discloser, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityDiscloserBinding bind(@NonNull View view) {
        // For a view inflated earlier; the overload it calls casts the result, assuming the view
        // belongs to activity_discloser.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static ActivityDiscloserBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ActivityDiscloserBinding)bind(bindingComponent, view, R.layout.activity_discloser);
    }
}
