/*
 * Groups the eleven views of layout_content_filter into final fields: four RecyclerViews, three
 * LinearLayouts, three TextViews and one plain View. The subclass resolves the views and passes
 * them through the protected constructor. Callers then reach them through the fields instead of
 * searching the tree by id. The static inflate overloads build a new tree and its binding, while
 * bind wraps an existing one. Each variant without a component argument forwards DataBindingUtil's
 * default component.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;

public abstract class LayoutContentFilterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final LinearLayout tagTitleLayout;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final RecyclerView contentTypeList;

  @NonNull
  public final RecyclerView relationList;

  @NonNull
  public final RecyclerView tagLeftList;

  @NonNull
  public final RecyclerView tagRightList;

  @NonNull
  public final TextView tagConfirmText;

  @NonNull
  public final TextView tagResetText;

  @NonNull
  public final TextView tagSelectText;

  /**
   * The field names do not always match their parameters. For example, lineBottom fills
   * bottomLine, llTag fills tagContainer, and the tvTag* texts fill the tag*Text fields. Because
   * all three TextViews share one type, swapping them in a call would compile but bind the wrong
   * views.
   */
  protected LayoutContentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutTag, LinearLayout layoutTagTitle, View lineBottom, LinearLayout llTag,
      RecyclerView rvContentType, RecyclerView rvRelation, RecyclerView rvTagLeft,
      RecyclerView rvTagRight, TextView tvTagConfirm, TextView tvTagReset, TextView tvTagSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagLayout = layoutTag;
    this.tagTitleLayout = layoutTagTitle;
    this.bottomLine = lineBottom;
    this.tagContainer = llTag;
    this.contentTypeList = rvContentType;
    this.relationList = rvRelation;
    this.tagLeftList = rvTagLeft;
    this.tagRightList = rvTagRight;
    this.tagConfirmText = tvTagConfirm;
    this.tagResetText = tvTagReset;
    this.tagSelectText = tvTagSelect;
  }

  @NonNull
  public static LayoutContentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments follow LayoutInflater.inflate semantics.
    return ViewDataBinding.<LayoutContentFilterBinding>inflateInternal(inflater, R.layout.layout_content_filter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutContentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, so the caller has to attach getRoot() before it is shown.
    return ViewDataBinding.<LayoutContentFilterBinding>inflateInternal(inflater, R.layout.layout_content_filter, null, false, component);
  }

  public static LayoutContentFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContentFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a layout_content_filter tree, or the cast will not
    // match.
    return (LayoutContentFilterBinding)bind(component, view, R.layout.layout_content_filter);
  }
}
