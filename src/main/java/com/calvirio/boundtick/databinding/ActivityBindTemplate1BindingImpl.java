/*
 * Finds every view of activity_bind_template1 once, at construction, and records pending work as
 * bits in dirtyFlags. invalidateAll sets bit 0x2, and a full change reported by the included title
 * binding sets bit 0x1. executeBindings clears both bits, then runs the included binding's pending
 * work. Every access to the flags locks on this.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.view.SquareImageView;

public class ActivityBindTemplate1BindingImpl extends ActivityBindTemplate1Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots: 0 for the root, 1 for the included title layout, and 2 through 9 for the eight
    // views mapped below.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The include sits inside the view in slot 0, and its binding is stored in slot 1 of the array
    // that mapBindings fills.
    sIncludes.setIncludes(0, 
    new String[] {"layout_title"},
    new int[] {1},
    new int[] {R.layout.layout_title});
    // Maps each view id to its fixed slot; for example, content lands in slot 9, which the
    // constructor reads as the FrameLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayoutPreview, 2);
    sViewsWithIds.put(R.id.icon_template_preview, 3);
    sViewsWithIds.put(R.id.tv_template_name, 4);
    sViewsWithIds.put(R.id.tv_goods_count, 5);
    sViewsWithIds.put(R.id.tv_marketing_count, 6);
    sViewsWithIds.put(R.id.icon, 7);
    sViewsWithIds.put(R.id.tv_introduce, 8);
    sViewsWithIds.put(R.id.content, 9);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * All bits are set when the object is created, and invalidateAll in the constructor then
   * replaces them with 0x2.
   */
  private long dirtyFlags = -1L;

  public ActivityBindTemplate1BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityBindTemplate1BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[2]
        , (FrameLayout) bindings[9]
        , (ImageView) bindings[7]
        , (SquareImageView) bindings[3]
        , (LayoutTitleBinding) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        );
    // Registers the included binding as local field 0, so its change notices arrive in
    // onFieldChange with localFieldId 0.
    setContainedBinding(this.layoutContentTitle);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root layout's tag, then tags root so the binding can be found again from its root
    // view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    layoutContentTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (layoutContentTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports true for every id and value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutContentTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutContentTitle((LayoutTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutContentTitle(LayoutTitleBinding LayoutContentTitle, int fieldId) {
    // field id 0 means every field of the included binding changed
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Runs the included title binding's pending bindings as part of this pass.
    executeBindingsOn(layoutContentTitle);
  }
}
