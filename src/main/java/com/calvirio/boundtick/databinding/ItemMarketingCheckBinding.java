/*
 * Gives typed access to the six views of the item_marketing_check layout: an EditText, three
 * ImageViews and two TextViews. A concrete subclass pulls these views from the inflated tree and
 * passes them into the constructor, which stores each one in a public final field. Each inflate
 * and bind overload without a component fetches the default component from DataBindingUtil and
 * forwards it to the overload that takes one. That overload then calls inflateInternal or
 * ViewDataBinding.bind with this layout's id.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public abstract class ItemMarketingCheckBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMaterialTime;

  @NonNull
  public final ImageView imgMaterialDelete;

  @NonNull
  public final ImageView imgMaterialPreview;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvMaterialName;

  @NonNull
  public final TextView tvMaterialTime;

  /**
   * The parameter order here is what the subclass must follow when it casts its mapped views; for
   * example, the first view argument must be the EditText.
   */
  protected ItemMarketingCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMaterialTime, ImageView imgMaterialDelete, ImageView imgMaterialPreview,
      ImageView ivPreview, TextView tvMaterialName, TextView tvMaterialTime) {
    // The superclass keeps the root and the observed-field count, and these fields are assigned
    // only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.etMaterialTime = etMaterialTime;
    this.imgMaterialDelete = imgMaterialDelete;
    this.imgMaterialPreview = imgMaterialPreview;
    this.ivPreview = ivPreview;
    this.tvMaterialName = tvMaterialName;
    this.tvMaterialTime = tvMaterialTime;
  }

  @NonNull
  public static ItemMarketingCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMarketingCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMarketingCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMarketingCheckBinding>inflateInternal(inflater, R.layout.item_marketing_check, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemMarketingCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to the given parent during inflation.
    return ViewDataBinding.<ItemMarketingCheckBinding>inflateInternal(inflater, R.layout.item_marketing_check, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from this layout; the layout id is passed along so the matching
   * binding is built and then cast to this type.
   */
  public static ItemMarketingCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMarketingCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMarketingCheckBinding)bind(component, view, R.layout.item_marketing_check);
  }
}
