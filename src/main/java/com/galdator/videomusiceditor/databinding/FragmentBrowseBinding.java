/*
 * Gives typed access to the fragment_browse layout by holding its browse TextView and the brows
 * fragment. Every static factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_browse. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated ones, so both forms share one path. The subclass supplies
 * setBrows.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.fragment.BrowseFragment;

/**
 * Views of fragment_browse. The brows variable is the BrowseFragment that receives taps on browse.
 */
public abstract class FragmentBrowseBinding extends ViewDataBinding {
  @NonNull
  public final TextView browse;

  /**
   * Null until setBrows stores a fragment; getBrows returns it as is.
   */
  @Bindable
  protected BrowseFragment mBrows;

  protected FragmentBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView browse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browse = browse;
  }

  /**
   * The implementation shown stores the fragment, marks it dirty and queues a rebind.
   */
  public abstract void setBrows(@Nullable BrowseFragment brows);

  @Nullable
  public BrowseFragment getBrows() {
    return mBrows;
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless it is set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is not added to root, which then only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentBrowseBinding>inflateInternal(inflater, R.layout.fragment_browse, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back detached and without parent layout parameters; the
    // caller must add it.
    return ViewDataBinding.<FragmentBrowseBinding>inflateInternal(inflater, R.layout.fragment_browse, null, false, component);
  }

  public static FragmentBrowseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrowseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from fragment_browse, the layout id handed to the
    // base class.
    return (FragmentBrowseBinding)bind(component, view, R.layout.fragment_browse);
  }
}
