/*
 * Gives typed access to the views of the activity_goods_image layout: a search edit field, a
 * recycler view, a SmartRefreshLayout with its classic header, and the included title layout's
 * binding. The static bind and inflate overloads all reach base-class helpers with this layout's
 * resource id. The shorter forms add the default binding component.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public abstract class ActivityGoodsImageBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  /**
   * The header view of the refresh layout, exposed separately so callers can configure it
   * directly.
   */
  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGoodsImg;

  /**
   * Views arrive already found and are stored once. layoutContentTitle is kept as layoutTitle and
   * layoutRefreshHeader as refreshHeader.
   */
  protected ActivityGoodsImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, LayoutTitleBinding layoutContentTitle, ClassicsHeader layoutRefreshHeader,
      SmartRefreshLayout refreshLayout, RecyclerView rvGoodsImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.layoutTitle = layoutContentTitle;
    this.refreshHeader = layoutRefreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvGoodsImg = rvGoodsImg;
  }

  public static ActivityGoodsImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result to this type for a view inflated from activity_goods_image.
    return (ActivityGoodsImageBinding)bind(component, view, R.layout.activity_goods_image);
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot pass through unchanged, so the caller decides whether the
    // inflated tree is attached.
    return (ActivityGoodsImageBinding)inflateInternal(inflater, R.layout.activity_goods_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree that the caller must add to a
    // parent.
    return (ActivityGoodsImageBinding)inflateInternal(inflater, R.layout.activity_goods_image, null, false, component);
  }
}
