/*
 * Abstract data-binding class for the activity_add_audio_preview layout. It exposes each view that
 * has an id as a final field and holds one variable, the AddAudioPreviewActivity that receives
 * clicks. The static inflate and bind methods create or attach an instance for that layout, and
 * the concrete subclass handles the variable and the listeners. With the overloads that take no
 * component, DataBindingUtil's default component is used.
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
import com.galdator.videomusiceditor.activities.AddAudioPreviewActivity;

/**
 * Every view field is set once in the constructor and never reassigned, so the views stay tied to
 * the layout instance that was inflated.
 */
public abstract class ActivityAddAudioPreviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addMusic;

  @NonNull
  public final TextView addMusictxt;

  @NonNull
  public final CardView apply;

  @NonNull
  public final TextView applytxt;

  @NonNull
  public final TextView current;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ivplus;

  /**
   * Despite its name, this field is a VideoView, which plays the clip shown in the preview.
   */
  @NonNull
  public final VideoView layoutMovieWrapper;

  @NonNull
  public final ImageView play;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final LinearLayout showProgress;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView total;

  @Bindable
  protected AddAudioPreviewActivity mClick;

  /**
   * Receives views already found by the subclass and only stores them; no lookup happens here.
   */
  protected ActivityAddAudioPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addMusic, TextView addMusictxt, CardView apply, TextView applytxt,
      TextView current, FrameLayout frame, ImageView ivplus, VideoView layoutMovieWrapper,
      ImageView play, SeekBar seekbar, LinearLayout showProgress, Toolbar toolBar, TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMusic = addMusic;
    this.addMusictxt = addMusictxt;
    this.apply = apply;
    this.applytxt = applytxt;
    this.current = current;
    this.frame = frame;
    this.ivplus = ivplus;
    this.layoutMovieWrapper = layoutMovieWrapper;
    this.play = play;
    this.seekbar = seekbar;
    this.showProgress = showProgress;
    this.toolBar = toolBar;
    this.total = total;
  }

  /**
   * Declared abstract because storing the value and scheduling the rebind belong to the concrete
   * subclass.
   */
  public abstract void setClick(@Nullable AddAudioPreviewActivity click);

  @Nullable
  public AddAudioPreviewActivity getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityAddAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the overload below, which does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAddAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_add_audio_preview into root, attaching only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityAddAudioPreviewBinding>inflateInternal(inflater, R.layout.activity_add_audio_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAudioPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it inflates with a null root and no attaching, as the
    // overload below does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAddAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAudioPreviewBinding>inflateInternal(inflater, R.layout.activity_add_audio_preview, null, false, component);
  }

  public static ActivityAddAudioPreviewBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated, instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddAudioPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along so that the bind can be checked against
    // activity_add_audio_preview.
    return (ActivityAddAudioPreviewBinding)bind(component, view, R.layout.activity_add_audio_preview);
  }
}
