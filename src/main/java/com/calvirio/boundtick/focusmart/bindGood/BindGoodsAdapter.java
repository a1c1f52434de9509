/*
 * Shows a list of ScreenGoodsBean.ListBean rows in a RecyclerView, with at most one highlighted
 * row. Each row shows a 1-based sequence number, the goods name, a label followed by the EAN, and
 * X and Y position texts. The update, unbind and row-click actions are passed to an optional
 * ItemActionListener together with the item and its position. The caller picks the highlighted row
 * through setSelect. Holders are inflated from item_bind_goods and filled through ButterKnife.
 */
package com.calvirio.boundtick.focusmart.bindGood;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.view.EasySwipeMenuLayout;

import java.util.List;

public class BindGoodsAdapter extends RecyclerView.Adapter<BindGoodsAdapter.BindGoodsHolder> {
    private Context context;
    /**
     * Stored as passed in, not copied, so changes the caller makes appear after the next notify
     * call. A null list counts as empty.
     */
    private List<ScreenGoodsBean.ListBean> goodsList;
    /**
     * Optional. While it is null, the update, unbind and row clicks do nothing.
     */
    private ItemActionListener listener;
    private int selectedPosition = -1; // 当前选中的位置，初始值为-1表示没有选中

    public BindGoodsAdapter(Context context, List<ScreenGoodsBean.ListBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with a null list.
        return goodsList == null ? 0 : goodsList.size();
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * 设置选中的位置
     *
     * @param position 选中的位置
     */
    public void setSelect(int position) {
        // There is no range check. Any value that matches no row, such as -1 or a number past the
        // end, leaves every row unhighlighted. The full refresh repaints both the old and the new
        // selection.
        this.selectedPosition = position;
        // 通知适配器数据发生变化
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final BindGoodsHolder holder, final int position) {
        final ScreenGoodsBean.ListBean goods = goodsList.get(position);

        // Both branches set both colours because holders are recycled. Without the else branch, a
        // reused holder would keep an earlier row's highlight.
        if (position == selectedPosition) {
            // 选中背景
            holder.mLayoutContent.setBackgroundColor(ContextCompat.getColor(MyApplication.getContext(), R.color.bg_e9f4ff));
            // 选中序号背景
            holder.mTvGoodsOrder.setBackgroundColor(ContextCompat.getColor(MyApplication.getContext(), R.color.main_blue));

        } else {
            // 白色背景
            holder.mLayoutContent.setBackgroundColor(ContextCompat.getColor(MyApplication.getContext(), R.color.white));
            // 未选中序号背景
            holder.mTvGoodsOrder.setBackgroundColor(ContextCompat.getColor(MyApplication.getContext(), R.color.price_frame));

        }

        // Positions are 0-based and the label is 1-based, so position 0 shows "1".
        holder.mTvGoodsOrder.setText(String.valueOf(position + 1));
        holder.mTvItemBindGoodsName.setText(goods.getGoodsName());
        // The goods_id string resource is joined directly to the EAN, with no separator added
        // here.
        holder.mTvItemBindGoodsSku.setText(context.getString(R.string.goods_id) + goods.getEan());
        holder.mTvGoodsX.setText(goods.getXPosition());
        holder.mTvGoodsY.setText(goods.getYPosition());

        // Listeners are recreated on each bind and capture goods and position from this bind.
        // Callers receive the index at bind time, not a freshly looked-up one.
        holder.mTvItemBindGoodsUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.update(goods, position);
                }
            }
        });

        holder.mTvItemBindGoodsUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.unbind(goods, position);
                }
            }
        });

        // Opens the right side of the row's swipe layout in code, so this tap does not depend on a
        // swipe gesture.
        holder.mIvItemBindGoodsSlide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.mEsmGoods.openRight();
            }
        });

        // A row click only reports the item. The highlight changes only if the listener then calls
        // setSelect.
        holder.mLayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.click(goods, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public BindGoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int pos) {
        // Passing parent with attachToRoot set to false applies the layout params of the row root,
        // while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bind_goods, parent, false);
        return new BindGoodsHolder(view);
    }

    static class BindGoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_bind_goods)
        ImageView mIvItemBindGoods;
        @BindView(R.id.tv_item_bind_goods_name)
        TextView mTvItemBindGoodsName;
        @BindView(R.id.tv_item_bind_goods_sku)
        TextView mTvItemBindGoodsSku;
        @BindView(R.id.tv_item_bind_goods_x)
        TextView mTvGoodsX;
        @BindView(R.id.tv_item_bind_goods_order)
        TextView mTvGoodsOrder;
        @BindView(R.id.tv_item_bind_goods_y)
        TextView mTvGoodsY;
        @BindView(R.id.iv_item_bind_goods_slide)
        ImageView mIvItemBindGoodsSlide;
        @BindView(R.id.layout_content)
        LinearLayout mLayoutContent;
        @BindView(R.id.tv_item_bind_goods_update)
        TextView mTvItemBindGoodsUpdate;
        @BindView(R.id.tv_item_bind_goods_unbind)
        TextView mTvItemBindGoodsUnbind;
        @BindView(R.id.layout_right)
        LinearLayout mLayoutRight;
        @BindView(R.id.ll_bind_goods_item)
        LinearLayout mLayoutItem;
        @BindView(R.id.esm_bind_goods)
        EasySwipeMenuLayout mEsmGoods;

        BindGoodsHolder(View itemView) {
            super(itemView);
            // The returned Unbinder is not kept, so holder bindings are never unbound. They last
            // as long as the holder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each callback receives the row's bean and its adapter position at the time the row was last
     * bound.
     */
    interface ItemActionListener {
        void update(ScreenGoodsBean.ListBean bean, int pos);

        void unbind(ScreenGoodsBean.ListBean bean, int pos);

        void click(ScreenGoodsBean.ListBean bean, int pos);
    }
}
