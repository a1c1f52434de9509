/*
 * Gives typed access to the views of the activity_saas_order_record layout. The constructor stores
 * each view it is given in a public final field, and the static inflate and bind methods create a
 * binding from a LayoutInflater or from an existing view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and bind ends in ViewDataBinding.bind, both with
 * R.layout.activity_saas_order_record, so the object returned is whichever subclass the library
 * picks for that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;

public abstract class ActivitySaasOrderRecordBinding extends ViewDataBinding {
  /**
   * Binding of the included title layout rather than a View; the title's own views are reached
   * through its fields.
   */
  @NonNull
  public final LayoutTitleBinding layoutContentTitle;

  @NonNull
  public final ConstraintLayout multipleStoreExpiredContainer;

  @NonNull
  public final RecyclerView rvMultipleStore;

  @NonNull
  public final RecyclerView rvSingleRecord;

  @NonNull
  public final LinearLayout singleStoreExpiredContainer;

  @NonNull
  public final ConstraintLayout storeInfoContainer;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final NestedScrollView svSingleStoreExpiredContainer;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayUnit;

  @NonNull
  public final TextView tvMultipleTips;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsContent;

  /**
   * Only stores views already located by the subclass. _localFieldCount goes to ViewDataBinding,
   * which sizes its table of observed fields from it. The parameter named storeIndoContainer is
   * the one stored in storeInfoContainer.
   */
  protected ActivitySaasOrderRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding layoutContentTitle, ConstraintLayout multipleStoreExpiredContainer,
      RecyclerView rvMultipleStore, RecyclerView rvSingleRecord,
      LinearLayout singleStoreExpiredContainer, ConstraintLayout storeIndoContainer,
      TextView storeName, NestedScrollView svSingleStoreExpiredContainer, TextView tvDay,
      TextView tvDayUnit, TextView tvMultipleTips, TextView tvOrder, TextView tvTips,
      TextView tvTipsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContentTitle = layoutContentTitle;
    this.multipleStoreExpiredContainer = multipleStoreExpiredContainer;
    this.rvMultipleStore = rvMultipleStore;
    this.rvSingleRecord = rvSingleRecord;
    this.singleStoreExpiredContainer = singleStoreExpiredContainer;
    this.storeInfoContainer = storeIndoContainer;
    this.storeName = storeName;
    this.svSingleStoreExpiredContainer = svSingleStoreExpiredContainer;
    this.tvDay = tvDay;
    this.tvDayUnit = tvDayUnit;
    this.tvMultipleTips = tvMultipleTips;
    this.tvOrder = tvOrder;
    this.tvTips = tvTips;
    this.tvTipsContent = tvTipsContent;
  }

  /**
   * The parent and attach flag behave as in LayoutInflater.inflate: the parent supplies layout
   * params, and the new root is added to it only when attachToRoot is true.
   */
  @NonNull
  public static ActivitySaasOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySaasOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view comes back unattached and without parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySaasOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_saas_order_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySaasOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_saas_order_record, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout's content, using the default component; the cast
   * result relies on the view having come from R.layout.activity_saas_order_record.
   */
  public static ActivitySaasOrderRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaasOrderRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySaasOrderRecordBinding)bind(component, view, R.layout.activity_saas_order_record);
  }
}
