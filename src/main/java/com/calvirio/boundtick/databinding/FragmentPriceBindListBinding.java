/*
 * Holds a typed reference to the single list view of the price-bind list layout, which a subclass
 * sets once through the protected constructor. The inflate overloads build the layout from
 * R.layout.fragment_price_bind_list, either under an optional parent or with none. bind instead
 * wraps a view that was already inflated from that layout.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public abstract class FragmentPriceBindListBinding extends ViewDataBinding {
  @NonNull
  public final ListView priceBindLv;

  /**
   * A subclass supplies the list view found in the layout; _localFieldCount is the number of
   * observable objects the base class tracks.
   */
  protected FragmentPriceBindListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView priceBindLv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceBindLv = priceBindLv;
  }

  @NonNull
  public static FragmentPriceBindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPriceBindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to the parent. With false, the parent only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentPriceBindListBinding>inflateInternal(inflater, R.layout.fragment_price_bind_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPriceBindListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied against a container; pass a
    // parent to the three-argument overload when one exists.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPriceBindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPriceBindListBinding>inflateInternal(inflater, R.layout.fragment_price_bind_list, null, false, component);
  }

  public static FragmentPriceBindListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPriceBindListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding by this layout id, so the cast holds only for a view
    // inflated from fragment_price_bind_list.
    return (FragmentPriceBindListBinding)bind(component, view, R.layout.fragment_price_bind_list);
  }
}
