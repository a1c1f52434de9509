/*
 * Declares the binding for activity_rotate. It holds eighteen final fields: the device-code input
 * and scan views, two radio buttons, four container and image pairs inside a horizontal scroller,
 * a device list, a confirm text and a nested LayoutTitleBinding. Static inflate and bind methods
 * obtain an instance through ViewDataBinding.inflateInternal or bind with this layout's id. The
 * abstract class only stores what it receives; a subclass decides which mapped slot feeds each
 * parameter.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;

/**
 * Binding for activity_rotate, where LCD screens are turned either by device or by resolution.
 */
public abstract class ActivityRotateBinding extends ViewDataBinding {
  /**
   * The four container fields and four image fields share suffixes. The subclass passes each from
   * its own slot (containers 9, 11, 13, 15 and images 10, 12, 14, 16), so a mix-up there shows the
   * wrong image in a container without any error.
   */
  @NonNull
  public final LinearLayout containerHorizontalHoisting;

  @NonNull
  public final LinearLayout containerHorizontalPendulumTable;

  @NonNull
  public final LinearLayout containerVerticalHoisting;

  @NonNull
  public final LinearLayout containerVerticalPendulumTable;

  /**
   * Entry field for a device code. Its slot places it between layoutDeviceScan and imgScan in the
   * layout.
   */
  @NonNull
  public final EditText etDeviceCode;

  @NonNull
  public final HorizontalScrollView imageScrollView;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ImageView ivHorizontalHoisting;

  @NonNull
  public final ImageView ivHorizontalPendulumTable;

  @NonNull
  public final ImageView ivVerticalHoisting;

  @NonNull
  public final ImageView ivVerticalPendulumTable;

  @NonNull
  public final LinearLayout layoutDeviceScan;

  /**
   * Holds the binding of the included layout_title, not a view. That binding's own fields and root
   * are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  /**
   * The two radio buttons sit in slots 3 and 4, right after the store name and before the scan
   * row.
   */
  @NonNull
  public final RadioButton rbDeviceMark;

  @NonNull
  public final RadioButton rbRelation;

  /**
   * Device list; it gets no adapter or layout manager here.
   */
  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Parameters come in alphabetical field order, which differs from the layout's slot order.
   * Callers must pass each view to the parameter of the same name, because the types alone do not
   * keep two LinearLayouts or two ImageViews apart.
   */
  protected ActivityRotateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerHorizontalHoisting, LinearLayout containerHorizontalPendulumTable,
      LinearLayout containerVerticalHoisting, LinearLayout containerVerticalPendulumTable,
      EditText etDeviceCode, HorizontalScrollView imageScrollView, ImageView imgScan,
      ImageView ivHorizontalHoisting, ImageView ivHorizontalPendulumTable,
      ImageView ivVerticalHoisting, ImageView ivVerticalPendulumTable,
      LinearLayout layoutDeviceScan, LayoutTitleBinding layoutTitle, RadioButton rbDeviceMark,
      RadioButton rbRelation, RecyclerView rvDevices, TextView tvConfirm, TextView tvStoreName) {
    // The base class is set up before any field is assigned, so it never sees a half-filled
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerHorizontalHoisting = containerHorizontalHoisting;
    this.containerHorizontalPendulumTable = containerHorizontalPendulumTable;
    this.containerVerticalHoisting = containerVerticalHoisting;
    this.containerVerticalPendulumTable = containerVerticalPendulumTable;
    this.etDeviceCode = etDeviceCode;
    this.imageScrollView = imageScrollView;
    this.imgScan = imgScan;
    this.ivHorizontalHoisting = ivHorizontalHoisting;
    this.ivHorizontalPendulumTable = ivHorizontalPendulumTable;
    this.ivVerticalHoisting = ivVerticalHoisting;
    this.ivVerticalPendulumTable = ivVerticalPendulumTable;
    this.layoutDeviceScan = layoutDeviceScan;
    this.layoutTitle = layoutTitle;
    this.rbDeviceMark = rbDeviceMark;
    this.rbRelation = rbRelation;
    this.rvDevices = rvDevices;
    this.tvConfirm = tvConfirm;
    this.tvStoreName = tvStoreName;
  }

  @NonNull
  public static ActivityRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies whatever default component DataBindingUtil holds, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // left without a parent.
    return ViewDataBinding.<ActivityRotateBinding>inflateInternal(inflater, R.layout.activity_rotate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRotateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same forwarding, without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so layout attributes on the XML root are not
    // resolved against a container.
    return ViewDataBinding.<ActivityRotateBinding>inflateInternal(inflater, R.layout.activity_rotate, null, false, component);
  }

  public static ActivityRotateBinding bind(@NonNull View view) {
    // Uses the default component to bind an existing tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRotateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_rotate; the base result is cast to this
    // type.
    return (ActivityRotateBinding)bind(component, view, R.layout.activity_rotate);
  }
}
