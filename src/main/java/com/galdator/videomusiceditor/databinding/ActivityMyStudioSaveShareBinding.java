/*
 * Exposes fourteen views of the activity_my_studio_save_share layout and holds a bindable
 * MyStudioSaveShareActivity as the click target. Static factories either inflate the layout or
 * wrap a view from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to their siblings. The inflate siblings call
 * ViewDataBinding.inflateInternal and the bind sibling calls ViewDataBinding.bind with
 * R.layout.activity_my_studio_save_share. ActivityMyStudioSaveShareBindingImpl implements setClick
 * and routes clicks on the cancel button, share and delete views to the stored activity.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.activities.MyStudioSaveShareActivity;

public abstract class ActivityMyStudioSaveShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView current;

  @NonNull
  public final RelativeLayout delete;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final VideoView layoutMovieWrapper;

  @NonNull
  public final ImageView play;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final RelativeLayout share;

  @NonNull
  public final LinearLayout shareIcon;

  @NonNull
  public final LinearLayout showProgress;

  @NonNull
  public final LinearLayout titlell;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView txtVideoFileName;

  @NonNull
  public final FrameLayout vFram;

  @Bindable
  protected MyStudioSaveShareActivity mClick;

  /**
   * Parameters are in alphabetical field order; the concrete class maps them from mixed slot
   * numbers, so the two orders must stay in step.
   */
  protected ActivityMyStudioSaveShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cancelButton, TextView current, RelativeLayout delete,
      FrameLayout frame, VideoView layoutMovieWrapper, ImageView play, SeekBar seekbar,
      RelativeLayout share, LinearLayout shareIcon, LinearLayout showProgress,
      LinearLayout titlell, TextView total, TextView txtVideoFileName, FrameLayout vFram) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.current = current;
    this.delete = delete;
    this.frame = frame;
    this.layoutMovieWrapper = layoutMovieWrapper;
    this.play = play;
    this.seekbar = seekbar;
    this.share = share;
    this.shareIcon = shareIcon;
    this.showProgress = showProgress;
    this.titlell = titlell;
    this.total = total;
    this.txtVideoFileName = txtVideoFileName;
    this.vFram = vFram;
  }

  /**
   * Implemented in ActivityMyStudioSaveShareBindingImpl, which stores the value, marks the binding
   * dirty and schedules a rebind.
   */
  public abstract void setClick(@Nullable MyStudioSaveShareActivity Click);

  @Nullable
  public MyStudioSaveShareActivity getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityMyStudioSaveShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, or null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyStudioSaveShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the abstract type; the instance comes back through inflateInternal for this layout
    // id.
    return ViewDataBinding.<ActivityMyStudioSaveShareBinding>inflateInternal(inflater, R.layout.activity_my_studio_save_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyStudioSaveShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyStudioSaveShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the root view detached.
    return ViewDataBinding.<ActivityMyStudioSaveShareBinding>inflateInternal(inflater, R.layout.activity_my_studio_save_share, null, false, component);
  }

  public static ActivityMyStudioSaveShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyStudioSaveShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_my_studio_save_share.
    return (ActivityMyStudioSaveShareBinding)bind(component, view, R.layout.activity_my_studio_save_share);
  }
}
