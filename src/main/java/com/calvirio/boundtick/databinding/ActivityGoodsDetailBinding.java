/*
 * Gives typed access to the views of the activity_goods_detail layout. These are three edit
 * fields, an image, a title text, a recycler view, a save text, a linear layout for the empty
 * case, and the bindings of the included title and search layouts. Every static bind or inflate
 * overload reaches a base-class helper with this layout's resource id. The overloads without a
 * component argument use the default binding component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;

public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText etGoodsDetailValue1;

  @NonNull
  public final EditText etGoodsDetailValue2;

  @NonNull
  public final EditText etGoodsDetailValue3;

  @NonNull
  public final ImageView imgGoodsDetail;

  /**
   * The binding of the included search layout, so its views are reached through this object rather
   * than looked up directly.
   */
  @NonNull
  public final LayoutSearchBinding layoutSearch;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  /**
   * A LinearLayout held separately from the recycler view. The name suggests it is shown when the
   * list has nothing to display.
   */
  @NonNull
  public final LinearLayout llGoodsDetailNull;

  @NonNull
  public final RecyclerView rvGoodsDetail;

  @NonNull
  public final TextView tvGoodsDetailSave;

  @NonNull
  public final TextView tvGoodsDetailTitle;

  /**
   * Views arrive already found in the tree and are stored once in these final fields. The
   * layoutContentSearch and layoutContentTitle arguments become layoutSearch and layoutTitle.
   */
  protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etGoodsDetailValue1, EditText etGoodsDetailValue2, EditText etGoodsDetailValue3,
      ImageView imgGoodsDetail, LayoutSearchBinding layoutContentSearch, LayoutTitleBinding layoutContentTitle,
      LinearLayout llGoodsDetailNull, RecyclerView rvGoodsDetail, TextView tvGoodsDetailSave,
      TextView tvGoodsDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGoodsDetailValue1 = etGoodsDetailValue1;
    this.etGoodsDetailValue2 = etGoodsDetailValue2;
    this.etGoodsDetailValue3 = etGoodsDetailValue3;
    this.imgGoodsDetail = imgGoodsDetail;
    this.layoutSearch = layoutContentSearch;
    this.layoutTitle = layoutContentTitle;
    this.llGoodsDetailNull = llGoodsDetailNull;
    this.rvGoodsDetail = rvGoodsDetail;
    this.tvGoodsDetailSave = tvGoodsDetailSave;
    this.tvGoodsDetailTitle = tvGoodsDetailTitle;
  }

  public static ActivityGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result to this type for a view inflated from activity_goods_detail.
    return (ActivityGoodsDetailBinding)bind(component, view, R.layout.activity_goods_detail);
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot arguments pass through unchanged, leaving attachment to the
    // caller.
    return (ActivityGoodsDetailBinding)inflateInternal(inflater, R.layout.activity_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached tree that the caller must attach.
    return (ActivityGoodsDetailBinding)inflateInternal(inflater, R.layout.activity_goods_detail, null, false, component);
  }
}
