/*
 * Exposes the views of the account_item layout as typed final fields, ivClose and tvAccountName,
 * and gives static ways to get an instance from an inflater or from a view that already exists.
 * The one- and three-argument forms fill in the default binding component and pass the call on to
 * the forms that take a component, which call the ViewDataBinding helpers with
 * R.layout.account_item and cast the result.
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

public abstract class AccountItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAccountName;

  protected AccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvAccountName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvAccountName = tvAccountName;
  }

  public static AccountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding type to build for the view; the cast
    // narrows the general ViewDataBinding it returns.
    return (AccountItemBinding)bind(component, view, R.layout.account_item);
  }

  @Deprecated
  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AccountItemBinding)inflateInternal(inflater, R.layout.account_item, root, attachToRoot, component);
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new view detached, with no layout params
    // taken from a container.
    return (AccountItemBinding)inflateInternal(inflater, R.layout.account_item, null, false, component);
  }
}
