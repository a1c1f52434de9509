/*
 * Exposes the views of the activity_main_page layout, a bottom navigation view and a frame
 * container, as typed final fields. It also offers static factories that either inflate that
 * layout or attach to a view already inflated from it. Each short inflate or bind overload fills
 * in DataBindingUtil's default component and forwards to the overload taking an explicit
 * component, which alone calls into ViewDataBinding. A concrete subclass resolves the two views
 * and passes them through the protected constructor.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calvirio.boundtick.R;

public abstract class ActivityMainPageBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView mainBottomNavigation;

  @NonNull
  public final FrameLayout mainContainer;

  /**
   * Both views arrive already resolved from the inflated hierarchy; because the fields are final,
   * they stay fixed for the life of the binding.
   */
  protected ActivityMainPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView mainBottomNavigation, FrameLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainBottomNavigation = mainBottomNavigation;
    this.mainContainer = mainContainer;
  }

  @NonNull
  public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the new root unattached, and no parent
    // supplies its layout params.
    return ViewDataBinding.<ActivityMainPageBinding>inflateInternal(inflater, R.layout.activity_main_page, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainPageBinding>inflateInternal(inflater, R.layout.activity_main_page, root, attachToRoot, component);
  }

  public static ActivityMainPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which layout the view comes from, so the result can
    // be cast to this type only for a view inflated from activity_main_page.
    return (ActivityMainPageBinding)bind(component, view, R.layout.activity_main_page);
  }
}
