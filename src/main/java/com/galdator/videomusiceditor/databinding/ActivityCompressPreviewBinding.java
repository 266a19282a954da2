/*
 * Exposes the views of the activity_compress_preview layout as typed final fields and holds a
 * Resolution model whose values two of the layout's views display. The static inflate overloads
 * build the view tree from that layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a tree that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setModel and copies
 * model values into its views whenever a rebind runs.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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
import com.galdator.videomusiceditor.model.Resolution;

/**
 * Fields are assigned once in the constructor and never change. The two text views the model
 * writes to are held privately by the concrete subclass and are not exposed here.
 */
public abstract class ActivityCompressPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView afterSizeResolution;

  @NonNull
  public final CardView apply;

  @NonNull
  public final TextView applytxt;

  @NonNull
  public final LinearLayout beforeAfter;

  @NonNull
  public final TextView beforeSizeResolution;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageView convertImage;

  @NonNull
  public final TextView current;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final VideoView layoutMovieWrapper;

  @NonNull
  public final LinearLayout linQuality;

  @NonNull
  public final ImageView play;

  @NonNull
  public final LinearLayout resolution;

  @NonNull
  public final LinearLayout resolutionLayout;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final LinearLayout showProgress;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView txtQuality;

  /**
   * Model read during each rebind. It is null until setModel is called, and while it is null the
   * bound views show default values.
   */
  @Bindable
  protected Resolution mModel;

  /**
   * Only stores views that the subclass has already located; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected ActivityCompressPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView afterSizeResolution, CardView apply, TextView applytxt,
      LinearLayout beforeAfter, TextView beforeSizeResolution, LinearLayout bottomView,
      ImageView convertImage, TextView current, FrameLayout frame, VideoView layoutMovieWrapper,
      LinearLayout linQuality, ImageView play, LinearLayout resolution,
      LinearLayout resolutionLayout, SeekBar seekbar, LinearLayout showProgress, Toolbar toolBar,
      TextView total, TextView txtQuality) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterSizeResolution = afterSizeResolution;
    this.apply = apply;
    this.applytxt = applytxt;
    this.beforeAfter = beforeAfter;
    this.beforeSizeResolution = beforeSizeResolution;
    this.bottomView = bottomView;
    this.convertImage = convertImage;
    this.current = current;
    this.frame = frame;
    this.layoutMovieWrapper = layoutMovieWrapper;
    this.linQuality = linQuality;
    this.play = play;
    this.resolution = resolution;
    this.resolutionLayout = resolutionLayout;
    this.seekbar = seekbar;
    this.showProgress = showProgress;
    this.toolBar = toolBar;
    this.total = total;
    this.txtQuality = txtQuality;
  }

  /**
   * Stores the model and schedules a rebind, so its values reach the views on the next pass.
   */
  public abstract void setModel(@Nullable Resolution Model);

  /**
   * Returns the last model passed to setModel, or null.
   */
  @Nullable
  public Resolution getModel() {
    return mModel;
  }

  /**
   * Inflates with the default component. When attachToRoot is false, the root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityCompressPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the component to inflateInternal together with R.layout.activity_compress_preview.
   */
  @Deprecated
  @NonNull
  public static ActivityCompressPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompressPreviewBinding>inflateInternal(inflater, R.layout.activity_compress_preview, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller places the returned root view.
   */
  @NonNull
  public static ActivityCompressPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompressPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCompressPreviewBinding>inflateInternal(inflater, R.layout.activity_compress_preview, null, false, component);
  }

  /**
   * Wraps an already inflated view tree of this layout, using the default component.
   */
  public static ActivityCompressPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts to this type the binding that ViewDataBinding.bind returns for this layout id.
   */
  @Deprecated
  public static ActivityCompressPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCompressPreviewBinding)bind(component, view, R.layout.activity_compress_preview);
  }
}
