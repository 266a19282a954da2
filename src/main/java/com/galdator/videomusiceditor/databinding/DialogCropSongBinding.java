/*
 * Holds typed references to the ten views of the crop-song dialog layout: close and OK controls,
 * name and size labels, three time labels, a RangeSeekBar, and a play FrameLayout with its
 * ImageView. The fields are final and filled once by the constructor. The inflate overloads create
 * R.layout.dialog_crop_song, and the bind overloads wrap a view already inflated from it. The
 * overloads without a component argument fetch DataBindingUtil's default component and forward it
 * to the deprecated ones, which do the work through ViewDataBinding.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdator.videomusiceditor.R;
import org.florescu.android.rangeseekbar.RangeSeekBar;

/**
 * Views of the crop-song dialog. No variables: MusicListActivity sets every listener itself.
 */
public abstract class DialogCropSongBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnplay;

  @NonNull
  public final TextView icClose;

  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final RangeSeekBar rangeSeekBar;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView songName;

  @NonNull
  public final TextView textdiff;

  @NonNull
  public final TextView textleft;

  @NonNull
  public final TextView textright;

  protected DialogCropSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnplay, TextView icClose, LinearLayout llOk, ImageView playPause,
      RangeSeekBar rangeSeekBar, TextView size, TextView songName, TextView textdiff,
      TextView textleft, TextView textright) {
    // The count of observed fields goes to the base class first. The implementation passes 0, so
    // no field listeners are registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnplay = btnplay;
    this.icClose = icClose;
    this.llOk = llOk;
    this.playPause = playPause;
    this.rangeSeekBar = rangeSeekBar;
    this.size = size;
    this.songName = songName;
    this.textdiff = textdiff;
    this.textleft = textleft;
    this.textright = textright;
  }

  @NonNull
  public static DialogCropSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new root is added to root. With false, root only supplies layout
    // params and the view is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCropSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCropSongBinding>inflateInternal(inflater, R.layout.dialog_crop_song, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCropSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCropSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent means the returned root gets no parent layout params. The caller sizes and
    // attaches it.
    return ViewDataBinding.<DialogCropSongBinding>inflateInternal(inflater, R.layout.dialog_crop_song, null, false, component);
  }

  public static DialogCropSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCropSongBinding bind(@NonNull View view, @Nullable Object component) {
    // If the view already carries a binding, the library returns it as is. Otherwise the view must
    // have been inflated from dialog_crop_song, or the library throws instead of returning a
    // binding.
    return (DialogCropSongBinding)bind(component, view, R.layout.dialog_crop_song);
  }
}
