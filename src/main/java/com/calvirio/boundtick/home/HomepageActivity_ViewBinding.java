/*
 * ButterKnife view binding for HomepageActivity. The constructor looks up the pager, the two tab
 * radio buttons and the radio group by id and assigns them to the activity's fields. unbind clears
 * those fields and the stored target.
 */
package com.calvirio.boundtick.home;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.view.NoScrollViewPager;

public class HomepageActivity_ViewBinding implements Unbinder {
  private HomepageActivity target;

  @UiThread
  public HomepageActivity_ViewBinding(HomepageActivity target) {
    // Binds against the activity's window decor view, so the views must already be inflated when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomepageActivity_ViewBinding(HomepageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when an id is absent or the view has
    // the wrong type.
    target.mVpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mVpHome'", NoScrollViewPager.class);
    target.mRbHomeWork = Utils.findRequiredViewAsType(source, R.id.rb_home_work, "field 'mRbHomeWork'", RadioButton.class);
    target.mRbHomeMy = Utils.findRequiredViewAsType(source, R.id.rb_home_my, "field 'mRbHomeMy'", RadioButton.class);
    target.mRgHomeGroup = Utils.findRequiredViewAsType(source, R.id.rg_home_group, "field 'mRgHomeGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpHome = null;
    target.mRbHomeWork = null;
    target.mRbHomeMy = null;
    target.mRgHomeGroup = null;
  }
}
