/*
 * Exposes the single TextView of item_second_level_tag and offers static factories that inflate
 * that layout or wrap a view already inflated from it; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to their deprecated siblings, which hand the layout id
 * to ViewDataBinding.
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
 * Binding for item_second_level_tag, one tag of the second level.
 */
public abstract class ItemSecondLevelTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  protected ItemSecondLevelTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemSecondLevelTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root before
    // the binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSecondLevelTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSecondLevelTagBinding>inflateInternal(inflater, R.layout.item_second_level_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSecondLevelTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no layout params from the root's layout_ attributes,
    // so the caller supplies them when it adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSecondLevelTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSecondLevelTagBinding>inflateInternal(inflater, R.layout.item_second_level_tag, null, false, component);
  }

  public static ItemSecondLevelTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSecondLevelTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_second_level_tag tree; the cast relies on the library
    // returning this layout's binding type for that id.
    return (ItemSecondLevelTagBinding)bind(component, view, R.layout.item_second_level_tag);
  }
}
