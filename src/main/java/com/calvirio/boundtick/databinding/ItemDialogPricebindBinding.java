/*
 * Declares the name and id TextViews of item_dialog_pricebind and the static ways to obtain a
 * binding for it. Every inflate overload ends in the parent's inflateInternal with that layout id,
 * and every bind overload ends in the parent's bind. Callers therefore get this type without
 * naming the subclass. The overloads with no component argument supply
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for item_dialog_pricebind, one goods row with its name and id.
 */
public abstract class ItemDialogPricebindBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemDialogPricebindId;

  @NonNull
  public final TextView itemDialogPricebindName;

  /**
   * Called by the subclass once both views are found; _localFieldCount is handed to the parent
   * unchanged.
   */
  protected ItemDialogPricebindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemDialogPricebindId, TextView itemDialogPricebindName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDialogPricebindId = itemDialogPricebindId;
    this.itemDialogPricebindName = itemDialogPricebindName;
  }

  @NonNull
  public static ItemDialogPricebindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogPricebindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogPricebindBinding>inflateInternal(inflater, R.layout.item_dialog_pricebind, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogPricebindBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogPricebindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDialogPricebindBinding>inflateInternal(inflater, R.layout.item_dialog_pricebind, null, false, component);
  }

  public static ItemDialogPricebindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogPricebindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the parent's result to this type; the layout id tells the parent which
    // layout the view must come from.
    return (ItemDialogPricebindBinding)bind(component, view, R.layout.item_dialog_pricebind);
  }
}
