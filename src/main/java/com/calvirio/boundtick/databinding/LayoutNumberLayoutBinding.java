/*
 * Gives typed access to the eleven views of layout_number_layout: four RelativeLayouts, five
 * NumberTextViews and two plain TextViews, all held in final fields of an abstract
 * ViewDataBinding. A subclass resolves the views and supplies them through the protected
 * constructor. Callers then read or update them through these fields. An instance comes either
 * from the static inflate overloads, which build the tree from the layout resource, or from bind,
 * which wraps a tree already inflated. Each overload without a component argument forwards
 * DataBindingUtil's default component.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.focusmanager.render.NumberTextView;

public abstract class LayoutNumberLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout prefixLayout;

  @NonNull
  public final RelativeLayout suffixLayout;

  @NonNull
  public final RelativeLayout valueLayout;

  @NonNull
  public final NumberTextView decimalText;

  @NonNull
  public final NumberTextView intValueText;

  @NonNull
  public final NumberTextView prefixText;

  @NonNull
  public final NumberTextView separatorText;

  @NonNull
  public final TextView firstSeparatorText;

  @NonNull
  public final TextView secondSeparatorText;

  @NonNull
  public final NumberTextView suffixText;

  /**
   * Parameters map to fields by position. rl fills rootLayout, tvSeparator0 fills
   * firstSeparatorText, and tvSeparator2 fills secondSeparatorText. tvSeparator, a NumberTextView,
   * goes to separatorText and is a different view from the two TextView separators. Views of the
   * same type can be swapped without a compile error, so the order must be kept.
   */
  protected LayoutNumberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rl, RelativeLayout rlPrefix, RelativeLayout rlSuffix, RelativeLayout rlValue,
      NumberTextView tvDecimal, NumberTextView tvIntValue, NumberTextView tvPrefix,
      NumberTextView tvSeparator, TextView tvSeparator0, TextView tvSeparator2,
      NumberTextView tvSuffix) {
    // The fields are assigned after the super call and are final, so they cannot be changed later.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rl;
    this.prefixLayout = rlPrefix;
    this.suffixLayout = rlSuffix;
    this.valueLayout = rlValue;
    this.decimalText = tvDecimal;
    this.intValueText = tvIntValue;
    this.prefixText = tvPrefix;
    this.separatorText = tvSeparator;
    this.firstSeparatorText = tvSeparator0;
    this.secondSeparatorText = tvSeparator2;
    this.suffixText = tvSuffix;
  }

  @NonNull
  public static LayoutNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments carry their LayoutInflater.inflate meaning, and the
    // component is passed along unchanged.
    return ViewDataBinding.<LayoutNumberLayoutBinding>inflateInternal(inflater, R.layout.layout_number_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent, leaving it to the caller to attach getRoot().
    return ViewDataBinding.<LayoutNumberLayoutBinding>inflateInternal(inflater, R.layout.layout_number_layout, null, false, component);
  }

  public static LayoutNumberLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNumberLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs the view to be the root of a layout_number_layout tree, since that layout id
    // selects which binding ViewDataBinding creates.
    return (LayoutNumberLayoutBinding)bind(component, view, R.layout.layout_number_layout);
  }
}
