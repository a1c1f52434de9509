/*
 * Exposes the views of the activity_change_password layout as public final fields: three EditText
 * inputs, one clear icon for each input, their LinearLayout container, a save TextView, and the
 * nested binding of the included title layout. Callers get an instance through the static bind and
 * inflate methods. The overloads without a component add the default one, and the overloads with a
 * component give R.layout.activity_change_password to the base helpers and cast the result.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPswConfirm;

  @NonNull
  public final EditText etPswNew;

  @NonNull
  public final EditText etPswOld;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final ImageView ivConfirmPasswordClear;

  @NonNull
  public final ImageView ivNewPasswordClear;

  @NonNull
  public final ImageView ivOldPasswordClear;

  /**
   * This is a nested binding for the included title layout, not a view, so the title's own views
   * are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvSave;

  /**
   * The Impl subclass is the caller. It passes 1 for _localFieldCount, covering the observed
   * included binding, and supplies views taken from slots that differ from this parameter order,
   * such as etPswConfirm from slot 7.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etPswConfirm, EditText etPswNew, EditText etPswOld,
      LinearLayout inputContainer, ImageView ivConfirmPasswordClear, ImageView ivNewPasswordClear,
      ImageView ivOldPasswordClear, LayoutTitleBinding layoutTitle, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPswConfirm = etPswConfirm;
    this.etPswNew = etPswNew;
    this.etPswOld = etPswOld;
    this.inputContainer = inputContainer;
    this.ivConfirmPasswordClear = ivConfirmPasswordClear;
    this.ivNewPasswordClear = ivNewPasswordClear;
    this.ivOldPasswordClear = ivOldPasswordClear;
    this.layoutTitle = layoutTitle;
    this.tvSave = tvSave;
  }

  /**
   * Adds the default binding component and ends in the same layout-id lookup as the two-argument
   * bind.
   */
  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding type the base class builds, and the cast narrows the
    // result to this class.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityChangePasswordBinding)inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root to a container.
    return (ActivityChangePasswordBinding)inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }
}
