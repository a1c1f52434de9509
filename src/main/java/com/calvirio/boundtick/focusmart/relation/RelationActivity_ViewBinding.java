/*
 * Connects RelationActivity's view fields to views looked up by id and routes clicks on the back,
 * scan, unbind and confirm views to its onClick through debouncing listeners. The single-argument
 * constructor searches the window's decor view, while the two-argument form searches a given root.
 * Unbind nulls every field, detaches the four click listeners and can run only once.
 */
package com.calvirio.boundtick.focusmart.relation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class RelationActivity_ViewBinding implements Unbinder {
  private RelationActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View titleBackView;
  private View scanView;
  private View unbindView;
  private View confirmView;

  @UiThread
  public RelationActivity_ViewBinding(RelationActivity target) {
    // Uses the whole window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationActivity_ViewBinding(final RelationActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails immediately with a message built from the description string. The view is
    // then cast to the field type and given a click listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mIvTitleBack' and method 'onClick'");
    target.mIvTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to the shared
    // onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onClick'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvRelation = Utils.findRequiredViewAsType(source, R.id.rv_relation, "field 'mRvRelation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_bind_goods_unbind, "field 'mBtBindGoodsUnbind' and method 'onClick'");
    target.mBtBindGoodsUnbind = Utils.castView(view, R.id.bt_bind_goods_unbind, "field 'mBtBindGoodsUnbind'", Button.class);
    unbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_bind_goods_confirm, "field 'mBtBindGoodsConfirm' and method 'onClick'");
    target.mBtBindGoodsConfirm = Utils.castView(view, R.id.bt_bind_goods_confirm, "field 'mBtBindGoodsConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlBindGoodsConfirm = Utils.findRequiredViewAsType(source, R.id.ll_bind_goods_confirm, "field 'mLlBindGoodsConfirm'", LinearLayout.class);
    target.mLlGoodsNull = Utils.findRequiredViewAsType(source, R.id.ll_relation_goods_null, "field 'mLlGoodsNull'", LinearLayout.class);
    target.mLlRelation = Utils.findRequiredViewAsType(source, R.id.ll_relation, "field 'mLlRelation'", LinearLayout.class);
    target.mTvTemplateDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_template_device_name, "field 'mTvTemplateDeviceName'", TextView.class);
    target.mTvTemplateDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_template_device_status, "field 'mTvTemplateDeviceStatus'", TextView.class);
    target.mTvTemplateDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_template_device_id, "field 'mTvTemplateDeviceId'", TextView.class);
    target.mLlTemplateDeviceTag = Utils.findRequiredViewAsType(source, R.id.ll_template_device_tag, "field 'mLlTemplateDeviceTag'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationActivity target = this.target;
    // A second unbind throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleBack = null;
    target.mTvTitle = null;
    target.mRlLayoutTitle = null;
    target.mEtSearch = null;
    target.mIvScan = null;
    target.mRvRelation = null;
    target.mBtBindGoodsUnbind = null;
    target.mBtBindGoodsConfirm = null;
    target.mLlBindGoodsConfirm = null;
    target.mLlGoodsNull = null;
    target.mLlRelation = null;
    target.mTvTemplateDeviceName = null;
    target.mTvTemplateDeviceStatus = null;
    target.mTvTemplateDeviceId = null;
    target.mLlTemplateDeviceTag = null;

    // Detaching the listeners stops the views from holding callbacks into the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    unbindView.setOnClickListener(null);
    unbindView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
