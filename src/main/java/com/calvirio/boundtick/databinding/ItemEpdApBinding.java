/*
 * Holds typed references to the three views of the item_epd_ap layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Every factory ends
 * in a ViewDataBinding call keyed by R.layout.item_epd_ap, and the overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class ItemEpdApBinding extends ViewDataBinding {
  @NonNull
  public final TextView apName;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final View infoView;

  /**
   * The views are assigned once here and the fields are final, so a binding keeps pointing at the
   * same views for its whole life.
   */
  protected ItemEpdApBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView apName, TextView delete, View textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apName = apName;
    this.deleteButton = delete;
    this.infoView = textView7;
  }

  @NonNull
  public static ItemEpdApBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEpdApBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and without attaching it, so the caller must add the
    // returned root to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEpdApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEpdApBinding>inflateInternal(inflater, R.layout.item_epd_ap, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemEpdApBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemEpdApBinding>inflateInternal(inflater, R.layout.item_epd_ap, null, false, component);
  }

  public static ItemEpdApBinding bind(@NonNull View view) {
    // Reuses the views of an existing hierarchy instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEpdApBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEpdApBinding)bind(component, view, R.layout.item_epd_ap);
  }
}
