/*
 * Binds a shop row holder's three views by id and clears them again on unbind. The constructor
 * finds the store name and code text views and the selection flag image in the row's root view,
 * and fails if any id is absent or has the wrong type; unbind sets those fields back to null.
 */
package com.calvirio.boundtick.home.shop_select;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;

public class ShopAdapter$ShopHolder_ViewBinding implements Unbinder {
  private ShopAdapter.ShopHolder target;

  @UiThread
  public ShopAdapter$ShopHolder_ViewBinding(ShopAdapter.ShopHolder target, View source) {
    this.target = target;

    target.mTvItemShopName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvItemShopName'", TextView.class);
    target.mTvItemStoreCode = Utils.findRequiredViewAsType(source, R.id.tv_store_code, "field 'mTvItemStoreCode'", TextView.class);
    target.mIvSelectFlag = Utils.findRequiredViewAsType(source, R.id.iv_select_flag, "field 'mIvSelectFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAdapter.ShopHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemShopName = null;
    target.mTvItemStoreCode = null;
    target.mIvSelectFlag = null;
  }
}
