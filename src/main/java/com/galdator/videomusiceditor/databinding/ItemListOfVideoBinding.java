/*
 * Gives typed access to the five child views of the item_list_of_video layout, plus the static
 * ways to get that access. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_list_of_video. The bind overloads wrap a view that is already inflated. Callers
 * only ever hold this abstract type, and the data binding library supplies the concrete object.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdator.videomusiceditor.R;

/**
 * Views of one video grid cell. No variables: RecyclerViewAdapter fills the cell and sets the listeners.
 */
public abstract class ItemListOfVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView check;

  @NonNull
  public final RelativeLayout click;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView videotitle;

  /**
   * Receives child views that the subclass has already located. _localFieldCount is the number of
   * observable fields the subclass watches, and it goes straight to ViewDataBinding.
   */
  protected ItemListOfVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView check, RelativeLayout click, TextView duration, ImageView thumbnail,
      TextView videotitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.click = click;
    this.duration = duration;
    this.thumbnail = thumbnail;
    this.videotitle = videotitle;
  }

  @NonNull
  public static ItemListOfVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListOfVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root is used only to resolve the cell's XML
    // layout params and the cell is not added to it.
    return ViewDataBinding.<ItemListOfVideoBinding>inflateInternal(inflater, R.layout.item_list_of_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListOfVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListOfVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the cell's root layout params are not resolved against any container.
    return ViewDataBinding.<ItemListOfVideoBinding>inflateInternal(inflater, R.layout.item_list_of_video, null, false, component);
  }

  public static ItemListOfVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListOfVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_list_of_video for the lookup and the cast to
    // succeed.
    return (ItemListOfVideoBinding)bind(component, view, R.layout.item_list_of_video);
  }
}
