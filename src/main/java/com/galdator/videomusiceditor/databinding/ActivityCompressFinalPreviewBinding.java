/*
 * Exposes the views of the activity_compress_final_preview layout as typed final fields and holds
 * the activity that receives their clicks. The static inflate overloads build the view tree from
 * that layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree
 * that already exists. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. A concrete subclass
 * supplies setClick and the work that attaches listeners, so callers obtain instances through
 * these factories rather than the protected constructor.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.activities.CompressFinalPreviewActivity;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Each public view field is final and non-null, so it is set once in the constructor and points at
 * the same view for the binding's whole lifetime.
 */
public abstract class ActivityCompressFinalPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final CardView cardSave;

  @NonNull
  public final CardView cardSize;

  @NonNull
  public final TextView currentPos;

  @NonNull
  public final PlayerView exoPlayer;

  @NonNull
  public final RelativeLayout facebook;

  @NonNull
  public final RelativeLayout insta;

  @NonNull
  public final LinearLayout lls;

  @NonNull
  public final RelativeLayout messenger;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final FrameLayout playerPause;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final RelativeLayout share;

  @NonNull
  public final LinearLayout shareIcon;

  @NonNull
  public final LinearLayout titlell;

  @NonNull
  public final TextView toolBartxt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalDuration;

  @NonNull
  public final TextView txtCompressedResolution;

  @NonNull
  public final TextView txtCompressedSize;

  @NonNull
  public final TextView txtResolution;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final RelativeLayout whatsaap;

  @Bindable
  protected CompressFinalPreviewActivity mClick;

  /**
   * Only stores views that the subclass has already located and cast. _localFieldCount is handed
   * to ViewDataBinding, which sizes its tracking of observable fields from it.
   */
  protected ActivityCompressFinalPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cancelButton, CardView cardSave, CardView cardSize,
      TextView currentPos, PlayerView exoPlayer, RelativeLayout facebook, RelativeLayout insta,
      LinearLayout lls, RelativeLayout messenger, LinearLayout name, ImageView playPause,
      FrameLayout playerPause, ProgressBar progressBar, RelativeLayout rlContainer, SeekBar seekbar,
      RelativeLayout share, LinearLayout shareIcon, LinearLayout titlell, TextView toolBartxt,
      Toolbar toolbar, TextView totalDuration, TextView txtCompressedResolution,
      TextView txtCompressedSize, TextView txtResolution, TextView txtSize,
      RelativeLayout whatsaap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.cardSave = cardSave;
    this.cardSize = cardSize;
    this.currentPos = currentPos;
    this.exoPlayer = exoPlayer;
    this.facebook = facebook;
    this.insta = insta;
    this.lls = lls;
    this.messenger = messenger;
    this.name = name;
    this.playPause = playPause;
    this.playerPause = playerPause;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.seekbar = seekbar;
    this.share = share;
    this.shareIcon = shareIcon;
    this.titlell = titlell;
    this.toolBartxt = toolBartxt;
    this.toolbar = toolbar;
    this.totalDuration = totalDuration;
    this.txtCompressedResolution = txtCompressedResolution;
    this.txtCompressedSize = txtCompressedSize;
    this.txtResolution = txtResolution;
    this.txtSize = txtSize;
    this.whatsaap = whatsaap;
  }

  /**
   * Stores the activity and schedules a rebind; the concrete class decides which dirty bit this
   * sets.
   */
  public abstract void setClick(@Nullable CompressFinalPreviewActivity Click);

  /**
   * Returns whatever setClick last stored, or null before the first call.
   */
  @Nullable
  public CompressFinalPreviewActivity getClick() {
    return mClick;
  }

  /**
   * Inflates with the default component. When attachToRoot is false, the root only supplies layout
   * parameters and the returned root view is not added to it.
   */
  @NonNull
  public static ActivityCompressFinalPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component straight to inflateInternal, which inflates
   * R.layout.activity_compress_final_preview and returns the binding for its root view.
   */
  @Deprecated
  @NonNull
  public static ActivityCompressFinalPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompressFinalPreviewBinding>inflateInternal(inflater, R.layout.activity_compress_final_preview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller is responsible for placing the returned root view.
   */
  @NonNull
  public static ActivityCompressFinalPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompressFinalPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCompressFinalPreviewBinding>inflateInternal(inflater, R.layout.activity_compress_final_preview, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, using the default component.
   */
  public static ActivityCompressFinalPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts to this type the binding that ViewDataBinding.bind looks up for
   * R.layout.activity_compress_final_preview.
   */
  @Deprecated
  public static ActivityCompressFinalPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCompressFinalPreviewBinding)bind(component, view, R.layout.activity_compress_final_preview);
  }
}
