/*
 * Gives typed access to the fragment_compress layout's NoData container, its icNoData image and
 * the recyclerView. It declares no variables, so callers set up these views themselves. Every
 * static factory reaches ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_compress, and the overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdator.videomusiceditor.R;

/**
 * Views of fragment_compress: the saved-video grid and its no-data placeholder. No variables.
 */
public abstract class FragmentCompressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout NoData;

  @NonNull
  public final ImageView icNoData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The three views arrive from the subclass in slot order 1 to 3 and are kept as final
   * references.
   */
  protected FragmentCompressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout NoData, ImageView icNoData, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NoData = NoData;
    this.icNoData = icNoData;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the view is not added to it.
    return ViewDataBinding.<FragmentCompressBinding>inflateInternal(inflater, R.layout.fragment_compress, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller receives a detached view and must add it.
    return ViewDataBinding.<FragmentCompressBinding>inflateInternal(inflater, R.layout.fragment_compress, null, false, component);
  }

  public static FragmentCompressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes a view inflated from fragment_compress, the layout id passed here.
    return (FragmentCompressBinding)bind(component, view, R.layout.fragment_compress);
  }
}
