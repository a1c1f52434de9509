/*
 * Shows a flat list in a RecyclerView where each item is either a group header (view type 1) or a
 * tag row (any other type). getItemViewType picks the type per position, and onCreateViewHolder
 * and onBindViewHolder branch on the same value. Header rows show the group name, the size of the
 * group's child list, and a down or right arrow chosen by the fold flag. Tag rows show a radio
 * button or a check box, ticked when the tag id is in the selection map's list for its group. A
 * click on a bound row goes to the listener with the item and its position.
 */
package com.calvirio.boundtick.focusmart.deviceTag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvirio.boundtick.R;
import com.calvirio.common.log.Logger;

import java.util.List;
import java.util.Map;

public class DeviceTagChooseAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TagChooseItem> items;
    private OnTagChooseListener listener;
    /**
     * Maps a group id to the tag ids selected in that group; read at bind time and never written
     * here.
     */
    private Map<String, List<String>> selectMap;

    /**
     * Stores the list and map references as given. The listener stays null until setListener is
     * called, and clicks do nothing before then.
     */
    public DeviceTagChooseAdapter(Context context, List<TagChooseItem> items, Map<String, List<String>> selectMap) {
        this.context = context;
        this.items = items;
        this.selectMap = selectMap;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the methods that call items.get are never reached for
        // it.
        if (items == null || items.isEmpty()) {
            return 0;
        } else {
            return items.size();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The returned value drives onCreateViewHolder: 1 inflates the header layout and any other
        // value the tag-row layout, which keeps items and holder classes matched.
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final TagChooseItem item = items.get(position);
        // The cast relies on getItemViewType having returned this same type for the position when
        // the holder was created.
        if (item.getViewType() == 1) {
            TagParentHolder tagParentHolder = ((TagParentHolder) holder);
            tagParentHolder.mTvItemDeviceTagChooseParentName.setText(item.getGroupName());
            // The text is the child count followed by the R.string.ge text, e.g. a group with 3
            // tags shows 3 then that string. A header item must have a non-null list.
            tagParentHolder.mTvItemDeviceTagChooseParentNumber.setText(item.getList().size() + context.getString(R.string.ge));
            if (item.isFold()) {
                tagParentHolder.mIvItemDeviceTagChooseParent.setImageResource(R.mipmap.icon_down);
            } else {
                tagParentHolder.mIvItemDeviceTagChooseParent.setImageResource(R.mipmap.icon_right);
            }
        } else {
            TagSubHolder tagSubHolder = ((TagSubHolder) holder);
            tagSubHolder.mTvItemDeviceTagChooseSubName.setText(item.getTagName());

            // Looked up by the tag's group id; a group absent from the map gives null.
            List<String> groupIdList = selectMap.get(item.getGroupId());

            // With no list for the group the method returns here. Neither control's checked or
            // visibility state is set, and no click listener is attached, so a recycled view keeps
            // what it showed before.
            if (groupIdList == null) {
                Logger.e("DeviceTagChooseAdapter","groupIdList is null!");
                return;
            }
            // radioFlag 1 selects the radio button, any other value the check box. The unused
            // control is INVISIBLE rather than GONE, so it still takes its space and the row keeps
            // the same layout either way.
            if (item.getRadioFlag() == 1) {
                tagSubHolder.mRbItemDeviceTagChooseSub.setChecked(groupIdList.contains(item.getTagId()));
                tagSubHolder.mRbItemDeviceTagChooseSub.setVisibility(View.VISIBLE);
                tagSubHolder.mCbItemDeviceTagChooseSub.setVisibility(View.INVISIBLE);
            } else {
                tagSubHolder.mCbItemDeviceTagChooseSub.setChecked(groupIdList.contains(item.getTagId()));
                tagSubHolder.mCbItemDeviceTagChooseSub.setVisibility(View.VISIBLE);
                tagSubHolder.mRbItemDeviceTagChooseSub.setVisibility(View.INVISIBLE);
            }
        }
        // Each bind sets a new listener, replacing the one left from the item this view showed
        // before. It captures the item and the position as they were at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.TagChoose(item, position);
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the parent
        // without attaching it; RecyclerView attaches the view itself.
        if (viewType == 1) {
            View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_device_tag_choose_parent, parent, false);
            return new TagParentHolder(view);
        }
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_device_tag_choose_sub, parent, false);
        return new TagSubHolder(view);
    }

    public void setListener(OnTagChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Receives clicks from both header and tag rows, with the clicked item and its adapter
     * position.
     */
    interface OnTagChooseListener {
        void TagChoose(TagChooseItem item, int position);
    }

    /**
     * Tag-row holder; ButterKnife.bind in the constructor fills the three annotated fields from
     * the row view.
     */
    static class TagSubHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_device_tag_choose_sub_name)
        TextView mTvItemDeviceTagChooseSubName;
        @BindView(R.id.cb_item_device_tag_choose_sub)
        CheckBox mCbItemDeviceTagChooseSub;
        @BindView(R.id.rb_item_device_tag_choose_sub)
        RadioButton mRbItemDeviceTagChooseSub;


        public TagSubHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Group-header holder, filled the same way as TagSubHolder.
     */
    static class TagParentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_device_tag_choose_parent_name)
        TextView mTvItemDeviceTagChooseParentName;
        @BindView(R.id.tv_item_device_tag_choose_parent_number)
        TextView mTvItemDeviceTagChooseParentNumber;
        @BindView(R.id.iv_item_device_tag_choose_parent)
        ImageView mIvItemDeviceTagChooseParent;

        public TagParentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One model for both row kinds. Headers use groupName, list and fold; tag rows use tagName,
     * tagId, groupId and radioFlag. viewType tells the adapter which kind an item is.
     */
    static class TagChooseItem {
        private int viewType;
        private String groupName;
        private String groupId;
        private String tagName;
        private String tagId;
        private List<TagChooseItem> list;
        /**
         * True shows the down arrow on the header and false the right arrow; the adapter only
         * reads this flag.
         */
        private boolean fold;
        private int radioFlag;

        public boolean isFold() {
            return fold;
        }

        public void setFold(boolean fold) {
            this.fold = fold;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public List<TagChooseItem> getList() {
            return list;
        }

        public void setList(List<TagChooseItem> list) {
            this.list = list;
        }

        public int getRadioFlag() {
            return radioFlag;
        }

        public void setRadioFlag(int radioFlag) {
            this.radioFlag = radioFlag;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }
    }
}
