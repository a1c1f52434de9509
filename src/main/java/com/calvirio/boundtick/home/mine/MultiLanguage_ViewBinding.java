/*
 * Connects a MultiLanguage activity to its layout views and click handling. The constructor finds
 * each view by id under the given root and stores it in the matching field of the activity. It
 * attaches a DebouncingOnClickListener forwarding to target.onClick to six views: the back image,
 * the four language rows and the save button. Views that receive a listener are also kept in
 * private fields so that unbind can detach them later. unbind clears the activity's fields,
 * removes the listeners and drops its own references; a second call throws IllegalStateException.
 */
package com.calvirio.boundtick.home.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;

public class MultiLanguage_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings were already released.
   */
  private MultiLanguage target;

  /**
   * This and the other private view fields exist only so unbind can remove their click listeners.
   */
  private View viewTitleBack;

  private View viewLanguageCh;

  private View viewLanguageEn;

  private View viewLanguageJa;

  private View viewSave;

  private View viewLanguageFr;

  @UiThread
  public MultiLanguage_ViewBinding(MultiLanguage target) {
    // The window's decor view is the search root, so the content view must already be set, as
    // MultiLanguage.onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiLanguage_ViewBinding(final MultiLanguage target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the listener, so this id must resolve to a view
    // that can be cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mIvTitleBack' and method 'onClick'");
    target.mIvTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    viewTitleBack = view;
    // Each listener passes the clicked view to the one onClick method, which picks its action from
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_language_ch, "field 'mRlLanguageCh' and method 'onClick'");
    target.mRlLanguageCh = Utils.castView(view, R.id.rl_language_ch, "field 'mRlLanguageCh'", RelativeLayout.class);
    viewLanguageCh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvLanguageCh = Utils.findRequiredViewAsType(source, R.id.iv_language_ch, "field 'mIvLanguageCh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_language_en, "field 'mRlLanguageEn' and method 'onClick'");
    target.mRlLanguageEn = Utils.castView(view, R.id.rl_language_en, "field 'mRlLanguageEn'", RelativeLayout.class);
    viewLanguageEn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvLanguageEn = Utils.findRequiredViewAsType(source, R.id.iv_language_en, "field 'mIvLanguageEn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_language_ja, "field 'mRlLanguageJa' and method 'onClick'");
    target.mRlLanguageJa = Utils.castView(view, R.id.rl_language_ja, "field 'mRlLanguageJa'", RelativeLayout.class);
    viewLanguageJa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvLanguageJa = Utils.findRequiredViewAsType(source, R.id.iv_language_ja, "field 'mIvLanguageJa'", ImageView.class);
    target.mIvLanguageFr = Utils.findRequiredViewAsType(source, R.id.iv_language_fr, "field 'mIvLanguageFr'", ImageView.class);
    // The save button and the French row have no field in the activity, so they are only looked up
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_language_fr, "method 'onClick'");
    viewLanguageFr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiLanguage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are cleared; selectedLanguage keeps its value.
    target.mIvTitleBack = null;
    target.mTvTitle = null;
    target.mRlLayoutTitle = null;
    target.mRlLanguageCh = null;
    target.mIvLanguageCh = null;
    target.mRlLanguageEn = null;
    target.mIvLanguageEn = null;
    target.mRlLanguageJa = null;
    target.mIvLanguageJa = null;
    target.mIvLanguageFr = null;

    // The listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity through target.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewLanguageCh.setOnClickListener(null);
    viewLanguageCh = null;
    viewLanguageEn.setOnClickListener(null);
    viewLanguageEn = null;
    viewLanguageJa.setOnClickListener(null);
    viewLanguageJa = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewLanguageFr.setOnClickListener(null);
    viewLanguageFr = null;
  }
}
