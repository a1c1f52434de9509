/*
 * Connects LoginActivity's bound fields to the views of its layout: each field is looked up by id
 * in a root view and cast to its declared type, and btn_login gets a debouncing click listener
 * that forwards to LoginActivity.onClick. The one-argument constructor uses the window's decor
 * view as that root. unbind reverses all of it, nulling every field and removing the button
 * listener, and may run only once.
 */
package com.calvirio.boundtick.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as already cleared.
   */
  private LoginActivity activity;

  /**
   * Held only so unbind can detach the click listener from the login button.
   */
  private View view2131230865;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity activity, View source) {
    this.activity = activity;

    // A missing id or a view of another type fails here, at bind time, rather than later when the
    // field is used.
    activity.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    activity.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    activity.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    activity.mCbAutoLogin = Utils.findRequiredViewAsType(source, R.id.cb_auto_login, "field 'mCbAutoLogin'", CheckBox.class);
    activity.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'mCbAgreement'", CheckBox.class);
    activity.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    activity.mIvAccountClear = Utils.findRequiredViewAsType(source, R.id.iv_account_clear, "field 'mIvAccountClear'", ImageView.class);
    activity.mIvAccountExpend = Utils.findRequiredViewAsType(source, R.id.iv_account_expend, "field 'mIvAccountExpend'", ImageView.class);
    activity.mIvPasswordClear = Utils.findRequiredViewAsType(source, R.id.iv_password_clear, "field 'mIvPasswordClear'", ImageView.class);
    activity.mIvChangeInputType = Utils.findRequiredViewAsType(source, R.id.iv_change_input_type, "field 'mIvChangeInputType'", ImageView.class);
    activity.mIvSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    activity.mRlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'mRlAccount'", RelativeLayout.class);
    activity.mTvSupperApp = Utils.findRequiredViewAsType(source, R.id.tv_supper_app, "field 'mTvSupperApp'", TextView.class);
    view2131230865 = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    // The debouncing listener drops repeated taps in quick succession, so one burst of taps does
    // not start several login attempts.
    view2131230865.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity activity = this.activity;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mEtAccount = null;
    activity.mEtPassword = null;
    activity.tvVersion = null;
    activity.mCbAutoLogin = null;
    activity.mCbAgreement = null;
    activity.mTvAgreement = null;
    activity.mIvAccountClear = null;
    activity.mIvAccountExpend = null;
    activity.mIvPasswordClear = null;
    activity.mIvChangeInputType = null;
    activity.mIvSetting = null;
    activity.mRlAccount = null;
    activity.mTvSupperApp = null;

    // Removing the listener stops the button from calling into the activity after unbinding.
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
  }
}
