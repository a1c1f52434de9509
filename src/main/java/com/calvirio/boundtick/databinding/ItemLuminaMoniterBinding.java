/*
 * Exposes the views of the item_lumina_moniter layout as final fields: a preview container, a
 * LuminaMonitorPreview and three TextViews. Static methods create or attach a binding for that
 * layout. Callers either inflate the layout through LayoutInflater or wrap an existing root with
 * bind. In both cases the non-deprecated overloads take DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those overloads pass R.layout.item_lumina_moniter to the
 * base class helpers and cast the returned binding.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.view.LuminaMonitorPreview;

public abstract class ItemLuminaMoniterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout previewContainer;

  @NonNull
  public final LuminaMonitorPreview monitorPreview;

  @NonNull
  public final TextView deviceIdView;

  @NonNull
  public final TextView goodsNameView;

  @NonNull
  public final TextView stateView;

  /**
   * The subclass passes the views in this fixed order; swapping two TextView arguments would
   * compile but wire deviceIdView, goodsNameView and stateView to the wrong views.
   */
  protected ItemLuminaMoniterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout previewContainer, LuminaMonitorPreview monitorPreview, TextView deviceIdView,
      TextView goodsNameView, TextView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewContainer = previewContainer;
    this.monitorPreview = monitorPreview;
    this.deviceIdView = deviceIdView;
    this.goodsNameView = goodsNameView;
    this.stateView = stateView;
  }

  /**
   * Attaches to an existing root view from this layout using the default component.
   */
  public static ItemLuminaMoniterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLuminaMoniterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLuminaMoniterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLuminaMoniterBinding)bind(component, view, R.layout.item_lumina_moniter);
  }

  @Deprecated
  @NonNull
  public static ItemLuminaMoniterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root at once, so a list adapter
    // should pass false and let the list attach it.
    return (ItemLuminaMoniterBinding)inflateInternal(inflater, R.layout.item_lumina_moniter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLuminaMoniterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLuminaMoniterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root's layout attributes are not applied as layout params until it is
    // added to a container.
    return (ItemLuminaMoniterBinding)inflateInternal(inflater, R.layout.item_lumina_moniter, null, false, component);
  }
}
