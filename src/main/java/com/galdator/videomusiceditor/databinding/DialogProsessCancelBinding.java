/*
 * Holds the five views of a confirmation dialog: txtTitle, txtMessage, an icClose TextView, an
 * llOk LinearLayout and a txtOk TextView. All are final fields filled once by the constructor.
 * inflate creates R.layout.dialog_prosess_cancel, and bind wraps a view already inflated from it.
 * The overloads without a component argument forward DataBindingUtil's default component to the
 * deprecated ones.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdator.videomusiceditor.R;

/**
 * Views of the cancel / save confirmation dialog. No variables; callers set the texts and listeners.
 */
public abstract class DialogProsessCancelBinding extends ViewDataBinding {
  @NonNull
  public final TextView icClose;

  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtOk;

  @NonNull
  public final TextView txtTitle;

  protected DialogProsessCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView icClose, LinearLayout llOk, TextView txtMessage, TextView txtOk, TextView txtTitle) {
    // The base class receives the component and root before the five view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.icClose = icClose;
    this.llOk = llOk;
    this.txtMessage = txtMessage;
    this.txtOk = txtOk;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogProsessCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProsessCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new root is added to root. Either way, root supplies its
    // layout params.
    return ViewDataBinding.<DialogProsessCancelBinding>inflateInternal(inflater, R.layout.dialog_prosess_cancel, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProsessCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProsessCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached and keeps no parent layout params.
    return ViewDataBinding.<DialogProsessCancelBinding>inflateInternal(inflater, R.layout.dialog_prosess_cancel, null, false, component);
  }

  public static DialogProsessCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProsessCancelBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the view's existing binding if it has one. A view not inflated from
    // dialog_prosess_cancel makes the library throw.
    return (DialogProsessCancelBinding)bind(component, view, R.layout.dialog_prosess_cancel);
  }
}
