/*
 * Exposes the seven views of item_screen_270_480 as final fields and offers static factories that
 * either inflate that layout or wrap a view already inflated from it. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated sibling, which
 * hands the layout id to ViewDataBinding, so all of them end in the library's inflate or bind
 * path.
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

/**
 * Binding for item_screen_270_480, a 270x480 screen page with a video slot and an image slot.
 */
public abstract class ItemScreen270480Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView leftVideoImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView tvImageTip;

  @NonNull
  public final TextView tvVideoTip;

  @NonNull
  public final ImageView videoAdd;

  /**
   * Takes views already found by the subclass; _localFieldCount goes straight to ViewDataBinding,
   * which sizes its table of observed fields from it.
   */
  protected ItemScreen270480Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView imageAdd, ImageView leftVideoImage, ImageView rightImage,
      TextView tvImageTip, TextView tvVideoTip, ImageView videoAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageAdd = imageAdd;
    this.leftVideoImage = leftVideoImage;
    this.rightImage = rightImage;
    this.tvImageTip = tvImageTip;
    this.tvVideoTip = tvVideoTip;
    this.videoAdd = videoAdd;
  }

  @NonNull
  public static ItemScreen270480Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root before
    // the binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScreen270480Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScreen270480Binding>inflateInternal(inflater, R.layout.item_screen_270_480, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScreen270480Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no layout params from the root's layout_ attributes,
    // so the caller supplies them when it adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScreen270480Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemScreen270480Binding>inflateInternal(inflater, R.layout.item_screen_270_480, null, false, component);
  }

  public static ItemScreen270480Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScreen270480Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_screen_270_480 tree; the cast relies on the library
    // returning this layout's binding type for that id.
    return (ItemScreen270480Binding)bind(component, view, R.layout.item_screen_270_480);
  }
}
