/*
 * Gives typed access to the fragment_browse_music layout: its browse TextView and the brows
 * fragment that the subclass binds to it. All static factories finish in ViewDataBinding's
 * inflateInternal or bind using R.layout.fragment_browse_music. The overloads without a component
 * forward DataBindingUtil's default component to the deprecated ones.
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
import com.galdator.videomusiceditor.fragment.BrowseMusicFragment;

/**
 * Views of fragment_browse_music. The brows variable is the BrowseMusicFragment that receives taps on browse.
 */
public abstract class FragmentBrowseMusicBinding extends ViewDataBinding {
  @NonNull
  public final TextView browse;

  /**
   * Starts null and is filled by setBrows; getBrows hands it back unchanged.
   */
  @Bindable
  protected BrowseMusicFragment mBrows;

  protected FragmentBrowseMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView browse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browse = browse;
  }

  /**
   * The shown implementation stores the fragment, flags it dirty and asks for a rebind.
   */
  public abstract void setBrows(@Nullable BrowseMusicFragment brows);

  @Nullable
  public BrowseMusicFragment getBrows() {
    return mBrows;
  }

  @NonNull
  public static FragmentBrowseMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrowseMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the view is not added to root, which only provides layout
    // parameters.
    return ViewDataBinding.<FragmentBrowseMusicBinding>inflateInternal(inflater, R.layout.fragment_browse_music, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrowseMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrowseMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent returns a detached view without parent layout parameters, for the caller
    // to add.
    return ViewDataBinding.<FragmentBrowseMusicBinding>inflateInternal(inflater, R.layout.fragment_browse_music, null, false, component);
  }

  public static FragmentBrowseMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrowseMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_browse_music, the layout id passed
    // along.
    return (FragmentBrowseMusicBinding)bind(component, view, R.layout.fragment_browse_music);
  }
}
