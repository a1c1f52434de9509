/*
 * Gives typed field access to the views of the activity_marketing_put_confirm layout, so callers
 * reach each view as a field instead of looking it up by id. An instance comes from one of the
 * static inflate methods, which inflate the layout and build the binding, or from bind, which
 * wraps a view tree that already exists. Both paths end in the library, which creates the concrete
 * subclass and passes the located views through the protected constructor. The fields are final
 * and assigned once, so a binding stays tied to the one view tree it was built from.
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

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.view.MarketingPutTypeLayout;

public abstract class ActivityMarketingPutConfirmBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included title layout, not a plain view; the title's own views are
   * reached through it, and the concrete subclass keeps it in step for invalidation, rebinding and
   * lifecycle.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout priorityLayout;

  @NonNull
  public final LinearLayout selectTimeLayout;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final MarketingPutTypeLayout marketingPutTypeLayout;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView priorityHighText;

  @NonNull
  public final TextView priorityLowText;

  @NonNull
  public final TextView priorityMiddlingText;

  @NonNull
  public final TextView storeNameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView upStepText;

  /**
   * Called by the concrete subclass with views it has already found in the tree; each argument is
   * stored in the matching field, so llPriority becomes priorityLayout and tvStoreName becomes
   * storeNameText.
   */
  protected ActivityMarketingPutConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTitleBinding layoutTitle, LinearLayout llPriority,
      LinearLayout llSelectTime, LinearLayout llTips, MarketingPutTypeLayout marketingPutTypeLayout,
      TextView tvConfirm, TextView tvPriorityHigh, TextView tvPriorityLow,
      TextView tvPriorityMiddling, TextView tvStoreName, TextView tvTime, TextView tvUpStep) {
    // _localFieldCount tells the base class how many observed slots to reserve; the subclass
    // passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.priorityLayout = llPriority;
    this.selectTimeLayout = llSelectTime;
    this.tipsLayout = llTips;
    this.marketingPutTypeLayout = marketingPutTypeLayout;
    this.confirmText = tvConfirm;
    this.priorityHighText = tvPriorityHigh;
    this.priorityLowText = tvPriorityLow;
    this.priorityMiddlingText = tvPriorityMiddling;
    this.storeNameText = tvStoreName;
    this.timeText = tvTime;
    this.upStepText = tvUpStep;
  }

  @NonNull
  public static ActivityMarketingPutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no container supplies layout params for the
    // top view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMarketingPutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMarketingPutConfirmBinding>inflateInternal(inflater, R.layout.activity_marketing_put_confirm, null, false, component);
  }

  @NonNull
  public static ActivityMarketingPutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root supplies layout params for the top view, and when attachToRoot is true the new
    // tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMarketingPutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit binding component; the other overloads fill it
    // with the default component.
    return ViewDataBinding.<ActivityMarketingPutConfirmBinding>inflateInternal(inflater, R.layout.activity_marketing_put_confirm, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was inflated elsewhere; if the view already carries a binding, the library
   * returns that one.
   */
  public static ActivityMarketingPutConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarketingPutConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id selects this class's concrete subclass.
    return (ActivityMarketingPutConfirmBinding)bind(component, view, R.layout.activity_marketing_put_confirm);
  }
}
