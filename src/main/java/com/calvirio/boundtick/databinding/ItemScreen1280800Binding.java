/*
 * Gives typed access to the four views of the item_screen_1280_800 layout: a RelativeLayout, two
 * ImageViews and a TextView. A concrete subclass takes them from the inflated tree and passes them
 * to the constructor, which stores each in a public final field. The inflate and bind overloads
 * without a component fetch DataBindingUtil's default component. They forward it to the overloads
 * that call inflateInternal or ViewDataBinding.bind with this layout's id.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public abstract class ItemScreen1280800Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imageVideoPreview;

  @NonNull
  public final TextView tvVideoTip;

  @NonNull
  public final ImageView videoAdd;

  /**
   * The order of the view parameters is container, imageVideoPreview, tvVideoTip and then
   * videoAdd; the subclass's casts must follow it.
   */
  protected ItemScreen1280800Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView imageVideoPreview, TextView tvVideoTip,
      ImageView videoAdd) {
    // The superclass constructor runs first, so these fields are unset until it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageVideoPreview = imageVideoPreview;
    this.tvVideoTip = tvVideoTip;
    this.videoAdd = videoAdd;
  }

  @NonNull
  public static ItemScreen1280800Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemScreen1280800Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScreen1280800Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemScreen1280800Binding>inflateInternal(inflater, R.layout.item_screen_1280_800, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemScreen1280800Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent, when given, supplies layout params; attachToRoot true also adds the root to it.
    return ViewDataBinding.<ItemScreen1280800Binding>inflateInternal(inflater, R.layout.item_screen_1280_800, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemScreen1280800Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScreen1280800Binding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this type.
    return (ItemScreen1280800Binding)bind(component, view, R.layout.item_screen_1280_800);
  }
}
