/*
 * Gives typed access to an item_list_of_music row: the clickSong container and the duration and
 * size text views are public, and the model variable holds the Music being shown. The subclass
 * implements setModel and getModel returns the stored value. Every static factory reaches
 * ViewDataBinding's inflateInternal or bind with R.layout.item_list_of_music, and the
 * component-free overloads pass DataBindingUtil's default component.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdator.videomusiceditor.R;
import com.galdator.videomusiceditor.model.Music;

/**
 * Binds a Music model to one row: title and artist. MusicAdapter sets the clickSong listener itself.
 */
public abstract class ItemListOfMusicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clickSong;

  /**
   * The implementation shown only locates this view and size; it writes title and artist into two
   * other, private TextViews.
   */
  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView size;

  /**
   * Null until setModel stores a Music.
   */
  @Bindable
  protected Music mModel;

  protected ItemListOfMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clickSong, TextView duration, TextView size) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickSong = clickSong;
    this.duration = duration;
    this.size = size;
  }

  /**
   * The shown implementation stores the model, marks it dirty and queues a rebind that copies its
   * text.
   */
  public abstract void setModel(@Nullable Music model);

  @Nullable
  public Music getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListOfMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListOfMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is not added to root, which only provides layout parameters.
    return ViewDataBinding.<ItemListOfMusicBinding>inflateInternal(inflater, R.layout.item_list_of_music, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListOfMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListOfMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListOfMusicBinding>inflateInternal(inflater, R.layout.item_list_of_music, null, false, component);
  }

  public static ItemListOfMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListOfMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for a view inflated from item_list_of_music.
    return (ItemListOfMusicBinding)bind(component, view, R.layout.item_list_of_music);
  }
}
