/*
 * Lists template styles in a RecyclerView, one row per entry, showing the bound-goods count, the
 * total area count, the style name and the start and end times. The adapter tracks one selected
 * position. Tapping a row reports its entry to the listener and then selects it, which redraws
 * every row so only that one gets the highlight background and the colored bound-count prefix.
 * Rows are inflated in onCreateViewHolder, and their views are bound through ButterKnife in
 * StyleHolder.
 */
package com.calvirio.boundtick.focusmart.bindTemplate;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
import com.calvirio.boundtick.util.DateUtils;

import java.util.List;

public class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.StyleHolder> {
    private Context context;

    private List<ResultTemplateBean.ListBean> items;
    private ItemClickListener<ResultTemplateBean.ListBean> listener;

    /**
     * -1 means no row is selected; any value that matches no bound position leaves every row in
     * the unselected style.
     */
    private int selectedPosition = -1;
    /**
     * Created once and attached to whichever row is bound as selected.
     */
    private final ForegroundColorSpan selectedSpan;

    public StyleAdapter(Context context, List<ResultTemplateBean.ListBean> items) {
        this.context = context;
        this.items = items;
        selectedSpan = new ForegroundColorSpan(Color.parseColor("#FF20A800"));
    }

    /**
     * The selection only moves when a listener is set; with no listener a tap changes nothing. The
     * listener is told first, then setSelect redraws.
     */
    private void onItemClick(ResultTemplateBean.ListBean bean, int position, View view) {
        if (listener != null) {
            listener.itemClick(bean, position);
            setSelect(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public void setListener(ItemClickListener<ResultTemplateBean.ListBean> listener) {
        this.listener = listener;
    }

    public void setSelect(int position) {
        selectedPosition = position;
        // A full refresh, so both the previously selected row and the new one are redrawn.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull StyleHolder holder, final int position) {
        final ResultTemplateBean.ListBean bean = items.get(position);
        int bindSku = bean.getBindSku();
        // Every entry is expected to carry an area object, since getBindAreaCount is called on it
        // directly.
        int bindAreaCount = bean.getArea().getBindAreaCount();

        String text = context.getString(R.string.text_bind) + bindSku;
        String text2 = context.getString(R.string.text_total) + bindAreaCount;
        // Worked example with placeholder strings: if text_bind is "Bound:" and bindSku is 3, and
        // text_total is "Total:" and the area count is 5, name reads "(Bound:3/Total:5)" followed
        // by the style name.
        String name = "(" + text + "/" + text2 + ")" + bean.getStyleName();
        holder.mTvItemStyleTimeStart.setText(context.getString(R.string.tv_start_time) + DateUtils.getStripDateTime(bean.getRealStartTime()));
        holder.mTvItemStyleTimeEnd.setText(context.getString(R.string.text_start_end) + DateUtils.getStripDateTime(bean.getRealEndTime()));

        if (selectedPosition == position) {
            holder.mTvItemStyleName.setTextColor(ContextCompat.getColor(context, R.color.text_333));
            holder.mLlItemStyle.setBackground(ContextCompat.getDrawable(context, R.mipmap.bg_xuanzhong));
            SpannableString spannable = new SpannableString(name);
            // Starting at 1 skips the opening parenthesis, and ending at text.length() + 1 stops
            // at the slash. For "(Bound:3/..." text has length 7, so the span covers indices 1 to
            // 8 exclusive, exactly "Bound:3".
            spannable.setSpan(selectedSpan, 1, text.length() + 1,
                    SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.mTvItemStyleName.setText(spannable);
        } else {
            holder.mLlItemStyle.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rect_blue_shap));
            holder.mTvItemStyleName.setTextColor(ContextCompat.getColor(context, R.color.text_666));
            holder.mTvItemStyleName.setText(name);
        }

        // The listener is set on every bind because recycled row views would otherwise keep the
        // listener of the row they last showed.
        holder.itemView.setOnClickListener(view -> StyleAdapter.this.onItemClick(bean, position, view));
    }

    @NonNull
    @Override
    public StyleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_template_style, parent, false);
        return new StyleHolder(itemView);
    }

    static class StyleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_style_name)
        TextView mTvItemStyleName;
        @BindView(R.id.tv_item_style_time_start)
        TextView mTvItemStyleTimeStart;
        @BindView(R.id.tv_item_style_time_end)
        TextView mTvItemStyleTimeEnd;
        @BindView(R.id.ll_item_style)
        LinearLayout mLlItemStyle;

        public StyleHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
