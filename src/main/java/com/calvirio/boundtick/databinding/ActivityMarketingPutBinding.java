/*
 * Exposes the views of the marketing placement screen as typed public fields and offers static
 * bind and inflate helpers keyed by the activity_marketing_put layout. Each helper goes through
 * the data binding base class and casts the result to this type, using the default component
 * unless one is given. The title include is held as its own binding object; the other fields are
 * an empty-state ConstraintLayout, two RecyclerViews, a LinearLayout and three TextViews.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;

public abstract class ActivityMarketingPutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout emptyLayout;

  /**
   * Binding for the included title layout; its own views are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final RecyclerView putLocationList;

  @NonNull
  public final RecyclerView putMarketingList;

  @NonNull
  public final LinearLayout materialAddLayout;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView putLocationText;

  @NonNull
  public final TextView putMarketingText;

  /**
   * The two RecyclerView arguments share a type, so the subclass must pass them in this order or
   * the lists would be swapped without a compile error.
   */
  protected ActivityMarketingPutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emptyLayout, LayoutTitleBinding titleLayout,
      RecyclerView putLocationList, RecyclerView putMarketingList,
      LinearLayout materialAddLayout, TextView nextText, TextView putLocationText,
      TextView putMarketingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.titleLayout = titleLayout;
    this.putLocationList = putLocationList;
    this.putMarketingList = putMarketingList;
    this.materialAddLayout = materialAddLayout;
    this.nextText = nextText;
    this.putLocationText = putLocationText;
    this.putMarketingText = putMarketingText;
  }

  /**
   * Uses the default binding component; the view must be the root of an inflated
   * activity_marketing_put layout.
   */
  public static ActivityMarketingPutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMarketingPutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the lookup is keyed by this screen's own layout id.
   */
  @Deprecated
  public static ActivityMarketingPutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityMarketingPutBinding)bind(bindingComponent, view, R.layout.activity_marketing_put);
  }

  @Deprecated
  @NonNull
  public static ActivityMarketingPutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityMarketingPutBinding)inflateInternal(inflater, R.layout.activity_marketing_put, root, attachToRoot, bindingComponent);
  }

  /**
   * Passes no parent and does not attach, so no parent layout params are applied.
   */
  @NonNull
  public static ActivityMarketingPutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMarketingPutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityMarketingPutBinding)inflateInternal(inflater, R.layout.activity_marketing_put, null, false, bindingComponent);
  }
}
