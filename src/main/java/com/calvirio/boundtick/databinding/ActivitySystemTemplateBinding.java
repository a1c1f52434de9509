/*
 * Holds typed references to the views of activity_system_template, which are a title include, a
 * TabLayout and a ViewPager2, plus static helpers that inflate that layout or attach to an
 * inflated root. Each inflate and bind path passes R.layout.activity_system_template to the
 * ViewDataBinding helpers, which build the concrete subclass and fill the final fields through the
 * protected constructor.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calvirio.boundtick.R;

public abstract class ActivitySystemTemplateBinding extends ViewDataBinding {
  /**
   * This is the nested binding of the included title layout rather than a view; its views are read
   * through it.
   */
  @NonNull
  public final LayoutTitleBinding layoutContentTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpFragment;

  /**
   * The subclass passes these from fixed slots of its bindings array, so the parameter order must
   * match its call.
   */
  protected ActivitySystemTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTitleBinding layoutContentTitle, TabLayout tabLayout,
      ViewPager2 vpFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContentTitle = layoutContentTitle;
    this.tabLayout = tabLayout;
    this.vpFragment = vpFragment;
  }

  @NonNull
  public static ActivitySystemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySystemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemTemplateBinding>inflateInternal(inflater, R.layout.activity_system_template, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySystemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemTemplateBinding>inflateInternal(inflater, R.layout.activity_system_template, null, false, component);
  }

  /**
   * The view must be the root of activity_system_template, since the library picks the binding
   * class from the layout id passed below.
   */
  public static ActivitySystemTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySystemTemplateBinding)bind(component, view, R.layout.activity_system_template);
  }
}
