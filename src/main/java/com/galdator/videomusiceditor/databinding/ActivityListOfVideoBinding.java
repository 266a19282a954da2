/*
 * Abstract typed holder for the list-of-video layout. Its constructor receives three views that a
 * concrete subclass has already located, and stores each in a final field. Every static inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * activity_list_of_video layout id, and the registered mapper uses that id to choose the concrete
 * subclass. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galdator.videomusiceditor.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed view holder for R.layout.activity_list_of_video: the toolbar and the All / Album / Browser
 * tabs over their pager.
 */
public abstract class ActivityListOfVideoBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ViewPager viewpager;

  protected ActivityListOfVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabs, Toolbar toolBar, ViewPager viewpager) {
    // _localFieldCount is the number of observable fields the layout watches; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.toolBar = toolBar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityListOfVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is null the tree is inflated without a parent and attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListOfVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListOfVideoBinding>inflateInternal(inflater, R.layout.activity_list_of_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListOfVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListOfVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListOfVideoBinding>inflateInternal(inflater, R.layout.activity_list_of_video, null, false, component);
  }

  /**
   * The view must already have been inflated from activity_list_of_video, since the layout id is
   * what the mapper matches it against.
   */
  public static ActivityListOfVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListOfVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityListOfVideoBinding)bind(component, view, R.layout.activity_list_of_video);
  }
}
