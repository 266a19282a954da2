/*
 * Gives typed access to the resolution sheet's cancelButton TextView and resolutionList
 * RecyclerView, held in final fields set once by the constructor. Nothing here gives the list an
 * adapter, so it shows no rows until the caller supplies one. The inflate overloads create
 * R.layout.dialog_resolution, and the bind overloads wrap a view already inflated from it. The
 * overloads without a component argument forward DataBindingUtil's default component.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdator.videomusiceditor.R;

/**
 * Views of the resolution bottom sheet. The list's layout manager comes from the layout.
 */
public abstract class DialogResolutionBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RecyclerView resolutionList;

  protected DialogResolutionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, RecyclerView resolutionList) {
    // The base class keeps the component and root; the two view references are final and only set
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.resolutionList = resolutionList;
  }

  @NonNull
  public static DialogResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root. In both cases root supplies
    // the layout params.
    return ViewDataBinding.<DialogResolutionBinding>inflateInternal(inflater, R.layout.dialog_resolution, root, attachToRoot, component);
  }

  @NonNull
  public static DialogResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root without parent layout params.
    return ViewDataBinding.<DialogResolutionBinding>inflateInternal(inflater, R.layout.dialog_resolution, null, false, component);
  }

  public static DialogResolutionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogResolutionBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already on the view if there is one. Otherwise the view must come from
    // dialog_resolution, or the library throws.
    return (DialogResolutionBinding)bind(component, view, R.layout.dialog_resolution);
  }
}
