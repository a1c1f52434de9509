/*
 * Gives typed access to the views of the activity_handy_unbind layout, made either by inflating
 * that layout or by attaching to a view already inflated from it. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads, which
 * give the layout id to ViewDataBinding. Both public fields are set once by the constructor and
 * stay fixed afterwards.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

/**
 * Binding for activity_handy_unbind: the title bar above the container that holds the unbinding
 * fragment.
 */
public abstract class ActivityHandyUnbindBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LayoutTitleBinding layoutContentTitle;

  /**
   * Only subclasses call this, after they have found the views; _localFieldCount is handed
   * unchanged to ViewDataBinding as the number of observed fields.
   */
  protected ActivityHandyUnbindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, LayoutTitleBinding layoutContentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.layoutContentTitle = layoutContentTitle;
  }

  @NonNull
  public static ActivityHandyUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHandyUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params for the tree's root view.
    return ViewDataBinding.<ActivityHandyUnbindBinding>inflateInternal(inflater, R.layout.activity_handy_unbind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHandyUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHandyUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHandyUnbindBinding>inflateInternal(inflater, R.layout.activity_handy_unbind, null, false, component);
  }

  public static ActivityHandyUnbindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHandyUnbindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_handy_unbind, because the
    // lookup uses that layout id.
    return (ActivityHandyUnbindBinding)bind(component, view, R.layout.activity_handy_unbind);
  }
}
