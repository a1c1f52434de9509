/*
 * Gives typed access to the views of the activity_search_lumina layout, with the constructor
 * storing each located view in a public final field. The static inflate overloads lead to
 * ViewDataBinding.inflateInternal and bind leads to ViewDataBinding.bind, both with
 * R.layout.activity_search_lumina. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;

public abstract class ActivitySearchLuminaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clReload;

  @NonNull
  public final ImageView ivImg;

  /**
   * Nested binding for the included title layout rather than a View.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llConfigProgress;

  @NonNull
  public final LinearLayout llTableTitle;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final ConstraintLayout sendContainer;

  @NonNull
  public final TextView tvSend;

  /**
   * Only stores views already located by the subclass; _localFieldCount goes to ViewDataBinding,
   * which sizes its table of observed fields from it.
   */
  protected ActivitySearchLuminaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clReload, ImageView ivImg, LayoutTitleBinding layoutTitle,
      LinearLayout llConfigProgress, LinearLayout llTableTitle, RecyclerView rvDeviceList,
      ConstraintLayout sendContainer, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clReload = clReload;
    this.ivImg = ivImg;
    this.layoutTitle = layoutTitle;
    this.llConfigProgress = llConfigProgress;
    this.llTableTitle = llTableTitle;
    this.rvDeviceList = rvDeviceList;
    this.sendContainer = sendContainer;
    this.tvSend = tvSend;
  }

  /**
   * With attachToRoot true, the new root is added to the given parent; with false, the parent only
   * supplies layout params.
   */
  @NonNull
  public static ActivitySearchLuminaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchLuminaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchLuminaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_lumina, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySearchLuminaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view stands alone without parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_lumina, null, false, component);
  }

  /**
   * Returns the binding for a view inflated from R.layout.activity_search_lumina, using the
   * default component.
   */
  public static ActivitySearchLuminaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchLuminaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchLuminaBinding)bind(component, view, R.layout.activity_search_lumina);
  }
}
