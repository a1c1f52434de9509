/*
 * Connects BindGoodsActivity's view fields to the views in its layout, and sends clicks on four of
 * those views to the activity's onClick. The one-argument constructor searches the window's decor
 * view. The two-argument constructor finds each required view by id, casts it and stores it on the
 * target. It also keeps the four clickable views so that unbind can detach their listeners later.
 * unbind nulls every bound field and removes those listeners, and each binding may be unbound only
 * once.
 */
package com.calvirio.boundtick.focusmart.bindGood;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;

public class BindGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and that null is how a second unbind call
   * is detected.
   */
  private BindGoodsActivity target;

  /**
   * This and the next three View fields exist only so unbind can remove the click listener each
   * one was given.
   */
  private View viewTitleBack;

  private View viewScan;

  private View viewUnbind;

  private View viewConfirm;

  @UiThread
  public BindGoodsActivity_ViewBinding(BindGoodsActivity target) {
    // The search root is the decor view, so setContentView must have run before this point, or the
    // required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindGoodsActivity_ViewBinding(final BindGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source. The description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mIvTitleBack' and method 'onClick'");
    target.mIvTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    viewTitleBack = view;
    // Each of the four clickable views forwards to the same target.onClick, so that method has to
    // tell them apart by the view it receives. The debouncing listener drops a click that arrives
    // while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, and it throws if the view
    // is missing or has a different type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onClick'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvBindGoods = Utils.findRequiredViewAsType(source, R.id.rv_bind_goods, "field 'mRvBindGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_bind_goods_unbind, "field 'mBtBindGoodsUnbind' and method 'onClick'");
    target.mBtBindGoodsUnbind = Utils.castView(view, R.id.bt_bind_goods_unbind, "field 'mBtBindGoodsUnbind'", Button.class);
    viewUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_bind_goods_confirm, "field 'mBtBindGoodsConfirm' and method 'onClick'");
    target.mBtBindGoodsConfirm = Utils.castView(view, R.id.bt_bind_goods_confirm, "field 'mBtBindGoodsConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlBindGoodsConfirm = Utils.findRequiredViewAsType(source, R.id.ll_bind_goods_confirm, "field 'mLlBindGoodsConfirm'", LinearLayout.class);
    target.mLlBindGoods = Utils.findRequiredViewAsType(source, R.id.ll_bind_goods, "field 'mLlBindGoods'", LinearLayout.class);
    target.mLlBindGoodsNull = Utils.findRequiredViewAsType(source, R.id.ll_bind_goods_null, "field 'mLlBindGoodsNull'", LinearLayout.class);
    target.mLlGoodsShow = Utils.findRequiredViewAsType(source, R.id.ll_bind_goods_show, "field 'mLlGoodsShow'", LinearLayout.class);
    target.mRlGoodsShow = Utils.findRequiredViewAsType(source, R.id.rl_bind_goods_show, "field 'mRlGoodsShow'", RelativeLayout.class);
    target.mFlBindGoods = Utils.findRequiredViewAsType(source, R.id.fl_bind_goods, "field 'mFlBindGoods'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindGoodsActivity target = this.target;
    // Failing loudly here catches a double unbind instead of letting it pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so even a call that fails partway counts as
    // already unbound.
    this.target = null;

    target.mIvTitleBack = null;
    target.mTvTitle = null;
    target.mRlLayoutTitle = null;
    target.mEtSearch = null;
    target.mIvScan = null;
    target.mRvBindGoods = null;
    target.mBtBindGoodsUnbind = null;
    target.mBtBindGoodsConfirm = null;
    target.mLlBindGoodsConfirm = null;
    target.mLlBindGoods = null;
    target.mLlBindGoodsNull = null;
    target.mLlGoodsShow = null;
    target.mRlGoodsShow = null;
    target.mFlBindGoods = null;

    // Removing the listeners stops these views from holding anonymous listeners that still
    // reference the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewUnbind.setOnClickListener(null);
    viewUnbind = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
