/*
 * Declares the typed handle for the preview screen: the image view, the included title bar and the
 * close text. It also declares the static ways to inflate activity_preview or to find an existing
 * binding for a view. Each overload without a component passes DataBindingUtil's default component
 * to its deprecated counterpart. That counterpart calls inflateInternal, or the base bind, with
 * the activity_preview layout.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

/**
 * Binding for activity_preview, which shows the rendered price-tag image before it is sent.
 */
public abstract class ActivityPreviewBinding extends ViewDataBinding {
  /**
   * Holds the image shown before sending. Callers set its content, since the binding has no
   * expressions.
   */
  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  /**
   * tvClose is exposed so callers can attach the close action.
   */
  @NonNull
  public final TextView tvClose;

  /**
   * The subclass supplies the views from its mapped slots in this order.
   */
  protected ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imagePreview, LayoutTitleBinding layoutTitle, TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePreview = imagePreview;
    this.layoutTitle = layoutTitle;
    this.tvClose = tvClose;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and goes on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned root is not yet in any hierarchy.
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, null, false, component);
  }

  public static ActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from activity_preview. A view from another layout will not yield this
    // type.
    return (ActivityPreviewBinding)bind(component, view, R.layout.activity_preview);
  }
}
