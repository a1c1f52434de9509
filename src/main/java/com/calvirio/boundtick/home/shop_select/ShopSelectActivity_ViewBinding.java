/*
 * Wires up the store selection screen's views. It finds the back icon, title, search box and list
 * by id in the given root, and fails if any is missing or has the wrong type. Back icon clicks are
 * routed to the activity's onClick through a debouncing listener. unbind sets the fields to null
 * and removes that listener.
 */
package com.calvirio.boundtick.home.shop_select;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;

public class ShopSelectActivity_ViewBinding implements Unbinder {
  private ShopSelectActivity target;

  private View titleBackView;

  @UiThread
  public ShopSelectActivity_ViewBinding(ShopSelectActivity target) {
    // When no root is given, the window's decor view is searched, since it holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSelectActivity_ViewBinding(final ShopSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mIvSelectShopBack' and method 'onClick'");
    target.mIvSelectShopBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvSelectShopBack'", ImageView.class);
    // Kept so that unbind can still remove the click listener after the target's field has been
    // set to null.
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtSelectShop = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSelectShop'", EditText.class);
    target.mRvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'mRvShop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSelectActivity target = this.target;
    // A second unbind fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSelectShopBack = null;
    target.mTvTitle = null;
    target.mEtSelectShop = null;
    target.mRvShop = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
