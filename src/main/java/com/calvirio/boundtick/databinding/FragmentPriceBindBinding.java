/*
 * Gives typed, non-null handles to the eighteen id-bearing views of the price-bind layout, so
 * callers do not need findViewById lookups. A concrete subclass fills every field once through the
 * protected constructor, and the final fields never change after that. Callers get an instance in
 * one of two ways: an inflate overload, each of which reaches ViewDataBinding.inflateInternal with
 * R.layout.fragment_price_bind, or bind, which wraps a view that was already inflated from that
 * layout.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;

public abstract class FragmentPriceBindBinding extends ViewDataBinding {
  @NonNull
  public final Button acPricebinUploadingBtn;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final ImageView bindSysBtn3;

  @NonNull
  public final TextView leftTv4;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llPriceTags;

  @NonNull
  public final LinearLayout llSelectGoods;

  @NonNull
  public final LinearLayout llSelectRotate;

  @NonNull
  public final RadioButton rbBindH;

  @NonNull
  public final RadioButton rbBindV;

  @NonNull
  public final RadioGroup rgSelectUseType;

  @NonNull
  public final EditText rightEdi4;

  @NonNull
  public final RecyclerView rvBindGoodsCount;

  @NonNull
  public final TextView tvBindAdd;

  @NonNull
  public final TextView tvUseType;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  /**
   * Views arrive in field-name order, not layout order, so a subclass must put each view in the
   * slot that matches its field. Swapping two views of the same type, such as the three dividers
   * or the two radio buttons, still compiles but points the fields at the wrong views.
   * _localFieldCount tells the base class how many observable objects it tracks.
   */
  protected FragmentPriceBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acPricebinUploadingBtn, Button backBtn, ImageView bindSysBtn3, TextView leftTv4,
      LinearLayout llParent, LinearLayout llPriceTags, LinearLayout llSelectGoods,
      LinearLayout llSelectRotate, RadioButton rbBindH, RadioButton rbBindV, RadioGroup rgSelectUseType,
      EditText rightEdi4, RecyclerView rvBindGoodsCount, TextView tvBindAdd, TextView tvUseType,
      View viewDivider1, View viewDivider2, View viewDivider3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acPricebinUploadingBtn = acPricebinUploadingBtn;
    this.backBtn = backBtn;
    this.bindSysBtn3 = bindSysBtn3;
    this.leftTv4 = leftTv4;
    this.llParent = llParent;
    this.llPriceTags = llPriceTags;
    this.llSelectGoods = llSelectGoods;
    this.llSelectRotate = llSelectRotate;
    this.rbBindH = rbBindH;
    this.rbBindV = rbBindV;
    this.rgSelectUseType = rgSelectUseType;
    this.rightEdi4 = rightEdi4;
    this.rvBindGoodsCount = rvBindGoodsCount;
    this.tvBindAdd = tvBindAdd;
    this.tvUseType = tvUseType;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
  }

  @NonNull
  public static FragmentPriceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, so only the deprecated
    // overload is needed to pass a specific component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPriceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null parent is used only to build the root's layout
    // parameters. With true, the inflated root is also added to that parent.
    return ViewDataBinding.<FragmentPriceBindBinding>inflateInternal(inflater, R.layout.fragment_price_bind, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPriceBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form below, which inflates with no parent, so layout
    // attributes on the layout's root view are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPriceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Use the three-argument overload instead when the view will be placed in a known container.
    return ViewDataBinding.<FragmentPriceBindBinding>inflateInternal(inflater, R.layout.fragment_price_bind, null, false, component);
  }

  public static FragmentPriceBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPriceBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding by the layout id given here, so the cast holds only for a
    // view inflated from fragment_price_bind.
    return (FragmentPriceBindBinding)bind(component, view, R.layout.fragment_price_bind);
  }
}
