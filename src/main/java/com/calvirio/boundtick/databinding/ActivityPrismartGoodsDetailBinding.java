/*
 * Declares the typed handle for the goods detail screen and the static ways to inflate
 * activity_prismart_goods_detail or to look up an existing binding. Each field is filled once, by
 * the subclass constructor, from the views it mapped. The overloads that take no component pass
 * DataBindingUtil's default to their deprecated partners, which call inflateInternal or the base
 * bind with the same layout.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.view.FlowLayout;

/**
 * Binding for activity_prismart_goods_detail, the goods detail screen: title and search bars, the
 * goods title, its attribute labels, the price list and the expandable extra values.
 */
public abstract class ActivityPrismartGoodsDetailBinding extends ViewDataBinding {
  /**
   * A custom FlowLayout that lays out the goods attribute labels.
   */
  @NonNull
  public final FlowLayout flowLayout;

  /**
   * The included search bar binding. Its views are reached through it rather than directly here.
   */
  @NonNull
  public final LayoutSearchBinding layoutSearch;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  /**
   * llExpend is the row that holds the expandable extra values.
   */
  @NonNull
  public final LinearLayout llExpend;

  @NonNull
  public final LinearLayout llGoodsDetailNull;

  /**
   * Lists the goods prices. Callers attach the adapter, as the binding sets none.
   */
  @NonNull
  public final RecyclerView rvPrice;

  /**
   * The NestedScrollView wraps the detail content, so the RecyclerView inside scrolls within it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvGoodsDetailSave;

  @NonNull
  public final TextView tvGoodsDetailTitle;

  /**
   * Parameter names differ from the fields (fl, layoutContentSearch, layoutContentTitle), but
   * position decides the mapping. For example, the second view argument becomes layoutSearch.
   */
  protected ActivityPrismartGoodsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlowLayout fl, LayoutSearchBinding layoutContentSearch,
      LayoutTitleBinding layoutContentTitle, LinearLayout llExpend, LinearLayout llGoodsDetailNull,
      RecyclerView rvPrice, NestedScrollView scrollView, TextView tvGoodsDetailSave,
      TextView tvGoodsDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = fl;
    this.layoutSearch = layoutContentSearch;
    this.layoutTitle = layoutContentTitle;
    this.llExpend = llExpend;
    this.llGoodsDetailNull = llGoodsDetailNull;
    this.rvPrice = rvPrice;
    this.scrollView = scrollView;
    this.tvGoodsDetailSave = tvGoodsDetailSave;
    this.tvGoodsDetailTitle = tvGoodsDetailTitle;
  }

  @NonNull
  public static ActivityPrismartGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and goes on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrismartGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrismartGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_prismart_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrismartGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrismartGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach, leaving placement to the caller.
    return ViewDataBinding.<ActivityPrismartGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_prismart_goods_detail, null, false, component);
  }

  public static ActivityPrismartGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrismartGoodsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from activity_prismart_goods_detail.
    return (ActivityPrismartGoodsDetailBinding)bind(component, view, R.layout.activity_prismart_goods_detail);
  }
}
