/*
 * Holds the five views of activity_lumina_detail, among them a ViewPager2, a Material TabLayout
 * and the nested layout_title binding, in final fields set once by the constructor. Instances come
 * from inflating the layout or binding a view already inflated from it. The overloads without a
 * component use DataBindingUtil's default component and reach ViewDataBinding with the layout id.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calvirio.boundtick.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_lumina_detail: one LCD screen's id, its tabbed details and the send button.
 */
public abstract class ActivityLuminaDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceId;

  /**
   * Only the pager is held here; nothing in this class links it to tabLayout.
   */
  @NonNull
  public final ViewPager2 fragmentPager;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView send;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Parameters follow field-name order; the subclass supplies each one from its own slot position.
   */
  protected ActivityLuminaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceId, ViewPager2 fragmentPager, LayoutTitleBinding layoutTitle, TextView send,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceId = deviceId;
    this.fragmentPager = fragmentPager;
    this.layoutTitle = layoutTitle;
    this.send = send;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static ActivityLuminaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched at each call, so it applies to every binding made through
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLuminaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLuminaDetailBinding>inflateInternal(inflater, R.layout.activity_lumina_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLuminaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLuminaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved and the tree is not attached.
    return ViewDataBinding.<ActivityLuminaDetailBinding>inflateInternal(inflater, R.layout.activity_lumina_detail, null, false, component);
  }

  public static ActivityLuminaDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLuminaDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_lumina_detail.
    return (ActivityLuminaDetailBinding)bind(component, view, R.layout.activity_lumina_detail);
  }
}
