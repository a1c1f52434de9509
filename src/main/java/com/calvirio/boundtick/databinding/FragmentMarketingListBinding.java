/*
 * Provides inflate and bind methods for R.layout.fragment_marketing_list and a binding that
 * exposes no views besides the root it inherits. FragmentMarketingListBindingImpl calls the
 * protected constructor after mapping the tree. The deprecated overloads that take a component
 * argument do the work, and the others add DataBindingUtil's default component.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

/**
 * Binding for fragment_marketing_list. The layout has no views that code reads, so the binding
 * holds only its root.
 */
public abstract class FragmentMarketingListBinding extends ViewDataBinding {
  protected FragmentMarketingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount counts observed objects; the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMarketingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding; with attachToRoot true, the
    // tree is also added to root.
    return ViewDataBinding.<FragmentMarketingListBinding>inflateInternal(inflater, R.layout.fragment_marketing_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarketingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and no attach.
    return ViewDataBinding.<FragmentMarketingListBinding>inflateInternal(inflater, R.layout.fragment_marketing_list, null, false, component);
  }

  public static FragmentMarketingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketingListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMarketingListBinding)bind(component, view, R.layout.fragment_marketing_list);
  }
}
