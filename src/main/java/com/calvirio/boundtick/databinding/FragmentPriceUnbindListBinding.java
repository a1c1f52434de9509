/*
 * Exposes the list view and the root linear layout of the price-unbind list layout as final,
 * non-null fields, which a subclass sets once through the protected constructor. Instances come
 * from the inflate overloads, which build R.layout.fragment_price_unbind_list, or from bind, which
 * wraps a view already inflated from that layout.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public abstract class FragmentPriceUnbindListBinding extends ViewDataBinding {
  @NonNull
  public final ListView acSolveLv;

  /**
   * Public here, so callers can reach the containing layout as well as the list.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The parameter named root fills rootLayout and is separate from _root, which the base class
   * keeps as the binding's root view.
   */
  protected FragmentPriceUnbindListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView acSolveLv, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acSolveLv = acSolveLv;
    this.rootLayout = root;
  }

  @NonNull
  public static FragmentPriceUnbindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPriceUnbindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to the parent. With false, the parent only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentPriceUnbindListBinding>inflateInternal(inflater, R.layout.fragment_price_unbind_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPriceUnbindListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, so the root's layout attributes are
    // not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPriceUnbindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPriceUnbindListBinding>inflateInternal(inflater, R.layout.fragment_price_unbind_list, null, false, component);
  }

  public static FragmentPriceUnbindListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPriceUnbindListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind chooses the binding by this layout id, so the cast holds only for a view
    // inflated from fragment_price_unbind_list.
    return (FragmentPriceUnbindListBinding)bind(component, view, R.layout.fragment_price_unbind_list);
  }
}
