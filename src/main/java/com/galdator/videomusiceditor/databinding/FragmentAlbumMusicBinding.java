/*
 * Wraps R.layout.fragment_album_music with no view fields, so a caller gets only the root through
 * getRoot(). The inflate overloads choose a parent and attach mode, and the bind overloads wrap an
 * existing tree. Every path reaches ViewDataBinding with the same layout id.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdator.videomusiceditor.R;

/**
 * fragment_album_music has no user; the binding holds the root only.
 */
public abstract class FragmentAlbumMusicBinding extends ViewDataBinding {
  /**
   * Takes no views because none are mapped for binding; only the root and the observed-field count
   * reach the superclass.
   */
  protected FragmentAlbumMusicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAlbumMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumMusicBinding>inflateInternal(inflater, R.layout.fragment_album_music, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller decides where the root goes.
    return ViewDataBinding.<FragmentAlbumMusicBinding>inflateInternal(inflater, R.layout.fragment_album_music, null, false, component);
  }

  public static FragmentAlbumMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout being fragment_album_music.
    return (FragmentAlbumMusicBinding)bind(component, view, R.layout.fragment_album_music);
  }
}
