/*
 * Abstract binding for the activity_template_skin layout. It holds final references to the
 * layout's views and to its included title binding. Static factories inflate or bind that layout
 * through `ViewDataBinding`. The overloads without a component fill in `DataBindingUtil`'s default
 * component and delegate to the deprecated overloads that take one explicitly. The constructor
 * only stores what a concrete subclass passes in after locating the views.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;

public abstract class ActivityTemplateSkinBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final View gapLine;

  @NonNull
  public final ImageView imgTemplate;

  /**
   * Binding object of the included title layout rather than a view; the title's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutTitleBinding layoutIncludeTitle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvMineSkin;

  @NonNull
  public final RecyclerView rvSkinName;

  @NonNull
  public final RecyclerView rvSkinNameUnbind;

  @NonNull
  public final TextView tvLookMaterial;

  @NonNull
  public final TextView tvMineSkin;

  @NonNull
  public final TextView tvNameBind;

  @NonNull
  public final TextView tvNameUnbind;

  @NonNull
  public final TextView tvTemplateName;

  /**
   * `_localFieldCount` is the number of observable fields the subclass tracks; the implementation
   * passes 1, for the included title binding.
   */
  protected ActivityTemplateSkinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, TextView btnPreview, View gapLine, ImageView imgTemplate,
      LayoutTitleBinding layoutIncludeTitle, LinearLayout linearLayout, RecyclerView rvMineSkin,
      RecyclerView rvSkinName, RecyclerView rvSkinNameUnbind, TextView tvLookMaterial,
      TextView tvMineSkin, TextView tvNameBind, TextView tvNameUnbind, TextView tvTemplateName) {
    // The base class must be constructed before any field assignment; each field is final and set
    // exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnPreview = btnPreview;
    this.gapLine = gapLine;
    this.imgTemplate = imgTemplate;
    this.layoutIncludeTitle = layoutIncludeTitle;
    this.linearLayout = linearLayout;
    this.rvMineSkin = rvMineSkin;
    this.rvSkinName = rvSkinName;
    this.rvSkinNameUnbind = rvSkinNameUnbind;
    this.tvLookMaterial = tvLookMaterial;
    this.tvMineSkin = tvMineSkin;
    this.tvNameBind = tvNameBind;
    this.tvNameUnbind = tvNameUnbind;
    this.tvTemplateName = tvTemplateName;
  }

  @NonNull
  public static ActivityTemplateSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With `attachToRoot` true the inflated tree is added to `root`; with false, `root` only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTemplateSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemplateSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every inflate overload produces this layout and no other.
    return ViewDataBinding.<ActivityTemplateSkinBinding>inflateInternal(inflater, R.layout.activity_template_skin, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTemplateSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned binding's root view into a
    // container itself.
    return ViewDataBinding.<ActivityTemplateSkinBinding>inflateInternal(inflater, R.layout.activity_template_skin, null, false, component);
  }

  public static ActivityTemplateSkinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTemplateSkinBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so `view` is expected to be the root of an
    // activity_template_skin layout.
    return (ActivityTemplateSkinBinding)bind(component, view, R.layout.activity_template_skin);
  }
}
