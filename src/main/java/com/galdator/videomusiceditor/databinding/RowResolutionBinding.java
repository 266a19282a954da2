/*
 * Gives typed access to the row_resolution layout: the imgCheck view plus a bindable Resolution
 * model whose setter the concrete subclass supplies. All inflate and bind overloads reach
 * ViewDataBinding with R.layout.row_resolution. Callers hold this abstract type while the subclass
 * keeps the row's text up to date.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.model.Resolution;

/**
 * Binds a Resolution model to one row: its resolution and percent labels.
 */
public abstract class RowResolutionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCheck;

  @Bindable
  protected Resolution mModel;

  protected RowResolutionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCheck = imgCheck;
  }

  /**
   * An implementation must store the model and schedule a rebind. A null model is allowed and
   * blanks the labels.
   */
  public abstract void setModel(@Nullable Resolution model);

  @Nullable
  public Resolution getModel() {
    // Returns the last model that was set, or null before setModel is first called.
    return mModel;
  }

  @NonNull
  public static RowResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the row is not added to it.
    return ViewDataBinding.<RowResolutionBinding>inflateInternal(inflater, R.layout.row_resolution, root, attachToRoot, component);
  }

  @NonNull
  public static RowResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's XML layout params are not resolved against any container.
    return ViewDataBinding.<RowResolutionBinding>inflateInternal(inflater, R.layout.row_resolution, null, false, component);
  }

  public static RowResolutionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowResolutionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated row_resolution for the lookup and the cast to succeed.
    return (RowResolutionBinding)bind(component, view, R.layout.row_resolution);
  }
}
