/*
 * Exposes the activity_my_studio layout as five typed view fields: the root RelativeLayout, a
 * progress bar, a tab strip, a toolbar and a pager. Static factories either inflate that layout or
 * wrap an existing view from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to their siblings. The inflate siblings call
 * ViewDataBinding.inflateInternal and the bind sibling calls ViewDataBinding.bind, both with
 * R.layout.activity_my_studio. ActivityMyStudioBindingImpl supplies the views in its constructor.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galdator.videomusiceditor.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMyStudioBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout mainRelative;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The arguments arrive in field order; mainRelative is the layout's root view, and it is
   * assigned alongside the others so callers can reach it by name.
   */
  protected ActivityMyStudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mainRelative, ProgressBar progressBar, TabLayout tabs, Toolbar toolBar,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainRelative = mainRelative;
    this.progressBar = progressBar;
    this.tabs = tabs;
    this.toolBar = toolBar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityMyStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one registered with DataBindingUtil.setDefaultComponent, or
    // null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityMyStudioBinding>inflateInternal(inflater, R.layout.activity_my_studio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller decides where the root view goes.
    return ViewDataBinding.<ActivityMyStudioBinding>inflateInternal(inflater, R.layout.activity_my_studio, null, false, component);
  }

  public static ActivityMyStudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyStudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_my_studio.
    return (ActivityMyStudioBinding)bind(component, view, R.layout.activity_my_studio);
  }
}
