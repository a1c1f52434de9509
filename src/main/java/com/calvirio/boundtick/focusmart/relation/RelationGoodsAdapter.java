/*
 * Shows relation goods in grid cells, each with the goods name and "EAN " followed by the EAN, and
 * paints one selected position with a highlight background. Each cell's click is forwarded to the
 * listener with its item and bound position. The list is held by reference, so changes made by its
 * owner appear only after a notify call.
 */
package com.calvirio.boundtick.focusmart.relation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.listener.ItemClickListener;

import java.util.List;

public class RelationGoodsAdapter extends RecyclerView.Adapter<RelationGoodsAdapter.GoodsHolder> {
    private Context context;
    private List<GoodsRelationBean> goods;
    private ItemClickListener<GoodsRelationBean> itemListener;
    /**
     * -1 means no cell is highlighted. Changing it redraws every cell.
     */
    private int selectedPosition = -1;

    public RelationGoodsAdapter(Context context, List<GoodsRelationBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return goods == null ? 0 : goods.size();
    }

    public void setListener(ItemClickListener<GoodsRelationBean> listener) {
        this.itemListener = listener;
    }

    public void setSelect(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsHolder holder, @SuppressLint("RecyclerView") final int position) {
        final GoodsRelationBean relationBean = goods.get(position);
        holder.mTvName.setText(relationBean.getGoodsName());
        // For example, an EAN of "123" is shown as "EAN 123".
        holder.mTvEan.setText("EAN " + relationBean.getEan());
        // Only the cell at the selected index gets the blue background; all others get the gray
        // one.
        if (this.selectedPosition == position) {
            holder.mLlRelation.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rect_blue_device));
        } else {
            holder.mLlRelation.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rect_gray_shap_small));
        }
        // The listener is set again on every bind, so each click reports the position this cell
        // was last bound to.
        holder.itemView.setOnClickListener(v -> onItemClick(relationBean, position, v));
    }


    private void onItemClick(GoodsRelationBean goodsBean, int position, View view) {
        // Clicks are ignored while no listener is set.
        if (itemListener != null) {
            itemListener.itemClick(goodsBean, position);
        }
    }

    @NonNull
    @Override
    public GoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters, but the view is not attached to it; the grid
        // attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_relation_goods, parent, false);
        return new GoodsHolder(view);
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_relation_name)
        TextView mTvName;
        @BindView(R.id.tv_item_relation_ean)
        TextView mTvEan;
        @BindView(R.id.ll_item_relation)
        LinearLayout mLlRelation;

        GoodsHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from the item view.
            ButterKnife.bind(this, itemView);
        }
    }
}
