/*
 * Gives typed access to the four views of the calvirio_tip_dialog_layout layout through the
 * androidx data-binding base class. Every inflate and bind overload ends in a call that passes
 * R.layout.calvirio_tip_dialog_layout to a ViewDataBinding helper. That helper picks the concrete
 * binding registered for that layout id and builds it. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent(), so callers normally pass only an inflater or a
 * view.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

/**
 * Typed view holder for calvirio_tip_dialog_layout. All four fields are assigned once in the
 * constructor and never change, so callers can read them without null checks.
 */
public abstract class CalvirioTipDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView alertContentDetail;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView titleTips;

  @NonNull
  public final View background;

  /**
   * The concrete binding calls this after scanning its view tree. _localFieldCount is the number
   * of observable fields that binding tracks, and CalvirioTipDialogLayoutBindingImpl passes 0.
   */
  protected CalvirioTipDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alertContentDetail, TextView okText, TextView titleTips, View background) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertContentDetail = alertContentDetail;
    this.okText = okText;
    this.titleTips = titleTips;
    this.background = background;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  public static CalvirioTipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalvirioTipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CalvirioTipDialogLayoutBinding>inflateInternal(inflater, R.layout.calvirio_tip_dialog_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view has default layout params until something adds it to a
   * container.
   */
  @NonNull
  public static CalvirioTipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalvirioTipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CalvirioTipDialogLayoutBinding>inflateInternal(inflater, R.layout.calvirio_tip_dialog_layout, null, false, component);
  }

  /**
   * view must be the root inflated from calvirio_tip_dialog_layout, because the binding is looked
   * up by that layout id.
   */
  public static CalvirioTipDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the helper chooses the binding class by the layout id passed here.
   */
  @Deprecated
  public static CalvirioTipDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CalvirioTipDialogLayoutBinding)bind(component, view, R.layout.calvirio_tip_dialog_layout);
  }
}
