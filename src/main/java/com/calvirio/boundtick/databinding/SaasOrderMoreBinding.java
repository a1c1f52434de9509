/*
 * Gives typed access to a sheet of one store's records: a close ImageView, a RecyclerView for the
 * records and a TextView for the store name. It binds no variables, so callers set the name,
 * attach the list adapter and handle the close click through these fields. inflate builds the tree
 * from R.layout.saas_order_more and bind wraps an existing one. Both go through ViewDataBinding,
 * which constructs the subclass that supplies the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;

/**
 * Binding for saas_order_more, the sheet listing every subscription record of one store.
 */
public abstract class SaasOrderMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvRecordMore;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Views arrive in alphabetical parameter order, and the subclass that builds this object must
   * pass them in that order.
   */
  protected SaasOrderMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, RecyclerView rvRecordMore, TextView tvStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.rvRecordMore = rvRecordMore;
    this.tvStoreName = tvStoreName;
  }

  @NonNull
  public static SaasOrderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SaasOrderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SaasOrderMoreBinding>inflateInternal(inflater, R.layout.saas_order_more, root, attachToRoot, component);
  }

  @NonNull
  public static SaasOrderMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false. The root comes back unattached, and its
   * layout_ attributes have no parent to apply them.
   */
  @NonNull
  @Deprecated
  public static SaasOrderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SaasOrderMoreBinding>inflateInternal(inflater, R.layout.saas_order_more, null, false, component);
  }

  public static SaasOrderMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a root that was inflated from saas_order_more.
   */
  @Deprecated
  public static SaasOrderMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (SaasOrderMoreBinding)bind(component, view, R.layout.saas_order_more);
  }
}
