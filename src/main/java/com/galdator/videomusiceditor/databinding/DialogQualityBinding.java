/*
 * Exposes the quality sheet's views, an rdGroup RadioGroup and the rdHigh and rdLow RadioButtons,
 * as final fields set once by the constructor. The inflate overloads create
 * R.layout.dialog_quality, and the bind overloads wrap a view already inflated from it. When no
 * component is passed, DataBindingUtil's default component is used.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdator.videomusiceditor.R;

/**
 * Views of the quality bottom sheet. No variables.
 */
public abstract class DialogQualityBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup rdGroup;

  @NonNull
  public final RadioButton rdHigh;

  @NonNull
  public final RadioButton rdLow;

  protected DialogQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup rdGroup, RadioButton rdHigh, RadioButton rdLow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rdGroup = rdGroup;
    this.rdHigh = rdHigh;
    this.rdLow = rdLow;
  }

  @NonNull
  public static DialogQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params. With true, the sheet's root is
    // also added to it.
    return ViewDataBinding.<DialogQualityBinding>inflateInternal(inflater, R.layout.dialog_quality, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root without parent layout params.
    return ViewDataBinding.<DialogQualityBinding>inflateInternal(inflater, R.layout.dialog_quality, null, false, component);
  }

  public static DialogQualityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQualityBinding bind(@NonNull View view, @Nullable Object component) {
    // An existing binding on the view is returned as is. A view from a different layout makes the
    // library throw.
    return (DialogQualityBinding)bind(component, view, R.layout.dialog_quality);
  }
}
