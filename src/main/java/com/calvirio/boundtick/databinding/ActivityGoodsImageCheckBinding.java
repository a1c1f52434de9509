/*
 * Declares the typed view fields of activity_goods_image_check and the static ways to get them:
 * inflate the layout, with or without a parent, or bind a view that is already inflated. Each way
 * goes through ViewDataBinding, where the layout id selects the concrete binding class; that
 * class's constructor passes the found views here as arguments in field order, and they never
 * change after that.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.focusmart_new.material.filter.FilterLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_goods_image_check, the material picker: search, filter summary, the list
 * and the filter drawer.
 */
public abstract class ActivityGoodsImageCheckBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgArrow;

  /**
   * The included title layout's own binding, not a view.
   */
  @NonNull
  public final LayoutTitleBinding layoutContentTitle;

  @NonNull
  public final DrawerLayout layoutDrawer;

  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * The filter drawer's content, a view class of the app.
   */
  @NonNull
  public final FilterLayout layoutFilterContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGoodsImg;

  @NonNull
  public final TextView tvEmptyMsg;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilterResolution;

  @NonNull
  public final TextView tvFilterTags;

  @NonNull
  public final TextView tvFilterType;

  /**
   * _localFieldCount tells the base class how many observed objects to track; the concrete class
   * passes 1 for the title include.
   */
  protected ActivityGoodsImageCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView imgArrow,
      LayoutTitleBinding layoutContentTitle, DrawerLayout layoutDrawer, LinearLayout layoutEmpty,
      FilterLayout layoutFilterContent, SmartRefreshLayout refreshLayout, RecyclerView rvGoodsImg,
      TextView tvEmptyMsg, TextView tvFilter, TextView tvFilterResolution, TextView tvFilterTags,
      TextView tvFilterType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.imgArrow = imgArrow;
    this.layoutContentTitle = layoutContentTitle;
    this.layoutDrawer = layoutDrawer;
    this.layoutEmpty = layoutEmpty;
    this.layoutFilterContent = layoutFilterContent;
    this.refreshLayout = refreshLayout;
    this.rvGoodsImg = rvGoodsImg;
    this.tvEmptyMsg = tvEmptyMsg;
    this.tvFilter = tvFilter;
    this.tvFilterResolution = tvFilterResolution;
    this.tvFilterTags = tvFilterTags;
    this.tvFilterType = tvFilterType;
  }

  @NonNull
  public static ActivityGoodsImageCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which for this app declares no members.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsImageCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot works as in LayoutInflater: when true the new root is added to the given
    // parent, and when false the parent only supplies layout parameters.
    return ViewDataBinding.<ActivityGoodsImageCheckBinding>inflateInternal(inflater, R.layout.activity_goods_image_check, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsImageCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsImageCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view to a parent
    // itself.
    return ViewDataBinding.<ActivityGoodsImageCheckBinding>inflateInternal(inflater, R.layout.activity_goods_image_check, null, false, component);
  }

  public static ActivityGoodsImageCheckBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_goods_image_check, as the layout id passed
    // below selects the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsImageCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Goes through the binder mapper, which matches the view's layout tag to this layout id and
    // builds the concrete binding for it.
    return (ActivityGoodsImageCheckBinding)bind(component, view, R.layout.activity_goods_image_check);
  }
}
