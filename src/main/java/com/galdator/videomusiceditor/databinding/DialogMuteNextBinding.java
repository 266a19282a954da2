/*
 * Gives typed access to the mute choice dialog: the RlWith and RlWithout RelativeLayouts, the with
 * and without RadioButtons, a close TextView and an OK TextView. The six views are stored once in
 * final fields by the constructor. The inflate overloads create R.layout.dialog_mute_next, and the
 * bind overloads wrap a view already inflated from it. DataBindingUtil's default component is used
 * whenever none is passed.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdator.videomusiceditor.R;

/**
 * Views of the mute choice dialog (with or without the trim range). No variables.
 */
public abstract class DialogMuteNextBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout RlWith;

  @NonNull
  public final RelativeLayout RlWithout;

  @NonNull
  public final TextView icClose;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RadioButton with;

  @NonNull
  public final RadioButton without;

  protected DialogMuteNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout RlWith, RelativeLayout RlWithout, TextView icClose, TextView ok,
      RadioButton with, RadioButton without) {
    // The fields are final, so this constructor is the only place they can be set. The subclass
    // supplies all six already cast.
    super(_bindingComponent, _root, _localFieldCount);
    this.RlWith = RlWith;
    this.RlWithout = RlWithout;
    this.icClose = icClose;
    this.ok = ok;
    this.with = with;
    this.without = without;
  }

  @NonNull
  public static DialogMuteNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMuteNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params. With true, the inflated view is
    // also added to it.
    return ViewDataBinding.<DialogMuteNextBinding>inflateInternal(inflater, R.layout.dialog_mute_next, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMuteNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMuteNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root with no parent layout params.
    return ViewDataBinding.<DialogMuteNextBinding>inflateInternal(inflater, R.layout.dialog_mute_next, null, false, component);
  }

  public static DialogMuteNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMuteNextBinding bind(@NonNull View view, @Nullable Object component) {
    // An existing binding on the view is returned unchanged. A view from another layout makes the
    // library throw.
    return (DialogMuteNextBinding)bind(component, view, R.layout.dialog_mute_next);
  }
}
