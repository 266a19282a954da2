/*
 * Abstract binding for the mixing audio preview screen. The constructor receives fourteen views
 * that a concrete subclass has already located, in sorted field-name order, and stores each in a
 * final field. The click variable is bindable and stays null until set; getClick only reads it,
 * and setClick is abstract here, so a concrete subclass must supply it. The inflate overloads
 * differ only in whether they take a parent and a component. Those without a component use
 * DataBindingUtil's default one, those without a parent inflate detached, and all reach
 * inflateInternal with the activity_mixing_audio_preview layout id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.activities.MixingAudioPreviewActivity;

/**
 * Holds one typed field for each view in activity_mixing_audio_preview that has an id, and the
 * click variable: the MixingAudioPreviewActivity receiving taps on apply and addMusic.
 */
public abstract class ActivityMixingAudioPreviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addMusic;

  @NonNull
  public final TextView addMusictxt;

  @NonNull
  public final CardView apply;

  @NonNull
  public final TextView current;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ivplus;

  @NonNull
  public final VideoView layoutMovieWrapper;

  @NonNull
  public final ImageView play;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView volumePer;

  @NonNull
  public final SeekBar volumeSeekbar;

  @NonNull
  public final LinearLayout volumell;

  /**
   * Holds the activity that receives taps on apply and addMusic; it is null until setClick, so
   * code reading getClick must allow for null.
   */
  @Bindable
  protected MixingAudioPreviewActivity mClick;

  /**
   * The argument order must match the subclass's casts. Swapping two views of the same type, such
   * as the two SeekBars, the two ImageViews or several TextViews, would still compile but bind the
   * wrong view.
   */
  protected ActivityMixingAudioPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addMusic, TextView addMusictxt, CardView apply, TextView current,
      FrameLayout frame, ImageView ivplus, VideoView layoutMovieWrapper, ImageView play,
      SeekBar seekbar, Toolbar toolBar, TextView total, TextView volumePer,
      SeekBar volumeSeekbar, LinearLayout volumell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMusic = addMusic;
    this.addMusictxt = addMusictxt;
    this.apply = apply;
    this.current = current;
    this.frame = frame;
    this.ivplus = ivplus;
    this.layoutMovieWrapper = layoutMovieWrapper;
    this.play = play;
    this.seekbar = seekbar;
    this.toolBar = toolBar;
    this.total = total;
    this.volumePer = volumePer;
    this.volumeSeekbar = volumeSeekbar;
    this.volumell = volumell;
  }

  /**
   * Null is accepted here.
   */
  public abstract void setClick(@Nullable MixingAudioPreviewActivity click);

  @Nullable
  public MixingAudioPreviewActivity getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityMixingAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMixingAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null the tree is inflated without a parent and attachToRoot has no effect; the
    // mapper uses the layout id to choose the concrete subclass.
    return ViewDataBinding.<ActivityMixingAudioPreviewBinding>inflateInternal(inflater, R.layout.activity_mixing_audio_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMixingAudioPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMixingAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root's layout parameters from the XML are not applied until the
    // view is added to a container.
    return ViewDataBinding.<ActivityMixingAudioPreviewBinding>inflateInternal(inflater, R.layout.activity_mixing_audio_preview, null, false, component);
  }

  public static ActivityMixingAudioPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMixingAudioPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper chooses the subclass by layout id, so the view passed in
    // must have been inflated from this layout.
    return (ActivityMixingAudioPreviewBinding)bind(component, view, R.layout.activity_mixing_audio_preview);
  }
}
