/*
 * Shows one card per tag group, each with the group name, a single or multiple choice label, and
 * one chip per tag laid out in a FlexboxLayout. Chips are rebuilt on every bind. A chip is marked
 * selected when its tag id is in the selection map's list for the group. A chip click is passed to
 * the listener as the tag bean and its index within the group. notifyRv replaces the item list,
 * and notifySelectRv and notifyDataSetChanged(Map) replace the selection map; each then rebinds
 * every row.
 */
package com.calvirio.boundtick.focusmart.deviceTag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.calvirio.boundtick.R;

import java.util.List;
import java.util.Map;

public class DeviceTagsAdapter extends RecyclerView.Adapter<DeviceTagsAdapter.TagHolder> {
    private Context context;
    private List<TagHolderBean> items;
    /**
     * The radioFlag value that marks a single-choice group.
     */
    private static final int RADIO = 1;
    private Map<String, List<String>> selectMap;

    DeviceTagsAdapter(Context context, List<TagHolderBean> items, Map<String, List<String>> selectMap) {
        this.context = context;
        this.items = items;
        this.selectMap = selectMap;
    }

    public void notifySelectRv(Map<String, List<String>> selectMap){
       this.selectMap = selectMap;
       notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null || items.isEmpty() ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final TagHolder holder, final int position) {
        final TagHolderBean item = items.get(position);
        holder.mTvItemGroupTag.setText(item.getGroupName());
        if (item.getRadioFlag() == RADIO) {
            holder.mTvItemGroupTagRadio.setText(R.string.text_single_choose);
        } else {
            holder.mTvItemGroupTagRadio.setText(R.string.text_more_choose);
        }

        // Old chips must be removed first, because a recycled holder still contains the chips of
        // the group it showed before.
        holder.mFlexItemGroupTag.removeAllViews();
        List<TagHolderBean> list = item.getList();
        List<String> groupIdList = selectMap.get(item.getGroupId());
        // item.getList must be non-null; an empty list leaves the flexbox with no chips.
        for (int i = 0; i < list.size(); i++) {
            // Inflated with a null parent, so the chip layout's root layout attributes are not
            // applied; addView gives the chip the flexbox's default params.
            View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_group_tag_choose, null, false);
            final TagHolderBean tagItem = list.get(i);
            TextView tvName = view.findViewById(R.id.item_group_detail_choose);
            tvName.setText(tagItem.getTagName());

            // When the group has no selection list, the selected state is left as inflated, which
            // is the default for these newly created chips.
            if (groupIdList != null) {
                if (!groupIdList.contains(tagItem.getTagId())) {
                    tvName.setSelected(false);
                } else {
                    tvName.setSelected(true);
                }
            }

            holder.mFlexItemGroupTag.addView(view);
            // The loop index changes on each pass, so the lambda captures this fixed copy instead.
            final int finalI = i;
            view.setOnClickListener(view2 -> {
                onTagClicked(item, finalI, view2);
            });
        }
    }

    /**
     * Looks up the tag by index in the group's child list, so the reported position is the chip's
     * index within the group, not the adapter position.
     */
    private void onTagClicked(TagHolderBean item, int finalI, View view2) {
        if (listener != null) {
            listener.TagChoose(item.getList().get(finalI), finalI);
        }
    }

    @NonNull
    @Override
    public TagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Also inflated with a null parent, so the card's root layout params from XML are not
        // applied.
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_group_tag, null, false);
        return new TagHolder(view);
    }


    public void notifyRv(List<TagHolderBean> item) {
        this.items = item;
        notifyDataSetChanged();
    }

    /**
     * Same effect as notifySelectRv: it overloads RecyclerView's notifyDataSetChanged to first
     * replace the selection map.
     */
    public void notifyDataSetChanged(Map<String, List<String>> item) {
        this.selectMap = item;
        notifyDataSetChanged();
    }

    interface OnTagClickListener {
        void TagChoose(TagHolderBean item, int position);
    }

    private OnTagClickListener listener;

    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    static class TagHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_group_tag)
        TextView mTvItemGroupTag;
        @BindView(R.id.tv_item_group_tag_radio)
        TextView mTvItemGroupTagRadio;
        @BindView(R.id.flex_item_group_tag)
        FlexboxLayout mFlexItemGroupTag;

        TagHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
