/*
 * Exposes the activity_preview layout as typed view fields, plus the binding of an included video
 * controller layout. It also holds a bindable PreviewActivity as the click target. Static
 * factories either inflate the layout or wrap a view from it. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to their siblings, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_preview. A
 * subclass fills the fields in its constructor and implements setClick.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.activities.PreviewActivity;

public abstract class ActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  /**
   * Holds the nested VideoViewControllerBinding for the included layout, not a plain view, so the
   * controller's views are reached through this object.
   */
  @NonNull
  public final VideoViewControllerBinding include;

  @NonNull
  public final VideoView layoutMovieWrapper;

  @NonNull
  public final CardView next;

  @NonNull
  public final ImageView play;

  @NonNull
  public final RelativeLayout seekbarll;

  @NonNull
  public final RelativeLayout selectTime;

  @NonNull
  public final TextView textdiff;

  @NonNull
  public final TextView textleft;

  @NonNull
  public final TextView textright;

  @NonNull
  public final RelativeLayout timer;

  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected PreviewActivity mClick;

  /**
   * The arguments arrive in alphabetical field order and are stored once; because the fields are
   * final, a binding cannot be repointed at other views.
   */
  protected ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, VideoViewControllerBinding include, VideoView layoutMovieWrapper,
      CardView next, ImageView play, RelativeLayout seekbarll, RelativeLayout selectTime,
      TextView textdiff, TextView textleft, TextView textright, RelativeLayout timer,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.include = include;
    this.layoutMovieWrapper = layoutMovieWrapper;
    this.next = next;
    this.play = play;
    this.seekbarll = seekbarll;
    this.selectTime = selectTime;
    this.textdiff = textdiff;
    this.textleft = textleft;
    this.textright = textright;
    this.timer = timer;
    this.toolBar = toolBar;
  }

  /**
   * Abstract here, so storing the target and scheduling a rebind are left to the subclass.
   */
  public abstract void setClick(@Nullable PreviewActivity Click);

  @Nullable
  public PreviewActivity getClick() {
    // Returns the current target without any check; the result is null before any target has been
    // set.
    return mClick;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, or null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // returned view itself.
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view's layout parameters come from the layout file
    // alone.
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, null, false, component);
  }

  public static ActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_preview.
    return (ActivityPreviewBinding)bind(component, view, R.layout.activity_preview);
  }
}
