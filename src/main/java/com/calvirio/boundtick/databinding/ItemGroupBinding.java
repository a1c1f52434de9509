/*
 * Declares typed view references for the item_group layout, plus static entry points that either
 * inflate that layout or attach to a view already inflated from it. Every entry point returns the
 * result cast to this type. The short overloads fill in DataBindingUtil's default component and
 * forward to the deprecated overloads, which call the ViewDataBinding helpers with
 * R.layout.item_group. A concrete subclass supplies the two TextViews through the protected
 * constructor.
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

public abstract class ItemGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView nameView;

  protected ItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countView, TextView nameView) {
    // The local field count goes to the base class, which keeps one observer slot per observable
    // field of the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = countView;
    this.nameView = nameView;
  }

  /**
   * Wraps a view that is already inflated from item_group instead of inflating a new one.
   */
  public static ItemGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGroupBinding)bind(component, view, R.layout.item_group);
  }

  @Deprecated
  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemGroupBinding)inflateInternal(inflater, R.layout.item_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and its
    // layout attributes are not turned into parent layout params.
    return (ItemGroupBinding)inflateInternal(inflater, R.layout.item_group, null, false, component);
  }
}
