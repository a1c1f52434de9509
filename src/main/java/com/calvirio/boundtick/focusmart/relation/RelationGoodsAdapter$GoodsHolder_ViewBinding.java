/*
 * Fills the three view fields of a goods grid item holder by id when the holder is created, and
 * nulls them again in unbind. Unbind can run only once, because a second call throws.
 */
package com.calvirio.boundtick.focusmart.relation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;

public class RelationGoodsAdapter$GoodsHolder_ViewBinding implements Unbinder {
  private RelationGoodsAdapter.GoodsHolder target;

  @UiThread
  public RelationGoodsAdapter$GoodsHolder_ViewBinding(RelationGoodsAdapter.GoodsHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_item_relation_name, "field 'mTvName'", TextView.class);
    target.mTvEan = Utils.findRequiredViewAsType(source, R.id.tv_item_relation_ean, "field 'mTvEan'", TextView.class);
    target.mLlRelation = Utils.findRequiredViewAsType(source, R.id.ll_item_relation, "field 'mLlRelation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationGoodsAdapter.GoodsHolder target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvEan = null;
    target.mLlRelation = null;
  }
}
