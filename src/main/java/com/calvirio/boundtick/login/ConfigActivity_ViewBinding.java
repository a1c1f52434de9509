/*
 * Connects ConfigActivity's view fields and click handler to its layout with ButterKnife. The
 * constructor looks up each view by id in the given root, assigns it to the matching activity
 * field, and attaches debounced click listeners to the back icon, save button and scan link, each
 * forwarding to ConfigActivity.onClick. unbind reverses this by nulling the fields and detaching
 * the listeners, and it may run only once.
 */
package com.calvirio.boundtick.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.view.SquareImageView;

public class ConfigActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ConfigActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View titleBackView;
  private View sysBtnView;
  private View scanView;

  @UiThread
  public ConfigActivity_ViewBinding(ConfigActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView, as the
    // ButterKnife.bind call in ConfigActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigActivity_ViewBinding(final ConfigActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mIvTitleBack' and method 'onClick'");
    target.mIvTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    target.mCbPrisMart = Utils.findRequiredViewAsType(source, R.id.cb_prismart, "field 'mCbPrisMart'", CheckBox.class);
    target.mLlPrisMart = Utils.findRequiredViewAsType(source, R.id.ll_prismart, "field 'mLlPrisMart'", LinearLayout.class);
    target.mEtConfigIpPrisMart = Utils.findRequiredViewAsType(source, R.id.et_config_ip_prismart, "field 'mEtConfigIpPrisMart'", EditText.class);
    target.mEtConfigPortPrisMart = Utils.findRequiredViewAsType(source, R.id.et_config_port_prismart, "field 'mEtConfigPortPrisMart'", EditText.class);
    target.mEtConfigPortalPrisMart = Utils.findRequiredViewAsType(source, R.id.et_config_portal_prismart, "field 'mEtConfigPortalPrisMart'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sys_btn, "field 'mSysBtn' and method 'onClick'");
    target.mSysBtn = Utils.castView(view, R.id.sys_btn, "field 'mSysBtn'", Button.class);
    sysBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onClick'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The QR view must be a SquareImageView in the layout, or the cast fails.
    target.imgQRCode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'imgQRCode'", SquareImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.mIvTitleBack = null;
    target.mTvTitle = null;
    target.mRlLayoutTitle = null;
    target.mCbPrisMart = null;
    target.mLlPrisMart = null;
    target.mEtConfigIpPrisMart = null;
    target.mEtConfigPortPrisMart = null;
    target.mEtConfigPortalPrisMart = null;
    target.mSysBtn = null;
    target.tvScan = null;
    target.imgQRCode = null;

    // Listeners are removed so the views stop forwarding clicks to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    sysBtnView.setOnClickListener(null);
    sysBtnView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
