/*
 * Holds the eight views of R.layout.fragment_album as final fields: two RecyclerViews, a
 * folder-name TextView, a back LinearLayout, two container layouts, a ProgressBar and the root
 * rlContainer. All four inflate overloads and both bind overloads end in ViewDataBinding calls
 * with that layout id. Each instance is therefore the concrete subclass the library maps to that
 * layout.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdator.videomusiceditor.R;

/**
 * Views of fragment_album: the folder list, one folder's video grid and the progress bar. No variables.
 */
public abstract class FragmentAlbumBinding extends ViewDataBinding {
  @NonNull
  public final TextView folderName;

  @NonNull
  public final LinearLayout linBack;

  @NonNull
  public final LinearLayout linMains;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relVideoList;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final RecyclerView videoListAlbums;

  /**
   * Parameters are in alphabetical order of field name, not layout order. There are two
   * RecyclerViews and two RelativeLayouts of the same type, so swapping those arguments compiles
   * but binds the wrong views.
   */
  protected FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView folderName, LinearLayout linBack, LinearLayout linMains, ProgressBar progressBar,
      RelativeLayout relVideoList, RelativeLayout rlContainer, RecyclerView videoList,
      RecyclerView videoListAlbums) {
    super(_bindingComponent, _root, _localFieldCount);
    this.folderName = folderName;
    this.linBack = linBack;
    this.linMains = linMains;
    this.progressBar = progressBar;
    this.relVideoList = relVideoList;
    this.rlContainer = rlContainer;
    this.videoList = videoList;
    this.videoListAlbums = videoListAlbums;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding typed to
    // this class.
    return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, R.layout.fragment_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root is returned unattached and without
    // parent-derived layout params.
    return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, R.layout.fragment_album, null, false, component);
  }

  public static FragmentAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view tree that already exists; the view must come from fragment_album for the
    // cast to hold.
    return (FragmentAlbumBinding)bind(component, view, R.layout.fragment_album);
  }
}
