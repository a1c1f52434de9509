/*
 * Feeds device groups into a RecyclerView. Each row shows a name, the tags that fit a fixed width,
 * an enabled or in-use badge, a creation time and a group image. notifyRv swaps the whole list and
 * redraws. Taps on a row or its image are passed, with the holder, position and group, to one
 * GroupItemClickListener, set after construction. A null listener makes both taps do nothing.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calvirio.boundtick.R;
import com.calvirio.boundtick.api.ApiEndpoints;
import com.calvirio.boundtick.util.CommonUtils;
import com.calvirio.boundtick.util.DateUtils;

import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.GroupListHolder> {
    private Context context;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<GroupListBean.DeviceGroup> groups;
    private GroupItemClickListener clickListener;

    public GroupListAdapter(Context context, List<GroupListBean.DeviceGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        if (groups != null && !groups.isEmpty()) {
            return groups.size();
        }
        return 0;
    }

    /**
     * 更新adapter
     *
     * @param groups 要显示的分组
     */
    public void notifyRv(List<GroupListBean.DeviceGroup> groups) {
        // Replaces the list reference and redraws every row; there is no per-item change tracking.
        this.groups = groups;
        notifyDataSetChanged();
    }

    public void setClickListener(GroupItemClickListener listener) {
        this.clickListener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull final GroupListHolder holder, final int position) {
        final GroupListBean.DeviceGroup gridBean = groups.get(position);
        holder.mTvGroupListName.setText(gridBean.getDeviceGroupName());
        //设置标签
        holder.mLlGroupListTag.removeAllViews();
        List<GroupListBean.DeviceGroup.DeviceGroupTag> tags = gridBean.getDeviceGroupTagList();
        if (tags != null) {
            // Tags are added while their summed natural widths stay below 240 dp in pixels. For
            // example, with a 480 px limit and three 200 px tags, the running sums are 200 and
            // 400, so those two are added. At 600 an ellipsis "..." is added instead and the loop
            // stops.
            int maxWidth = CommonUtils.dp2px(context, 240.0F);
            int realWidth = 0;
            for (int i = 0; i < tags.size(); i++) {
                LinearLayout linearLayout;
                linearLayout = (LinearLayout) LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_group_detail_tag, null, false);
                GroupListBean.DeviceGroup.DeviceGroupTag tag = tags.get(i);
                TextView tag_tv = linearLayout.findViewById(R.id.tv_item_group_detail_tag);
                tag_tv.setText(tag.getGroupsName() + "-" + tag.getTagName());
                // A measure spec of 0 is UNSPECIFIED, so the tag reports the width its text needs.
                linearLayout.measure(0, 0);
                realWidth += linearLayout.getMeasuredWidth();
                if (realWidth < maxWidth) {
                    holder.mLlGroupListTag.addView(linearLayout);
                } else {
                    TextView tv = new TextView(context.getApplicationContext());
                    tv.setText("...");
                    tv.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.device_group_blue));
                    holder.mLlGroupListTag.addView(tv);
                    break;
                }
            }
        }

        // Status 0 hides the use badge and shows the disabled label. Any other value shows the
        // badge, styled by isUse as using or unused.
        if (gridBean.getStatus() == 0) {
            holder.mRlGroupListUse.setVisibility(View.GONE);
            holder.mTvGroupListDisable.setVisibility(View.VISIBLE);
        } else {
            holder.mRlGroupListUse.setVisibility(View.VISIBLE);
            holder.mTvGroupListDisable.setVisibility(View.GONE);
            if (gridBean.isUse()) {
                holder.mTvGroupListUseStatus.setText(R.string.text_using);
                holder.mTvGroupListUseStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.group_list_using));
                holder.mTvGroupListUseStatus.setTextColor(ContextCompat.getColor(context, R.color.device_group_select));
            } else {
                holder.mTvGroupListUseStatus.setText(R.string.text_unused);
                holder.mTvGroupListUseStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.group_list_unused));
                holder.mTvGroupListUseStatus.setTextColor(ContextCompat.getColor(context, R.color.text_999));
            }
        }


        // The creation time must be a numeric string; a null or non-numeric value makes parseLong
        // throw.
        String create = DateUtils.getStripDateTime(Long.parseLong(gridBean.getGmtCreate()));
        holder.mTvGroupListCreate.setText(context.getString(R.string.text_create_time) + create);
        // The image is loaded by group id with memory and disk caching off, so every bind fetches
        // it again.
        Glide.with(context).load(ApiEndpoints.HOST + ApiEndpoints.PIC_URL + gridBean.getDeviceGroupId()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.mIvGroupList);
        // The listeners capture this bind's position and group; a later rebind replaces them.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.rvOnClick(holder, position, gridBean);
                }
            }
        });
        holder.mIvGroupList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.ivOnClick(holder, position, gridBean);
                }
            }
        });
    }

    @NonNull
    @Override
    public GroupListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent for layout params, but not attached; RecyclerView attaches
        // it.
        View root = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_group_list, parent, false);
        return new GroupListHolder(root);
    }

    /**
     * Fields are filled by ButterKnife in the constructor, through the generated binding class.
     */
    public static class GroupListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_group_list)
        ImageView mIvGroupList;
        @BindView(R.id.tv_group_list_name)
        TextView mTvGroupListName;
        @BindView(R.id.tv_group_list_use_status)
        TextView mTvGroupListUseStatus;
        @BindView(R.id.tv_group_list_enable_status)
        TextView mTvGroupListEnableStatus;
        @BindView(R.id.rl_group_list_use)
        RelativeLayout mRlGroupListUse;
        @BindView(R.id.tv_group_list_disable)
        TextView mTvGroupListDisable;
        @BindView(R.id.ll_group_list_tag)
        LinearLayout mLlGroupListTag;
        @BindView(R.id.tv_group_list_create)
        TextView mTvGroupListCreate;

        GroupListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * rvOnClick fires for a tap on the whole row, and ivOnClick for a tap on the group image.
     */
    public interface GroupItemClickListener {
        void rvOnClick(GroupListHolder holder, int position, GroupListBean.DeviceGroup gridBean);

        void ivOnClick(GroupListHolder holder, int position, GroupListBean.DeviceGroup gridBean);
    }


}
