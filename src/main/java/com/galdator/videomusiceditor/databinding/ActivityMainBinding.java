/*
 * Abstract binding for the main screen: seven TextView fields for the buttons, set once in the
 * constructor, and a bindable click variable holding the MainActivity whose onClick receives their
 * taps. setClick is abstract here, so a concrete subclass must supply it; getClick only reads the
 * field. The static inflate and bind overloads all reach inflateInternal or bind with the
 * activity_main layout id. Those given no component use DataBindingUtil's default one.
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
import com.galdator.videomusiceditor.activities.MainActivity;

/**
 * Holds the seven buttons of activity_main and the click variable, the MainActivity that gets
 * their taps.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddAudio;

  @NonNull
  public final TextView btnCompress;

  @NonNull
  public final TextView btnMixing;

  @NonNull
  public final TextView btnMutevideo;

  @NonNull
  public final TextView btnMyStudio;

  @NonNull
  public final TextView primium;

  @NonNull
  public final TextView setting;

  @Bindable
  protected MainActivity mClick;

  /**
   * The button parameters come in sorted order of field name, and the subclass's casts from its
   * slot array must follow this same order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddAudio, TextView btnCompress, TextView btnMixing, TextView btnMutevideo,
      TextView btnMyStudio, TextView primium, TextView setting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAudio = btnAddAudio;
    this.btnCompress = btnCompress;
    this.btnMixing = btnMixing;
    this.btnMutevideo = btnMutevideo;
    this.btnMyStudio = btnMyStudio;
    this.primium = primium;
    this.setting = setting;
  }

  /**
   * Null is accepted here.
   */
  public abstract void setClick(@Nullable MainActivity click);

  @Nullable
  public MainActivity getClick() {
    // Returns null until setClick has been called with a value.
    return mClick;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The mapper picks the concrete subclass for activity_main; if root is null, attachToRoot has
    // no effect.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the inflated root's layout parameters from the XML are not applied
    // until it is added to a container.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
