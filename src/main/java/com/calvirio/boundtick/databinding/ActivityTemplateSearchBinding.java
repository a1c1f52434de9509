/*
 * Gives typed access to the views of activity_template_search, plus static helpers that inflate
 * that layout or bind to an inflated root. The views include an edit text, buttons, a tab layout
 * with a ViewPager2, a WordWrapView and the included title binding. All inflate and bind paths
 * pass R.layout.activity_template_search to the ViewDataBinding helpers, which create the concrete
 * subclass and set the final fields through the protected constructor. The fields never change
 * after construction, so a caller can keep the references for the life of the binding.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calvirio.boundtick.R;
import com.calvirio.boundtick.view.WordWrapView;

public abstract class ActivityTemplateSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSelectDevice;

  @NonNull
  public final Button btnSelectGoodsDevice;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivOldPasswordClear;

  /**
   * This is the nested binding of the included title layout, not a view; reach its views through
   * it.
   */
  @NonNull
  public final LayoutTitleBinding layoutContentTitle;

  @NonNull
  public final LinearLayoutCompat llBottomLayout;

  @NonNull
  public final RelativeLayout rlSearchContainer;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final ViewPager2 vpFragment;

  @NonNull
  public final WordWrapView wordWrapView;

  /**
   * Callers must pass views in exactly this order. Several parameters share a type, such as the
   * two Buttons and the two ImageViews, so a swap compiles but wires the wrong field.
   */
  protected ActivityTemplateSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSelectDevice, Button btnSelectGoodsDevice, View divider,
      EditText etSearch, ImageView ivDelete, ImageView ivOldPasswordClear,
      LayoutTitleBinding layoutContentTitle, LinearLayoutCompat llBottomLayout,
      RelativeLayout rlSearchContainer, ConstraintLayout searchContainer, TabLayout tabLayout,
      TextView tvHistory, ViewPager2 vpFragment, WordWrapView wordWrapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectDevice = btnSelectDevice;
    this.btnSelectGoodsDevice = btnSelectGoodsDevice;
    this.divider = divider;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.ivOldPasswordClear = ivOldPasswordClear;
    this.layoutContentTitle = layoutContentTitle;
    this.llBottomLayout = llBottomLayout;
    this.rlSearchContainer = rlSearchContainer;
    this.searchContainer = searchContainer;
    this.tabLayout = tabLayout;
    this.tvHistory = tvHistory;
    this.vpFragment = vpFragment;
    this.wordWrapView = wordWrapView;
  }

  @NonNull
  public static ActivityTemplateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTemplateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so getRoot() must be added to a window or container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTemplateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_template_search and returns the binding the
    // library created for it.
    return ViewDataBinding.<ActivityTemplateSearchBinding>inflateInternal(inflater, R.layout.activity_template_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTemplateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTemplateSearchBinding>inflateInternal(inflater, R.layout.activity_template_search, null, false, component);
  }

  /**
   * The view must be the root of activity_template_search, since the library selects the binding
   * class by the layout id passed below.
   */
  public static ActivityTemplateSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTemplateSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTemplateSearchBinding)bind(component, view, R.layout.activity_template_search);
  }
}
