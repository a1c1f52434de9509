/*
 * Holds typed references to the views of the publish-template screen layout, with the included
 * title layout kept as its own binding. Static factory methods inflate that layout or bind an
 * existing view tree of it. The fields are final and assigned once by the constructor, which a
 * subclass calls after locating the views. Every inflate overload ends in the same library call
 * with the layout resource and varies only parent, attach flag and binding component.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;
import com.youth.banner.Banner;

public abstract class ActivityPublishTemplateBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnUse;

  /**
   * The title include is kept as a binding object, and its views are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding layoutContentTitle;

  @NonNull
  public final LinearLayout llBindSelect;

  @NonNull
  public final LinearLayout llTemplateInfo;

  @NonNull
  public final RadioButton rbBind;

  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final RadioButton rbUnbind;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvModelSpace;

  @NonNull
  public final TextView tvTemplateName;

  /**
   * The local field count is handed to the parent class. The thirteen view arguments are stored as
   * given, in declared order.
   */
  protected ActivityPublishTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, Button btnUse, LayoutTitleBinding layoutContentTitle,
      LinearLayout llBindSelect, LinearLayout llTemplateInfo, RadioButton rbBind,
      RadioGroup rbGroup, RadioButton rbUnbind, ScrollView svContent, TextView tvGoodsCount,
      TextView tvMarket, TextView tvModelSpace, TextView tvTemplateName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnUse = btnUse;
    this.layoutContentTitle = layoutContentTitle;
    this.llBindSelect = llBindSelect;
    this.llTemplateInfo = llTemplateInfo;
    this.rbBind = rbBind;
    this.rbGroup = rbGroup;
    this.rbUnbind = rbUnbind;
    this.svContent = svContent;
    this.tvGoodsCount = tvGoodsCount;
    this.tvMarket = tvMarket;
    this.tvModelSpace = tvModelSpace;
    this.tvTemplateName = tvTemplateName;
  }

  @NonNull
  public static ActivityPublishTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent is given and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishTemplateBinding>inflateInternal(inflater, R.layout.activity_publish_template, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPublishTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent and returns its binding, typed by
    // the type argument.
    return ViewDataBinding.<ActivityPublishTemplateBinding>inflateInternal(inflater, R.layout.activity_publish_template, root, attachToRoot, component);
  }

  public static ActivityPublishTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout, since the library chooses
    // the binding by the layout id.
    return (ActivityPublishTemplateBinding)bind(component, view, R.layout.activity_publish_template);
  }
}
