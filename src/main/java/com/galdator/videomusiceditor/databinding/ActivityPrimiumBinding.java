/*
 * Abstract typed holder for the premium screen layout. It stores the close view and offers static
 * factories that either inflate R.layout.activity_primium or bind an existing view of it. The
 * non-deprecated factories supply DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads pass the layout id to ViewDataBinding, which creates the
 * concrete binding.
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

import com.galdator.videomusiceditor.R;

/**
 * Typed view holder for R.layout.activity_primium. Its one field is close, whose listener
 * PrimiumActivity sets itself.
 */
public abstract class ActivityPrimiumBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the Impl subclass passes 0 because it
   * observes no fields.
   */
  protected ActivityPrimiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
  }

  @NonNull
  public static ActivityPrimiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrimiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrimiumBinding>inflateInternal(inflater, R.layout.activity_primium, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrimiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrimiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ActivityPrimiumBinding>inflateInternal(inflater, R.layout.activity_primium, null, false, component);
  }

  public static ActivityPrimiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrimiumBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view using this layout's id. The cast expects view to come from
    // activity_primium.
    return (ActivityPrimiumBinding)bind(component, view, R.layout.activity_primium);
  }
}
