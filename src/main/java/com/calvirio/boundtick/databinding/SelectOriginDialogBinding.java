/*
 * Exposes the views of the select_origin_dialog layout as typed final fields: a title row with a
 * close icon, a divider and two recycler lists. Callers get an instance through one of the inflate
 * overloads or through bind. Each of these routes into the base binding machinery with that one
 * layout resource, and the concrete subclass passes the views to the constructor.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;

public abstract class SelectOriginDialogBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvTag1;

  @NonNull
  public final RecyclerView rvTag2;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses call this, passing views already found in the inflated tree. The base
   * constructor takes the component, the root and the count of observable local fields before the
   * view fields are stored.
   */
  protected SelectOriginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, ImageView ivClose, RecyclerView rvTag1, RecyclerView rvTag2,
      ConstraintLayout topContainer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.ivClose = ivClose;
    this.rvTag1 = rvTag1;
    this.rvTag2 = rvTag2;
    this.topContainer = topContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SelectOriginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, then inflates with no parent and without attaching,
    // so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectOriginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectOriginDialogBinding>inflateInternal(inflater, R.layout.select_origin_dialog, null, false, component);
  }

  @NonNull
  public static SelectOriginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectOriginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectOriginDialogBinding>inflateInternal(inflater, R.layout.select_origin_dialog, root, attachToRoot, component);
  }

  public static SelectOriginDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectOriginDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view; the cast holds only if that view was inflated from
    // select_origin_dialog.
    return (SelectOriginDialogBinding)bind(component, view, R.layout.select_origin_dialog);
  }
}
