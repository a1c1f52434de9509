/*
 * Declares the typed handle for the offline price-change screen and the static entry points that
 * create or find it. Both inflate pairs funnel into inflateInternal with the
 * activity_offline_change_price layout, and both bind calls into the base bind with that same
 * layout. The overloads without a component supply DataBindingUtil's default component.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

/**
 * Binding for activity_offline_change_price: the title bar above the container for the price-
 * change steps.
 */
public abstract class ActivityOfflineChangePriceBinding extends ViewDataBinding {
  /**
   * The container holds the price-change steps, which callers place into it at runtime.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  /**
   * The subclass passes in views already pulled from the inflated tree, in this parameter order.
   */
  protected ActivityOfflineChangePriceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, LayoutTitleBinding layoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.layoutTitle = layoutTitle;
  }

  @NonNull
  public static ActivityOfflineChangePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then uses the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineChangePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineChangePriceBinding>inflateInternal(inflater, R.layout.activity_offline_change_price, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineChangePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineChangePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach. The caller must attach the returned root itself, for
    // example through setContentView.
    return ViewDataBinding.<ActivityOfflineChangePriceBinding>inflateInternal(inflater, R.layout.activity_offline_change_price, null, false, component);
  }

  public static ActivityOfflineChangePriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineChangePriceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_offline_change_price.
    return (ActivityOfflineChangePriceBinding)bind(component, view, R.layout.activity_offline_change_price);
  }
}
