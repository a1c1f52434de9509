/*
 * Exposes the views of the marketing detail screen as typed public fields and offers static bind
 * and inflate helpers for the activity_marketing_detail layout. Each helper goes through the data
 * binding base class with that layout id and casts the result to this type; the overloads without
 * a component pass the default one. The only nested binding is the title include; the other fields
 * are plain views, among them two WordWrapView instances from the app's own view package, a
 * RecyclerView and several LinearLayout groups.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.view.WordWrapView;

public abstract class ActivityMarketingDetailBinding extends ViewDataBinding {
  /**
   * Binding for the included title layout; its own views are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final LinearLayout putDevicesLayout;

  @NonNull
  public final LinearLayout schedulerOptLayout;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final RecyclerView originalityList;

  @NonNull
  public final TextView cancelPlanText;

  @NonNull
  public final TextView changePlanText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView marketingNameText;

  @NonNull
  public final TextView planNameText;

  @NonNull
  public final TextView priorityText;

  @NonNull
  public final TextView putDeviceText;

  @NonNull
  public final TextView putOriginalityText;

  @NonNull
  public final TextView putTimeText;

  @NonNull
  public final TextView putTypeText;

  @NonNull
  public final TextView storeText;

  /**
   * Field names do not follow the view ids: this one takes the wordWrapView id, and
   * deviceWordWrapView takes wordWrapViewDevice.
   */
  @NonNull
  public final WordWrapView wordWrapView;

  @NonNull
  public final WordWrapView deviceWordWrapView;

  /**
   * Takes the title include first and then the views in the order of the fields; the subclass must
   * pass its slots in exactly this order, since neighbouring arguments share a type and a swap
   * would still compile.
   */
  protected ActivityMarketingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTitleBinding titleLayout, LinearLayout putDevicesLayout,
      LinearLayout schedulerOptLayout, LinearLayout tipsLayout, RecyclerView originalityList,
      TextView cancelPlanText, TextView changePlanText, TextView createTimeText,
      TextView marketingNameText, TextView planNameText, TextView priorityText,
      TextView putDeviceText, TextView putOriginalityText, TextView putTimeText,
      TextView putTypeText, TextView storeText, WordWrapView wordWrapView,
      WordWrapView deviceWordWrapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.putDevicesLayout = putDevicesLayout;
    this.schedulerOptLayout = schedulerOptLayout;
    this.tipsLayout = tipsLayout;
    this.originalityList = originalityList;
    this.cancelPlanText = cancelPlanText;
    this.changePlanText = changePlanText;
    this.createTimeText = createTimeText;
    this.marketingNameText = marketingNameText;
    this.planNameText = planNameText;
    this.priorityText = priorityText;
    this.putDeviceText = putDeviceText;
    this.putOriginalityText = putOriginalityText;
    this.putTimeText = putTimeText;
    this.putTypeText = putTypeText;
    this.storeText = storeText;
    this.wordWrapView = wordWrapView;
    this.deviceWordWrapView = deviceWordWrapView;
  }

  /**
   * Uses the default binding component; the view must be the root of an inflated
   * activity_marketing_detail layout.
   */
  public static ActivityMarketingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMarketingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the lookup is keyed by this screen's own layout id.
   */
  @Deprecated
  public static ActivityMarketingDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityMarketingDetailBinding)bind(bindingComponent, view, R.layout.activity_marketing_detail);
  }

  /**
   * With attachToRoot true, the new view tree is added to root.
   */
  @Deprecated
  @NonNull
  public static ActivityMarketingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityMarketingDetailBinding)inflateInternal(inflater, R.layout.activity_marketing_detail, root, attachToRoot, bindingComponent);
  }

  /**
   * Passes no parent and does not attach, so no parent layout params are applied.
   */
  @NonNull
  public static ActivityMarketingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMarketingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityMarketingDetailBinding)inflateInternal(inflater, R.layout.activity_marketing_detail, null, false, bindingComponent);
  }
}
