/*
 * Holds the views of R.layout.fragment_input_goods as public final fields and provides static
 * inflate and bind methods that produce a binding for that layout. FragmentInputGoodsBindingImpl
 * finds the views and passes them to the protected constructor. That constructor's parameters are
 * in alphabetical order of name, and they must stay in step with the Impl's call. The short
 * inflate and bind forms add DataBindingUtil's default component and delegate to the deprecated
 * forms, which end in ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
import com.calvirio.boundtick.focusmanager.render.RenderFrameLayout;

/**
 * Binding for fragment_input_goods, where goods for an offline price change are entered against
 * the chosen template.
 */
public abstract class FragmentInputGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconTemplatePreview;

  @NonNull
  public final LinearLayout llParent;

  /**
   * This field is typed as the project's RenderFrameLayout rather than a plain FrameLayout, so the
   * layout must declare that class at render_frame_layout or the cast during construction fails.
   */
  @NonNull
  public final RenderFrameLayout renderFrameLayout;

  @NonNull
  public final RecyclerView rvBindGoodsCount;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvToSend;

  protected FragmentInputGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconTemplatePreview, LinearLayout llParent, RenderFrameLayout renderFrameLayout,
      RecyclerView rvBindGoodsCount, TextView tvGoodsCount, TextView tvPre, TextView tvPreview,
      TextView tvTemplateName, TextView tvToSend) {
    // Stores each view exactly as given; this class does no lookup in the tree itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconTemplatePreview = iconTemplatePreview;
    this.llParent = llParent;
    this.renderFrameLayout = renderFrameLayout;
    this.rvBindGoodsCount = rvBindGoodsCount;
    this.tvGoodsCount = tvGoodsCount;
    this.tvPre = tvPre;
    this.tvPreview = tvPreview;
    this.tvTemplateName = tvTemplateName;
    this.tvToSend = tvToSend;
  }

  @NonNull
  public static FragmentInputGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root; a non-null root also supplies the
    // layout params.
    return ViewDataBinding.<FragmentInputGoodsBinding>inflateInternal(inflater, R.layout.fragment_input_goods, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInputGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is returned unattached.
    return ViewDataBinding.<FragmentInputGoodsBinding>inflateInternal(inflater, R.layout.fragment_input_goods, null, false, component);
  }

  public static FragmentInputGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInputGoodsBinding)bind(component, view, R.layout.fragment_input_goods);
  }
}
