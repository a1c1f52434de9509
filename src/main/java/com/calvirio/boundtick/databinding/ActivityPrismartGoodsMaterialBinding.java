/*
 * Declares the typed view handles for the goods-material screen layout and the static entry points
 * that inflate that layout or attach to it. Every view field is final and set once in the
 * constructor, which a subclass calls with views it has found in the inflated tree. The included
 * title and search layouts are held as their own binding objects rather than as views. All inflate
 * overloads funnel into one library call with the layout resource and differ only in parent,
 * attach flag and binding component; bind wraps a view tree that already exists.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.focusmart_new.goods_material.BottomView;
import com.calvirio.boundtick.view.ScreenTabLayout;
import com.youth.banner.Banner;

public abstract class ActivityPrismartGoodsMaterialBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout bannerContainer;

  @NonNull
  public final BottomView bottomView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgScan;

  /**
   * The included search layout is exposed as its own binding, so its views are reached through
   * this object.
   */
  @NonNull
  public final LayoutSearchBinding layoutContentSearch;

  @NonNull
  public final LayoutTitleBinding layoutContentTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llGoodsDetailNull;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ScreenTabLayout screenTab;

  @NonNull
  public final TextView tvGoodsDetailEan;

  @NonNull
  public final TextView tvGoodsDetailSku;

  @NonNull
  public final TextView tvGoodsDetailTitle;

  @NonNull
  public final TextView tvMaterialCount;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View viewBg;

  /**
   * _localFieldCount sizes the parent class's table of observed fields. All other arguments are
   * stored unchanged, so a caller must pass them in the declared order.
   */
  protected ActivityPrismartGoodsMaterialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, RelativeLayout bannerContainer, BottomView bottomView,
      Group contentGroup, ImageView img, ImageView imgScan, LayoutSearchBinding layoutContentSearch,
      LayoutTitleBinding layoutContentTitle, LinearLayout llBottom, LinearLayout llGoodsDetailNull,
      LinearLayout llHead, LinearLayout llTitle, ScreenTabLayout screenTab,
      TextView tvGoodsDetailEan, TextView tvGoodsDetailSku, TextView tvGoodsDetailTitle,
      TextView tvMaterialCount, TextView tvSave, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerContainer = bannerContainer;
    this.bottomView = bottomView;
    this.contentGroup = contentGroup;
    this.img = img;
    this.imgScan = imgScan;
    this.layoutContentSearch = layoutContentSearch;
    this.layoutContentTitle = layoutContentTitle;
    this.llBottom = llBottom;
    this.llGoodsDetailNull = llGoodsDetailNull;
    this.llHead = llHead;
    this.llTitle = llTitle;
    this.screenTab = screenTab;
    this.tvGoodsDetailEan = tvGoodsDetailEan;
    this.tvGoodsDetailSku = tvGoodsDetailSku;
    this.tvGoodsDetailTitle = tvGoodsDetailTitle;
    this.tvMaterialCount = tvMaterialCount;
    this.tvSave = tvSave;
    this.viewBg = viewBg;
  }

  @NonNull
  public static ActivityPrismartGoodsMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrismartGoodsMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, so the layout parameters on the XML root
    // are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrismartGoodsMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot set to false.
    return ViewDataBinding.<ActivityPrismartGoodsMaterialBinding>inflateInternal(inflater, R.layout.activity_prismart_goods_material, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPrismartGoodsMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the matching binding; the cast target is
    // fixed by the type argument.
    return ViewDataBinding.<ActivityPrismartGoodsMaterialBinding>inflateInternal(inflater, R.layout.activity_prismart_goods_material, root, attachToRoot, component);
  }

  public static ActivityPrismartGoodsMaterialBinding bind(@NonNull View view) {
    // Delegates with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrismartGoodsMaterialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding for this layout id from the view tree, and the cast assumes
    // the view was inflated from this layout.
    return (ActivityPrismartGoodsMaterialBinding)bind(component, view, R.layout.activity_prismart_goods_material);
  }
}
