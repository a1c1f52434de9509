/*
 * Binds the views of BindTemplateActivity's layout to the activity's fields, wires ten of them to
 * its onClick, and undoes both on unbind. A constructor looks up each id under a root view, casts
 * it to the field's type and stores it straight into the target's field, so those fields must be
 * reachable from this package. Each view that gets a click listener is also kept in a field of
 * this object. Unbind clears the target's fields first and still needs those views to detach their
 * listeners. Create the binding only after the layout is in place, and call unbind at most once.
 */
package com.calvirio.boundtick.focusmart.bindTemplate;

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
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.view.EasySwipeMenuLayout;

public class BindTemplateActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private BindTemplateActivity target;

  /**
   * One of the ten views given a click listener, held so unbind can remove the listener after the
   * target's fields are gone; the nine fields below follow the same rule.
   */
  private View viewTitleBack;

  private View viewTitle;

  private View viewSearch;

  private View viewScan;

  private View viewBindTemplateSlide;

  private View viewItemDeviceGoodsDel;

  private View viewBindGoodsUnbind;

  private View viewBindGoodsConfirm;

  private View viewTemplateLeft;

  private View viewTemplateRight;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the activity's content must already be set or the required lookups fail.
   */
  @UiThread
  public BindTemplateActivity_ViewBinding(BindTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife's findRequiredView throws IllegalStateException when an id is absent, and castView
   * throws when the view is of another type; the quoted text names the field in that message. A
   * failure partway leaves earlier fields set and later ones untouched.
   */
  @UiThread
  public BindTemplateActivity_ViewBinding(final BindTemplateActivity target, View source) {
    this.target = target;

    View view;
    target.mLlTemplate = Utils.findRequiredViewAsType(source, R.id.ll_template, "field 'mLlTemplate'", LinearLayout.class);
    // A view that also takes a click gets a two-step lookup: find the plain View, cast it into the
    // target field, then keep the uncast reference here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mIvTitleBack' and method 'onClick'");
    target.mIvTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    viewTitleBack = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks, on any view using it, until
    // a re-enable it posts to the main thread has run, so a fast double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards to the same target.onClick with the clicked view, so
        // onClick must tell the ten views apart itself, for instance by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onClick'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    // The search field is an EditText but is bound with a click listener like the buttons, so taps
    // on it also reach onClick.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onClick'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onClick'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bind_template_slide, "field 'mIvBindTemplateSlide' and method 'onClick'");
    target.mIvBindTemplateSlide = Utils.castView(view, R.id.iv_bind_template_slide, "field 'mIvBindTemplateSlide'", ImageView.class);
    viewBindTemplateSlide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A field bound without a listener is looked up and cast in one call and is not kept here,
    // since unbind only has to null it on the target.
    target.mVpTemplate = Utils.findRequiredViewAsType(source, R.id.vp_template, "field 'mVpTemplate'", ViewPager.class);
    target.mTvTemplatePosition = Utils.findRequiredViewAsType(source, R.id.tv_template_position, "field 'mTvTemplatePosition'", TextView.class);
    target.mTvTemplateGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_template_goods_name, "field 'mTvTemplateGoodsName'", TextView.class);
    target.mTvTemplateTab = Utils.findRequiredViewAsType(source, R.id.tv_template_tab, "field 'mTvTemplateTab'", TextView.class);
    target.mTvTemplateDel = Utils.findRequiredViewAsType(source, R.id.tv_template_del, "field 'mTvTemplateDel'", TextView.class);
    target.mTvTemplateGoodsSku = Utils.findRequiredViewAsType(source, R.id.tv_template_goods_sku, "field 'mTvTemplateGoodsSku'", TextView.class);
    target.mRlTemplateGoods = Utils.findRequiredViewAsType(source, R.id.rl_template_goods, "field 'mRlTemplateGoods'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_item_device_goods_del, "field 'mTvItemDeviceGoodsDel' and method 'onClick'");
    target.mTvItemDeviceGoodsDel = Utils.castView(view, R.id.tv_item_device_goods_del, "field 'mTvItemDeviceGoodsDel'", TextView.class);
    viewItemDeviceGoodsDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlTemplateMenu = Utils.findRequiredViewAsType(source, R.id.ll_template_menu, "field 'mLlTemplateMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_bind_goods_unbind, "field 'mBtBindGoodsUnbind' and method 'onClick'");
    target.mBtBindGoodsUnbind = Utils.castView(view, R.id.bt_bind_goods_unbind, "field 'mBtBindGoodsUnbind'", Button.class);
    viewBindGoodsUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_bind_goods_confirm, "field 'mBtBindGoodsConfirm' and method 'onClick'");
    target.mBtBindGoodsConfirm = Utils.castView(view, R.id.bt_bind_goods_confirm, "field 'mBtBindGoodsConfirm'", Button.class);
    viewBindGoodsConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlBindGoodsConfirm = Utils.findRequiredViewAsType(source, R.id.ll_bind_goods_confirm, "field 'mLlBindGoodsConfirm'", LinearLayout.class);
    target.mLlBindTemplateNull = Utils.findRequiredViewAsType(source, R.id.ll_bind_template_null, "field 'mLlBindTemplateNull'", LinearLayout.class);
    target.mLlBindTemplate = Utils.findRequiredViewAsType(source, R.id.ll_bind_template, "field 'mLlBindTemplate'", LinearLayout.class);
    target.mTvTemplateDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_template_device_id, "field 'mTvTemplateDeviceId'", TextView.class);
    target.mTvTemplateDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_template_device_status, "field 'mTvTemplateDeviceStatus'", TextView.class);
    target.mTvTemplateDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_template_device_name, "field 'mTvTemplateDeviceName'", TextView.class);
    target.mEsmBindTemplate = Utils.findRequiredViewAsType(source, R.id.esm_bind_template, "field 'mEsmBindTemplate'", EasySwipeMenuLayout.class);
    target.mLlDeviceTemplateInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_template_info, "field 'mLlDeviceTemplateInfo'", LinearLayout.class);
    target.mLlTemplateDeviceTag = Utils.findRequiredViewAsType(source, R.id.ll_template_device_tag, "field 'mLlTemplateDeviceTag'", LinearLayout.class);
    target.mRvTemplateStyle = Utils.findRequiredViewAsType(source, R.id.rv_template_style, "field 'mRvTemplateStyle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_template_left, "field 'mTvTemplateLeft' and method 'onClick'");
    target.mTvTemplateLeft = Utils.castView(view, R.id.tv_template_left, "field 'mTvTemplateLeft'", TextView.class);
    viewTemplateLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_template_right, "field 'mTvTemplateRight' and method 'onClick'");
    target.mTvTemplateRight = Utils.castView(view, R.id.tv_template_right, "field 'mTvTemplateRight'", TextView.class);
    viewTemplateRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTemplateNull = Utils.findRequiredViewAsType(source, R.id.tv_template_null, "field 'mTvTemplateNull'", TextView.class);
    // The field mTvVpNull is looked up under the id tv_vp_null_vp; the quoted text in any error
    // names the field, not the id.
    target.mTvVpNull = Utils.findRequiredViewAsType(source, R.id.tv_vp_null_vp, "field 'mTvVpNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before anything else, so a repeat call hits the check above even if a
    // step below throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the view tree can be
    // collected while the activity lives on.
    target.mLlTemplate = null;
    target.mIvTitleBack = null;
    target.mTvTitle = null;
    target.mRlLayoutTitle = null;
    target.mEtSearch = null;
    target.mIvScan = null;
    target.mIvBindTemplateSlide = null;
    target.mVpTemplate = null;
    target.mTvTemplatePosition = null;
    target.mTvTemplateGoodsName = null;
    target.mTvTemplateTab = null;
    target.mTvTemplateDel = null;
    target.mTvTemplateGoodsSku = null;
    target.mRlTemplateGoods = null;
    target.mTvItemDeviceGoodsDel = null;
    target.mLlTemplateMenu = null;
    target.mBtBindGoodsUnbind = null;
    target.mBtBindGoodsConfirm = null;
    target.mLlBindGoodsConfirm = null;
    target.mLlBindTemplateNull = null;
    target.mLlBindTemplate = null;
    target.mTvTemplateDeviceId = null;
    target.mTvTemplateDeviceStatus = null;
    target.mTvTemplateDeviceName = null;
    target.mEsmBindTemplate = null;
    target.mLlDeviceTemplateInfo = null;
    target.mLlTemplateDeviceTag = null;
    target.mRvTemplateStyle = null;
    target.mTvTemplateLeft = null;
    target.mTvTemplateRight = null;
    target.mTvTemplateNull = null;
    target.mTvVpNull = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the target. The kept reference is then dropped too. These fields are read after the
    // target's fields were cleared, which is why they exist.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewBindTemplateSlide.setOnClickListener(null);
    viewBindTemplateSlide = null;
    viewItemDeviceGoodsDel.setOnClickListener(null);
    viewItemDeviceGoodsDel = null;
    viewBindGoodsUnbind.setOnClickListener(null);
    viewBindGoodsUnbind = null;
    viewBindGoodsConfirm.setOnClickListener(null);
    viewBindGoodsConfirm = null;
    viewTemplateLeft.setOnClickListener(null);
    viewTemplateLeft = null;
    viewTemplateRight.setOnClickListener(null);
    viewTemplateRight = null;
  }
}
