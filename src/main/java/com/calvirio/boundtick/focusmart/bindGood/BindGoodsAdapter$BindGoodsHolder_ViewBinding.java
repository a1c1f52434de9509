/*
 * Looks up thirteen views of one goods row by id and assigns them to the fields of
 * BindGoodsAdapter.BindGoodsHolder. unbind nulls those fields again. Unlike the activity binding,
 * it attaches no listeners, because the adapter sets click handling itself on every bind.
 */
package com.calvirio.boundtick.focusmart.bindGood;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.view.EasySwipeMenuLayout;

public class BindGoodsAdapter$BindGoodsHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null to reject a second call.
   */
  private BindGoodsAdapter.BindGoodsHolder target;

  /**
   * source is the row's item view. Every lookup below throws if its id is missing or its view has
   * another type, so the row layout must contain all thirteen views.
   */
  @UiThread
  public BindGoodsAdapter$BindGoodsHolder_ViewBinding(BindGoodsAdapter.BindGoodsHolder target,
      View source) {
    this.target = target;

    target.mIvItemBindGoods = Utils.findRequiredViewAsType(source, R.id.iv_item_bind_goods, "field 'mIvItemBindGoods'", ImageView.class);
    target.mTvItemBindGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_item_bind_goods_name, "field 'mTvItemBindGoodsName'", TextView.class);
    target.mTvItemBindGoodsSku = Utils.findRequiredViewAsType(source, R.id.tv_item_bind_goods_sku, "field 'mTvItemBindGoodsSku'", TextView.class);
    target.mTvGoodsX = Utils.findRequiredViewAsType(source, R.id.tv_item_bind_goods_x, "field 'mTvGoodsX'", TextView.class);
    target.mTvGoodsOrder = Utils.findRequiredViewAsType(source, R.id.tv_item_bind_goods_order, "field 'mTvGoodsOrder'", TextView.class);
    target.mTvGoodsY = Utils.findRequiredViewAsType(source, R.id.tv_item_bind_goods_y, "field 'mTvGoodsY'", TextView.class);
    target.mIvItemBindGoodsSlide = Utils.findRequiredViewAsType(source, R.id.iv_item_bind_goods_slide, "field 'mIvItemBindGoodsSlide'", ImageView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
    target.mTvItemBindGoodsUpdate = Utils.findRequiredViewAsType(source, R.id.tv_item_bind_goods_update, "field 'mTvItemBindGoodsUpdate'", TextView.class);
    target.mTvItemBindGoodsUnbind = Utils.findRequiredViewAsType(source, R.id.tv_item_bind_goods_unbind, "field 'mTvItemBindGoodsUnbind'", TextView.class);
    target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'mLayoutRight'", LinearLayout.class);
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.ll_bind_goods_item, "field 'mLayoutItem'", LinearLayout.class);
    // The adapter calls openRight on this swipe layout when the slide icon is tapped.
    target.mEsmGoods = Utils.findRequiredViewAsType(source, R.id.esm_bind_goods, "field 'mEsmGoods'", EasySwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindGoodsAdapter.BindGoodsHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared here; no listeners were registered by this class, so none need
    // removing.
    target.mIvItemBindGoods = null;
    target.mTvItemBindGoodsName = null;
    target.mTvItemBindGoodsSku = null;
    target.mTvGoodsX = null;
    target.mTvGoodsOrder = null;
    target.mTvGoodsY = null;
    target.mIvItemBindGoodsSlide = null;
    target.mLayoutContent = null;
    target.mTvItemBindGoodsUpdate = null;
    target.mTvItemBindGoodsUnbind = null;
    target.mLayoutRight = null;
    target.mLayoutItem = null;
    target.mEsmGoods = null;
  }
}
