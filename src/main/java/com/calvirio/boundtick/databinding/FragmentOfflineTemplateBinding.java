/*
 * Holds the RecyclerView of R.layout.fragment_offline_template as a public final field and
 * provides static inflate and bind methods that return a binding for that layout. Construction
 * goes through the protected constructor, which only a subclass or this package can call, and
 * which stores the view it is handed. The overloads without a component argument add
 * DataBindingUtil's default component and delegate to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;

/**
 * Binding for fragment_offline_template, the grid of offline templates to choose from.
 */
public abstract class FragmentOfflineTemplateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTemplate;

  protected FragmentOfflineTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvTemplate) {
    // The RecyclerView is stored as passed; this class never looks it up in the tree itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTemplate = rvTemplate;
  }

  @NonNull
  public static FragmentOfflineTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfflineTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root; a non-null root also supplies the layout
    // params.
    return ViewDataBinding.<FragmentOfflineTemplateBinding>inflateInternal(inflater, R.layout.fragment_offline_template, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfflineTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfflineTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree is returned unattached.
    return ViewDataBinding.<FragmentOfflineTemplateBinding>inflateInternal(inflater, R.layout.fragment_offline_template, null, false, component);
  }

  public static FragmentOfflineTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfflineTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // If bind yields a binding of another class for view, this cast throws ClassCastException.
    return (FragmentOfflineTemplateBinding)bind(component, view, R.layout.fragment_offline_template);
  }
}
