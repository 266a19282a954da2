/*
 * Exposes three views of R.layout.fragment_all_music: the RelativeLayout root, a RecyclerView for
 * the music list and a ProgressBar. Four inflate overloads and two bind overloads all end in
 * ViewDataBinding with that layout id. The overloads without a component argument fill in
 * DataBindingUtil's default.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdator.videomusiceditor.R;

/**
 * Views of fragment_all_music: the music list and the progress bar. No variables.
 */
public abstract class FragmentAllMusicBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout mainRelative;

  @NonNull
  public final RecyclerView musicRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Unlike FragmentAllBinding, the RecyclerView comes before the ProgressBar here, so a subclass
   * must pass them in this signature's order.
   */
  protected FragmentAllMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mainRelative, RecyclerView musicRecyclerView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainRelative = mainRelative;
    this.musicRecyclerView = musicRecyclerView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentAllMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root at once; false uses root only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllMusicBinding>inflateInternal(inflater, R.layout.fragment_all_music, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root comes back detached.
    return ViewDataBinding.<FragmentAllMusicBinding>inflateInternal(inflater, R.layout.fragment_all_music, null, false, component);
  }

  public static FragmentAllMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing tree; the view must have been inflated from fragment_all_music.
    return (FragmentAllMusicBinding)bind(component, view, R.layout.fragment_all_music);
  }
}
