/*
 * Exposes the form's twenty views (nine EditTexts, nine TextViews, one ConstraintLayout and one
 * LinearLayout) as final public fields, and offers static ways to get them by inflating
 * R.layout.layout_offline_item_goods or by attaching to a view already inflated from it. The
 * non-deprecated overloads add DataBindingUtil's default component and forward to deprecated ones,
 * which alone call ViewDataBinding with the layout id. A subclass finds the views and passes them
 * in through the protected constructor, which stores each one unchanged.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

/**
 * Binding for layout_offline_item_goods, the inputs for one goods item of an offline price change.
 */
public abstract class LayoutOfflineItemGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etGoodsName;

  @NonNull
  public final EditText etGoodsSku;

  @NonNull
  public final EditText etGrade;

  @NonNull
  public final EditText etPlaceOfOrigin;

  @NonNull
  public final EditText etPrice1;

  @NonNull
  public final EditText etPrice2;

  @NonNull
  public final EditText etPrice3;

  @NonNull
  public final EditText etSpecifications;

  @NonNull
  public final EditText etUnit;

  @NonNull
  public final LinearLayout llNotMandatoryLayout;

  @NonNull
  public final TextView tvCatty;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvKilogram;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPrice1Title;

  @NonNull
  public final TextView tvPrice2Title;

  @NonNull
  public final TextView tvPrice3Title;

  @NonNull
  public final TextView tvUnitTitle;

  /**
   * Parameters are in alphabetical order of field name: clSearch, the et inputs,
   * llNotMandatoryLayout, then the tv views. A subclass must pass them in exactly this order,
   * since many share a type and a swap would still compile.
   */
  protected LayoutOfflineItemGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSearch, EditText etGoodsName, EditText etGoodsSku,
      EditText etGrade, EditText etPlaceOfOrigin, EditText etPrice1, EditText etPrice2,
      EditText etPrice3, EditText etSpecifications, EditText etUnit,
      LinearLayout llNotMandatoryLayout, TextView tvCatty, TextView tvExpand, TextView tvGoodsCount,
      TextView tvKilogram, TextView tvNameTitle, TextView tvPrice1Title, TextView tvPrice2Title,
      TextView tvPrice3Title, TextView tvUnitTitle) {
    // _localFieldCount goes straight to ViewDataBinding; the rest of the constructor only stores
    // references.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.etGoodsName = etGoodsName;
    this.etGoodsSku = etGoodsSku;
    this.etGrade = etGrade;
    this.etPlaceOfOrigin = etPlaceOfOrigin;
    this.etPrice1 = etPrice1;
    this.etPrice2 = etPrice2;
    this.etPrice3 = etPrice3;
    this.etSpecifications = etSpecifications;
    this.etUnit = etUnit;
    this.llNotMandatoryLayout = llNotMandatoryLayout;
    this.tvCatty = tvCatty;
    this.tvExpand = tvExpand;
    this.tvGoodsCount = tvGoodsCount;
    this.tvKilogram = tvKilogram;
    this.tvNameTitle = tvNameTitle;
    this.tvPrice1Title = tvPrice1Title;
    this.tvPrice2Title = tvPrice2Title;
    this.tvPrice3Title = tvPrice3Title;
    this.tvUnitTitle = tvUnitTitle;
  }

  @NonNull
  public static LayoutOfflineItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice; only the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOfflineItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The one call that inflates the layout for the parent-aware overloads.
    return ViewDataBinding.<LayoutOfflineItemGoodsBinding>inflateInternal(inflater, R.layout.layout_offline_item_goods, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOfflineItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the overload it reaches inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOfflineItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<LayoutOfflineItemGoodsBinding>inflateInternal(inflater, R.layout.layout_offline_item_goods, null, false, component);
  }

  public static LayoutOfflineItemGoodsBinding bind(@NonNull View view) {
    // Attaches to an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOfflineItemGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the matching binding is built for the view, then casts it to this
    // type.
    return (LayoutOfflineItemGoodsBinding)bind(component, view, R.layout.layout_offline_item_goods);
  }
}
