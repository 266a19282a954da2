/*
 * Exposes the ten views of the start/end time dialog as final public fields: an hour, minute and
 * second EditText and a refresh TextView for each end, plus a close TextView and an OK CardView.
 * Callers get an instance through the inflate or bind factories. Each factory resolves to
 * R.layout.dialog_select_time and returns the concrete subclass the data binding library maps to
 * it. The fields are set once in the constructor and never reassigned.
 */
package com.galdator.videomusiceditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdator.videomusiceditor.R;

/**
 * Views of the start/end time dialog. No variables: PreviewActivity reads the six fields itself.
 */
public abstract class DialogSelectTimeBinding extends ViewDataBinding {
  @NonNull
  public final EditText endHrEdittxt;

  @NonNull
  public final EditText endMinEdittxt;

  @NonNull
  public final TextView endRefresh;

  @NonNull
  public final EditText endSecEdittxt;

  @NonNull
  public final TextView icClose;

  @NonNull
  public final CardView okCard;

  @NonNull
  public final EditText startHrEdittxt;

  @NonNull
  public final EditText startMinEdittxt;

  @NonNull
  public final TextView startRefresh;

  @NonNull
  public final EditText startSecEdittxt;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive in alphabetical order of field name and are assigned one-for-one, so reordering the
   * parameters silently swaps views of the same type.
   */
  protected DialogSelectTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText endHrEdittxt, EditText endMinEdittxt, TextView endRefresh, EditText endSecEdittxt,
      TextView icClose, CardView okCard, EditText startHrEdittxt, EditText startMinEdittxt,
      TextView startRefresh, EditText startSecEdittxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endHrEdittxt = endHrEdittxt;
    this.endMinEdittxt = endMinEdittxt;
    this.endRefresh = endRefresh;
    this.endSecEdittxt = endSecEdittxt;
    this.icClose = icClose;
    this.okCard = okCard;
    this.startHrEdittxt = startHrEdittxt;
    this.startMinEdittxt = startMinEdittxt;
    this.startRefresh = startRefresh;
    this.startSecEdittxt = startSecEdittxt;
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectTimeBinding>inflateInternal(inflater, R.layout.dialog_select_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout params declared on the root element
    // are not applied, because LayoutInflater has no parent to build them from.
    return ViewDataBinding.<DialogSelectTimeBinding>inflateInternal(inflater, R.layout.dialog_select_time, null, false, component);
  }

  public static DialogSelectTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectTimeBinding)bind(component, view, R.layout.dialog_select_time);
  }
}
