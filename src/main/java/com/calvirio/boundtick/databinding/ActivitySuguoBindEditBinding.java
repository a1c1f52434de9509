/*
 * Gives typed access to the views of the activity_suguo_bind_edit layout, holding each located
 * view in a public final field. The inflate overloads end in ViewDataBinding.inflateInternal and
 * bind ends in ViewDataBinding.bind, both with R.layout.activity_suguo_bind_edit. Those without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;

public abstract class ActivitySuguoBindEditBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  /**
   * Binding of the included title layout, whose views are reached through its own fields.
   */
  @NonNull
  public final LayoutTitleBinding layoutContentTitle;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final EditText rightEdit;

  @NonNull
  public final RecyclerView rvGoods;

  /**
   * Stores the views the subclass located; _localFieldCount tells ViewDataBinding how many
   * observed fields to track.
   */
  protected ActivitySuguoBindEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn, LayoutTitleBinding layoutContentTitle, TextView leftTv, EditText rightEdit,
      RecyclerView rvGoods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.layoutContentTitle = layoutContentTitle;
    this.leftTv = leftTv;
    this.rightEdit = rightEdit;
    this.rvGoods = rvGoods;
  }

  /**
   * With attachToRoot true, the root is added to the parent; with false, the parent, if any, only
   * supplies layout params.
   */
  @NonNull
  public static ActivitySuguoBindEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySuguoBindEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySuguoBindEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_suguo_bind_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySuguoBindEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_suguo_bind_edit, null, false, component);
  }

  /**
   * Binds an existing view from this layout with the default component.
   */
  public static ActivitySuguoBindEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuguoBindEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySuguoBindEditBinding)bind(component, view, R.layout.activity_suguo_bind_edit);
  }
}
