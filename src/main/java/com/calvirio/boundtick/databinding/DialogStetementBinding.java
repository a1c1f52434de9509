/*
 * Typed holder for the two buttons and two text views of dialog_stetement, with static factories
 * that inflate or bind that layout. The inflate overloads without a component pass the default one
 * to the deprecated overloads, which call ViewDataBinding.inflateInternal with this layout id. A
 * concrete subclass fills the final fields once, through the protected constructor.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

/**
 * Binding for dialog_stetement, the service agreement and privacy dialog.
 */
public abstract class DialogStetementBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvAlertContent;

  @NonNull
  public final TextView tvAlertName;

  /**
   * Takes views already located in the inflated tree. Parameters are in alphabetical order, and
   * the two TextViews share a type, so callers must match them by name.
   */
  protected DialogStetementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnOk, TextView tvAlertContent, TextView tvAlertName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvAlertContent = tvAlertContent;
    this.tvAlertName = tvAlertName;
  }

  @NonNull
  public static DialogStetementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies whatever default component DataBindingUtil holds, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStetementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the dialog root stays
    // without a parent.
    return ViewDataBinding.<DialogStetementBinding>inflateInternal(inflater, R.layout.dialog_stetement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStetementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStetementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout attributes on the XML root are not resolved against any
    // container.
    return ViewDataBinding.<DialogStetementBinding>inflateInternal(inflater, R.layout.dialog_stetement, null, false, component);
  }

  public static DialogStetementBinding bind(@NonNull View view) {
    // Binds an existing dialog_stetement tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStetementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_stetement; the base result is cast to this
    // type.
    return (DialogStetementBinding)bind(component, view, R.layout.dialog_stetement);
  }
}
