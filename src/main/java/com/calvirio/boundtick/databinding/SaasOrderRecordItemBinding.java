/*
 * Abstract binding that holds the date period, days and remark text views of one record row; a
 * concrete subclass supplies them from the layout's mapped views. Each static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout's resource id. When no
 * component is given, DataBindingUtil's default component is used.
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
 * Binding for saas_order_record_item, one subscription record with its period, days and remark.
 */
public abstract class SaasOrderRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView datePeriodText;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final TextView tvRemark;

  protected SaasOrderRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView datePeriodText, TextView daysText, TextView tvRemark) {
    // _localFieldCount tells the base class how many observable fields to track; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.datePeriodText = datePeriodText;
    this.daysText = daysText;
    this.tvRemark = tvRemark;
  }

  @NonNull
  public static SaasOrderRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set through DataBindingUtil.setDefaultComponent, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SaasOrderRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root still supplies layout params for the inflated view but
    // does not receive it as a child.
    return ViewDataBinding.<SaasOrderRecordItemBinding>inflateInternal(inflater, R.layout.saas_order_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static SaasOrderRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SaasOrderRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's root gets no layout params until it is added to a
    // container.
    return ViewDataBinding.<SaasOrderRecordItemBinding>inflateInternal(inflater, R.layout.saas_order_record_item, null, false, component);
  }

  public static SaasOrderRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SaasOrderRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout; the cast assumes
    // the view came from saas_order_record_item.
    return (SaasOrderRecordItemBinding)bind(component, view, R.layout.saas_order_record_item);
  }
}
