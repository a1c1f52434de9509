/*
 * Gives typed access to the views of the activity_esl_list_template layout: a next button, a
 * recycler view and the binding of the included title layout. Each static bind or inflate method
 * ends in a base-class helper that is given this layout's resource id. The overloads without a
 * component argument supply the default binding component and then delegate to the
 * component-taking forms.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;

public abstract class ActivityEslListTemplateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvTemplate;

  /**
   * Subclasses pass in views already found in the inflated tree. The base class keeps the
   * component, the root and the number of observed local fields, which the implementation below
   * sets to one for the title binding.
   */
  protected ActivityEslListTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, LayoutTitleBinding layoutContentTitle, RecyclerView rvTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.layoutTitle = layoutContentTitle;
    this.rvTemplate = rvTemplate;
  }

  public static ActivityEslListTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEslListTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEslListTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view inflated from activity_esl_list_template and casts the base-class result to
    // this type.
    return (ActivityEslListTemplateBinding)bind(component, view, R.layout.activity_esl_list_template);
  }

  @Deprecated
  @NonNull
  public static ActivityEslListTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and the attachToRoot choice are passed through unchanged, so whether the tree is
    // attached is decided by the caller.
    return (ActivityEslListTemplateBinding)inflateInternal(inflater, R.layout.activity_esl_list_template, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEslListTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEslListTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree comes back detached and the
    // caller must add it to a parent itself.
    return (ActivityEslListTemplateBinding)inflateInternal(inflater, R.layout.activity_esl_list_template, null, false, component);
  }
}
