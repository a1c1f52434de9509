/*
 * Gives typed access to the seven id-bearing views of the select-template layout: a TabLayout, a
 * ViewPager2, an ImageView, two LinearLayouts and two TextViews. A subclass sets each field once
 * through the protected constructor. Instances come from the inflate overloads, which build
 * R.layout.fragment_select_template under an optional parent, or from bind, which wraps a view
 * that was already inflated from that layout.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calvirio.boundtick.R;

public abstract class FragmentSelectTemplateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llConfigProgress;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvInputGoods;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final ViewPager2 vpFragment;

  /**
   * Views arrive in field-name order, from bottomLayout to vpFragment. The two LinearLayout and
   * two TextView parameters share types, so passing them in the wrong order compiles but swaps the
   * fields.
   */
  protected FragmentSelectTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, ImageView ivImg,
      LinearLayout llConfigProgress, TabLayout tabLayout, TextView tvInputGoods, TextView tvPre,
      ViewPager2 vpFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.ivImg = ivImg;
    this.llConfigProgress = llConfigProgress;
    this.tabLayout = tabLayout;
    this.tvInputGoods = tvInputGoods;
    this.tvPre = tvPre;
    this.vpFragment = vpFragment;
  }

  @NonNull
  public static FragmentSelectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil; the deprecated overload
    // below takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to the parent. With false, a non-null parent only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentSelectTemplateBinding>inflateInternal(inflater, R.layout.fragment_select_template, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectTemplateBinding>inflateInternal(inflater, R.layout.fragment_select_template, null, false, component);
  }

  public static FragmentSelectTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding by this layout id, so the cast holds only for a view
    // inflated from fragment_select_template.
    return (FragmentSelectTemplateBinding)bind(component, view, R.layout.fragment_select_template);
  }
}
