/*
 * Gives typed access to the views of the activity_focus_bind_template layout. These are two
 * buttons, a search text view inside a relative layout, a TabLayout paired with a ViewPager2, and
 * the included title layout's binding. The static bind and inflate overloads all reach base-class
 * helpers with this layout's resource id. The shorter forms first add the default binding
 * component.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calvirio.boundtick.R;

public abstract class ActivityFocusBindTemplateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSelectDevice;

  @NonNull
  public final Button btnSelectGoodsDevice;

  /**
   * Declared as a TextView, so callers reach only TextView methods on it unless they cast.
   */
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RelativeLayout rlSearchLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpFragment;

  /**
   * Every view field is final and set only here. The layoutContentTitle argument is stored as
   * layoutTitle.
   */
  protected ActivityFocusBindTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSelectDevice, Button btnSelectGoodsDevice, TextView etSearch,
      LayoutTitleBinding layoutContentTitle, RelativeLayout rlSearchLayout, TabLayout tabLayout,
      ViewPager2 vpFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectDevice = btnSelectDevice;
    this.btnSelectGoodsDevice = btnSelectGoodsDevice;
    this.etSearch = etSearch;
    this.layoutTitle = layoutContentTitle;
    this.rlSearchLayout = rlSearchLayout;
    this.tabLayout = tabLayout;
    this.vpFragment = vpFragment;
  }

  public static ActivityFocusBindTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFocusBindTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFocusBindTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base-class result to this type for a view inflated from
    // activity_focus_bind_template.
    return (ActivityFocusBindTemplateBinding)bind(component, view, R.layout.activity_focus_bind_template);
  }

  @Deprecated
  @NonNull
  public static ActivityFocusBindTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attachToRoot pass straight through, so the caller decides whether the tree is
    // attached.
    return (ActivityFocusBindTemplateBinding)inflateInternal(inflater, R.layout.activity_focus_bind_template, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFocusBindTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFocusBindTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must place
    // itself.
    return (ActivityFocusBindTemplateBinding)inflateInternal(inflater, R.layout.activity_focus_bind_template, null, false, component);
  }
}
