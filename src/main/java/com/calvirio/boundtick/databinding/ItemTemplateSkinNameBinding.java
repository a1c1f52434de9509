/*
 * Typed handle on the item_template_skin_name layout, whose only exposed view is a MarqueeTextView
 * held in a final field. The static inflate overloads create the view tree and its binding in one
 * step, while bind wraps a tree that was inflated elsewhere. Overloads without a component forward
 * DataBindingUtil's default component. A subclass provides the view through the protected
 * constructor.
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
import com.calvirio.boundtick.view.MarqueeTextView;

public abstract class ItemTemplateSkinNameBinding extends ViewDataBinding {
  @NonNull
  public final MarqueeTextView skinNameText;

  /**
   * The field is assigned once here and never changes afterwards.
   */
  protected ItemTemplateSkinNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MarqueeTextView tvSkinName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skinNameText = tvSkinName;
  }

  @NonNull
  public static ItemTemplateSkinNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTemplateSkinNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments keep their LayoutInflater.inflate meaning.
    return ViewDataBinding.<ItemTemplateSkinNameBinding>inflateInternal(inflater, R.layout.item_template_skin_name, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateSkinNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTemplateSkinNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned binding's root is not attached anywhere until the caller
    // adds it.
    return ViewDataBinding.<ItemTemplateSkinNameBinding>inflateInternal(inflater, R.layout.item_template_skin_name, null, false, component);
  }

  public static ItemTemplateSkinNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateSkinNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_template_skin_name tree for this cast to succeed.
    return (ItemTemplateSkinNameBinding)bind(component, view, R.layout.item_template_skin_name);
  }
}
