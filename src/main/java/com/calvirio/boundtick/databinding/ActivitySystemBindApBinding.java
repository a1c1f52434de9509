/*
 * Gives typed access to the activity_system_bind_ap layout: a RecyclerView list, a code input, a
 * scan image, merchant and store id labels, and the included title binding. The inflate and bind
 * factories all pass R.layout.activity_system_bind_ap to ViewDataBinding, and use the default
 * binding component when none is given. The concrete subclass supplies the views through the
 * protected constructor, and they are then exposed as public final fields.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;

public abstract class ActivitySystemBindApBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView apList;

  @NonNull
  public final EditText apCode;

  @NonNull
  public final ImageView scanImage;

  /**
   * This is the binding of the included title layout, not a view. Its own fields reach the title's
   * views.
   */
  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final TextView merchantId;

  @NonNull
  public final TextView storeId;

  /**
   * The parameter names follow the layout ids, while the field names differ, for example etApCode
   * becomes apCode and imgScan becomes scanImage. The subclass must pass the arguments in this
   * order.
   */
  protected ActivitySystemBindApBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView apList, EditText etApCode, ImageView imgScan, LayoutTitleBinding layoutTitle,
      TextView tvMerchantId, TextView tvStoreId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apList = apList;
    this.apCode = etApCode;
    this.scanImage = imgScan;
    this.title = layoutTitle;
    this.merchantId = tvMerchantId;
    this.storeId = tvStoreId;
  }

  @NonNull
  public static ActivitySystemBindApBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component. When attachToRoot is true, the inflated layout is added to root.
   */
  @NonNull
  public static ActivitySystemBindApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation ends in inflateInternal with this layout id. The other overloads only fill in
   * the defaults.
   */
  @Deprecated
  @NonNull
  public static ActivitySystemBindApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemBindApBinding>inflateInternal(inflater, R.layout.activity_system_bind_ap, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySystemBindApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller places the returned root view.
    return ViewDataBinding.<ActivitySystemBindApBinding>inflateInternal(inflater, R.layout.activity_system_bind_ap, null, false, component);
  }

  public static ActivitySystemBindApBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the ViewDataBinding that the inherited bind returns for this layout.
   */
  @Deprecated
  public static ActivitySystemBindApBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySystemBindApBinding)bind(component, view, R.layout.activity_system_bind_ap);
  }
}
