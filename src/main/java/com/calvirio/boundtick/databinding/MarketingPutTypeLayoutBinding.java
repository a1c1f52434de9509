/*
 * Gives a screen typed handles to every id'd view of the marketing target picker. These are text
 * choices for all devices, device code, device tag, goods category and chosen goods; a device code
 * EditText with a scan ImageView; two LinearLayout groups; and three RecyclerViews. The class
 * holds no logic, so the screen reads these fields to switch choices, fill lists and handle input.
 * inflate builds the tree from R.layout.marketing_put_type_layout and bind wraps an existing one,
 * both through ViewDataBinding, which constructs the subclass that supplies the views.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;

/**
 * Binding for marketing_put_type_layout, the choice of where a marketing plan shows: all devices,
 * devices by code or tag, or goods by category or item.
 */
public abstract class MarketingPutTypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView allDeviceText;

  @NonNull
  public final TextView appointGoodsText;

  /**
   * The only editable view in this layout.
   */
  @NonNull
  public final EditText deviceCodeInput;

  @NonNull
  public final TextView deviceMarkText;

  @NonNull
  public final TextView deviceTagText;

  @NonNull
  public final TextView goodsCategoryText;

  @NonNull
  public final LinearLayout layoutDeviceScan;

  @NonNull
  public final LinearLayout llTag;

  /**
   * This class attaches no adapter to any of the three lists; that is left to the caller.
   */
  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final RecyclerView tag1List;

  @NonNull
  public final RecyclerView tag2List;

  @NonNull
  public final TextView tvAllTips;

  /**
   * The thirteen views arrive in alphabetical parameter order, which differs from their slot order
   * in the subclass. The subclass's casts do the matching, so a new view must be added to both
   * places consistently.
   */
  protected MarketingPutTypeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allDeviceText, TextView appointGoodsText,
      EditText deviceCodeInput, TextView deviceMarkText, TextView deviceTagText,
      TextView goodsCategoryText, LinearLayout layoutDeviceScan, LinearLayout llTag,
      RecyclerView rvDevices, ImageView scanImage, RecyclerView tag1List, RecyclerView tag2List,
      TextView tvAllTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allDeviceText = allDeviceText;
    this.appointGoodsText = appointGoodsText;
    this.deviceCodeInput = deviceCodeInput;
    this.deviceMarkText = deviceMarkText;
    this.deviceTagText = deviceTagText;
    this.goodsCategoryText = goodsCategoryText;
    this.layoutDeviceScan = layoutDeviceScan;
    this.llTag = llTag;
    this.rvDevices = rvDevices;
    this.scanImage = scanImage;
    this.tag1List = tag1List;
    this.tag2List = tag2List;
    this.tvAllTips = tvAllTips;
  }

  /**
   * Passes the default component, so every inflate path ends in inflateInternal with the same
   * layout id.
   */
  @NonNull
  public static MarketingPutTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketingPutTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarketingPutTypeLayoutBinding>inflateInternal(inflater, R.layout.marketing_put_type_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MarketingPutTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketingPutTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MarketingPutTypeLayoutBinding>inflateInternal(inflater, R.layout.marketing_put_type_layout, null, false, component);
  }

  /**
   * Expects a view that was inflated from marketing_put_type_layout.
   */
  public static MarketingPutTypeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketingPutTypeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MarketingPutTypeLayoutBinding)bind(component, view, R.layout.marketing_put_type_layout);
  }
}
