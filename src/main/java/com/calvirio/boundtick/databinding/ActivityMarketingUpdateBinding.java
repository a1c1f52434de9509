/*
 * Gives typed field access to the views of the activity_marketing_update layout. These include a
 * preview image inside its container, a list for originality items, a word-wrapping view, three
 * priority texts, several labelled texts and the included title layout. An instance comes from the
 * static inflate or bind methods, which call into the library so that it builds the concrete
 * subclass and passes the located views through the protected constructor. Each field is final and
 * assigned once, so a binding stays tied to one view tree for its whole life.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.view.MarketingPutTypeLayout;
import com.calvirio.boundtick.view.WordWrapView;

public abstract class ActivityMarketingUpdateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout previewContainer;

  @NonNull
  public final ImageView previewImage;

  /**
   * Holds the binding of the included title layout, not a view; the title's own views are reached
   * through it.
   */
  @NonNull
  public final LayoutTitleBinding contentTitle;

  @NonNull
  public final LinearLayout priorityLayout;

  @NonNull
  public final LinearLayout schedulerOptLayout;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final MarketingPutTypeLayout marketingPutTypeLayout;

  /**
   * Only the list view is held here; nothing in this class sets an adapter or a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView originalityList;

  @NonNull
  public final TextView materialTipsText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView priorityHighText;

  @NonNull
  public final TextView priorityLowText;

  @NonNull
  public final TextView priorityMiddlingText;

  @NonNull
  public final TextView putOriginalityText;

  @NonNull
  public final TextView putPlanText;

  @NonNull
  public final TextView putTimeText;

  @NonNull
  public final TextView putTypeText;

  @NonNull
  public final TextView storeText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final WordWrapView wordWrapView;

  /**
   * Arguments arrive in the order the subclass reads them from its bindings array and are stored
   * under the field names, for example rvOriginality becomes originalityList, ivPreView becomes
   * previewImage and layoutContentTitle becomes contentTitle.
   */
  protected ActivityMarketingUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout containerPreview, ImageView ivPreView,
      LayoutTitleBinding layoutContentTitle, LinearLayout llPriority, LinearLayout llSchedulerOpt,
      LinearLayout llTips, MarketingPutTypeLayout marketingPutTypeLayout,
      RecyclerView rvOriginality, TextView tvMaterialTips, TextView tvName, TextView tvPosition,
      TextView tvPriorityHigh, TextView tvPriorityLow, TextView tvPriorityMiddling,
      TextView tvPutOriginality, TextView tvPutPlan, TextView tvPutTime, TextView tvPutType,
      TextView tvStore, TextView tvTips, WordWrapView wordWrapView) {
    // _localFieldCount sizes the base class's observed slots; the subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.previewContainer = containerPreview;
    this.previewImage = ivPreView;
    this.contentTitle = layoutContentTitle;
    this.priorityLayout = llPriority;
    this.schedulerOptLayout = llSchedulerOpt;
    this.tipsLayout = llTips;
    this.marketingPutTypeLayout = marketingPutTypeLayout;
    this.originalityList = rvOriginality;
    this.materialTipsText = tvMaterialTips;
    this.nameText = tvName;
    this.positionText = tvPosition;
    this.priorityHighText = tvPriorityHigh;
    this.priorityLowText = tvPriorityLow;
    this.priorityMiddlingText = tvPriorityMiddling;
    this.putOriginalityText = tvPutOriginality;
    this.putPlanText = tvPutPlan;
    this.putTimeText = tvPutTime;
    this.putTypeText = tvPutType;
    this.storeText = tvStore;
    this.tipsText = tvTips;
    this.wordWrapView = wordWrapView;
  }

  @NonNull
  public static ActivityMarketingUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the call behaves like the deprecated overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMarketingUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so no container supplies layout params for the
    // top view.
    return ViewDataBinding.<ActivityMarketingUpdateBinding>inflateInternal(inflater, R.layout.activity_marketing_update, null, false, component);
  }

  @NonNull
  public static ActivityMarketingUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root supplies layout params for the top view, and when attachToRoot is true the new
    // tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMarketingUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads accept an explicit binding component; the non-deprecated ones pass
    // the default component.
    return ViewDataBinding.<ActivityMarketingUpdateBinding>inflateInternal(inflater, R.layout.activity_marketing_update, root, attachToRoot, component);
  }

  public static ActivityMarketingUpdateBinding bind(@NonNull View view) {
    // Wraps a view tree inflated elsewhere; if the view already carries a binding, the library
    // returns that one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarketingUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this class's concrete subclass.
    return (ActivityMarketingUpdateBinding)bind(component, view, R.layout.activity_marketing_update);
  }
}
