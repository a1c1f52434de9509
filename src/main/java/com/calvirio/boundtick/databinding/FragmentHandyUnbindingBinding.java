/*
 * Holds the three views of R.layout.fragment_handy_unbinding as public final fields and provides
 * inflate and bind methods that return a binding for that layout.
 * FragmentHandyUnbindingBindingImpl finds the views and passes them in as btn, leftTv and
 * rightEdit. Every inflate path ends in ViewDataBinding.inflateInternal, and every bind path ends
 * in ViewDataBinding.bind.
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

/**
 * Binding for fragment_handy_unbinding: the price-tag id input with its label and scan button.
 */
public abstract class FragmentHandyUnbindingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btn;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final EditText rightEdit;

  /**
   * The parameters run btn, leftTv, rightEdit. FragmentHandyUnbindingBindingImpl passes views by
   * position, so a change in order here must be made there too.
   */
  protected FragmentHandyUnbindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btn, TextView leftTv, EditText rightEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.leftTv = leftTv;
    this.rightEdit = rightEdit;
  }

  @NonNull
  public static FragmentHandyUnbindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHandyUnbindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root; a non-null root also supplies the layout
    // params.
    return ViewDataBinding.<FragmentHandyUnbindingBinding>inflateInternal(inflater, R.layout.fragment_handy_unbinding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHandyUnbindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHandyUnbindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached: no parent and no attach.
    return ViewDataBinding.<FragmentHandyUnbindingBinding>inflateInternal(inflater, R.layout.fragment_handy_unbinding, null, false, component);
  }

  public static FragmentHandyUnbindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHandyUnbindingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHandyUnbindingBinding)bind(component, view, R.layout.fragment_handy_unbinding);
  }
}
