/*
 * Gives typed access to four views of the item_goods_price_expand layout: a divider, an edit
 * field, a name label and a selection label. Static factories inflate that layout or bind a view
 * already inflated from it. Overloads without a component argument substitute DataBindingUtil's
 * default component and delegate to the deprecated versions. Those versions call ViewDataBinding
 * with the item_goods_price_expand layout id and cast the result. Only the protected constructor
 * assigns the fields, so a subclass supplies the views.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.view.EnableEditText;

public abstract class ItemGoodsPriceExpandBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final EnableEditText expandValueEdit;

  @NonNull
  public final TextView expandNameText;

  @NonNull
  public final TextView selectValueText;

  /**
   * The divider is typed as a plain View; the parameters follow the field order.
   */
  protected ItemGoodsPriceExpandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerView, EnableEditText etGoodsPriceExpandValue,
      TextView tvGoodsPriceExpand, TextView tvSelectValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.expandValueEdit = etGoodsPriceExpandValue;
    this.expandNameText = tvGoodsPriceExpand;
    this.selectValueText = tvSelectValue;
  }

  public static ItemGoodsPriceExpandBinding bind(@NonNull View view) {
    // The default component is whatever DataBindingUtil currently holds, possibly null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoodsPriceExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsPriceExpandBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for the given view, so that view must come from
    // item_goods_price_expand.
    return (ItemGoodsPriceExpandBinding)bind(component, view, R.layout.item_goods_price_expand);
  }

  @Deprecated
  @NonNull
  public static ItemGoodsPriceExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the tree stays detached.
    return (ItemGoodsPriceExpandBinding)inflateInternal(inflater, R.layout.item_goods_price_expand, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsPriceExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsPriceExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false give a detached root with no container layout params.
    return (ItemGoodsPriceExpandBinding)inflateInternal(inflater, R.layout.item_goods_price_expand, null, false, component);
  }
}
