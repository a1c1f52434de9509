/*
 * Exposes the views of the activity_bind_template1 layout as public final fields: a preview area,
 * text fields for the name, goods count, marketing count and introduction, and a content frame.
 * The title bar is reached through layoutContentTitle, a nested binding rather than a view.
 * Callers get an instance through the static bind and inflate methods. The shorter overloads add
 * the default binding component and call the longer ones, which pass
 * R.layout.activity_bind_template1 to the base helpers.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.view.SquareImageView;

public abstract class ActivityBindTemplate1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutPreview;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SquareImageView iconTemplatePreview;

  /**
   * Holds the included title layout's own binding, so its views are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding layoutContentTitle;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvMarketingCount;

  @NonNull
  public final TextView tvTemplateName;

  /**
   * Only subclasses call this. The Impl class passes 1 for _localFieldCount, the one observed slot
   * being the included title binding, and hands in views it has already found in the inflated
   * tree.
   */
  protected ActivityBindTemplate1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutPreview, FrameLayout content, ImageView icon,
      SquareImageView iconTemplatePreview, LayoutTitleBinding layoutContentTitle,
      TextView tvGoodsCount, TextView tvIntroduce, TextView tvMarketingCount,
      TextView tvTemplateName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutPreview = constraintLayoutPreview;
    this.content = content;
    this.icon = icon;
    this.iconTemplatePreview = iconTemplatePreview;
    this.layoutContentTitle = layoutContentTitle;
    this.tvGoodsCount = tvGoodsCount;
    this.tvIntroduce = tvIntroduce;
    this.tvMarketingCount = tvMarketingCount;
    this.tvTemplateName = tvTemplateName;
  }

  /**
   * Uses the default binding component, so both bind overloads end in the same layout-id lookup.
   */
  public static ActivityBindTemplate1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindTemplate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindTemplate1Binding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the base class pick the binding type for this view before the
    // cast narrows it.
    return (ActivityBindTemplate1Binding)bind(component, view, R.layout.activity_bind_template1);
  }

  @Deprecated
  @NonNull
  public static ActivityBindTemplate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBindTemplate1Binding)inflateInternal(inflater, R.layout.activity_bind_template1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindTemplate1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindTemplate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return (ActivityBindTemplate1Binding)inflateInternal(inflater, R.layout.activity_bind_template1, null, false, component);
  }
}
