/*
 * Holds the four TextViews of one store's subscription row, so an adapter can fill them directly:
 * store name, day count, day unit and a more text. No variables are bound. inflate builds the row
 * from R.layout.multiple_record_item and bind wraps an existing view; both go through
 * ViewDataBinding.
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
 * Binding for multiple_record_item, one store's subscription with the days left.
 */
public abstract class MultipleRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView storeNameText;

  /**
   * The day count and its unit sit in separate views, so the number and the unit text can be set
   * independently.
   */
  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayUnit;

  /**
   * Parameters are in alphabetical order; the subclass fills them from slots 4, 1, 2 and 3.
   */
  protected MultipleRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView moreText, TextView storeNameText, TextView tvDay, TextView tvDayUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreText = moreText;
    this.storeNameText = storeNameText;
    this.tvDay = tvDay;
    this.tvDayUnit = tvDayUnit;
  }

  /**
   * Passing the parent with attachToRoot false lets the row take the parent's layout parameters
   * without being added to it, which is what a list adapter needs.
   */
  @NonNull
  public static MultipleRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultipleRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MultipleRecordItemBinding>inflateInternal(inflater, R.layout.multiple_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static MultipleRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultipleRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MultipleRecordItemBinding>inflateInternal(inflater, R.layout.multiple_record_item, null, false, component);
  }

  /**
   * Expects a view that was inflated from multiple_record_item.
   */
  public static MultipleRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultipleRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MultipleRecordItemBinding)bind(component, view, R.layout.multiple_record_item);
  }
}
