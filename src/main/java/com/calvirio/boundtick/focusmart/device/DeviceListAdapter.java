/*
 * Shows each device as a row with its code, an online or offline badge, its name and a line of
 * group-tag labels cut to the screen width. It renders the caller's list directly, so the caller
 * changes that list and calls notifyDataSetChanged. Row taps go to the listener given through
 * setListener.
 */
package com.calvirio.boundtick.focusmart.device;

import android.content.Context;
import android.text.TextUtils;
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

public class DeviceListAdapter
        extends RecyclerView.Adapter<DeviceListAdapter.DeviceListHolder> {

    private Context context;
    /**
     * The caller's own list, not a copy; changes to it appear after a notify.
     */
    private List<DeviceListBean.DataBean> devices;
    private ItemClickListener<DeviceListBean.DataBean> listener;
    private int lastPosition;

    public DeviceListAdapter(Context context
            , List<DeviceListBean.DataBean> devices) {
        this.context = context;
        this.devices = devices;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return devices == null ? 0 : devices.size();
    }

    public void setListener(ItemClickListener<DeviceListBean.DataBean> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final DeviceListHolder holder, final int position) {
        final DeviceListBean.DataBean device = devices.get(position);
        holder.mTvTemplateDeviceId.setText(
                context.getString(R.string.text_device_id) + " : " + device.getCode());
        // Only status "1" counts as online; any other value, including null, shows offline.
        if (TextUtils.equals(device.getStatus(), "1")) {
            holder.mTvTemplateDeviceStatus.setText(context.getString(R.string.text_online));
            holder.mTvTemplateDeviceStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_device_status_online));
        } else {
            holder.mTvTemplateDeviceStatus.setText(context.getString(R.string.text_offline));
            holder.mTvTemplateDeviceStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_device_status_offline));
        }
        holder.mTvTemplateDeviceName.setText(" : " + device.getName());
        // Tags are rebuilt on every bind because a reused row view may still hold another device's
        // tags.
        addTagViews(holder.mLlTemplateDeviceTag, device.getTagList());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setListener is called do nothing.
                if (listener != null) {
                    // Passes the position captured when the row was bound.
                    listener.itemClick(device, position);
                }
            }
        });
    }

    @Override
    public @NonNull
    DeviceListHolder onCreateViewHolder(
            @NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_device_list_item, viewGroup, false);
        return new DeviceListHolder(view);
    }


    // 按屏幕宽度依次添加标签，放不下时以 "..." 结尾
    private void addTagViews(LinearLayout linearLayout
            , List<DeviceListBean.DataBean.TagListBean> data) {

        // Tags left from a reused row are removed first, so a null or empty list leaves the row
        // blank.
        linearLayout.removeAllViews();
        if (data == null || data.isEmpty()) {
            return;
        }
        int remainWidth = 0;
        // The budget is the full screen width, not the row's own width.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < data.size(); i++) {
            LinearLayout child = (LinearLayout) LayoutInflater.from(context.getApplicationContext()
            ).inflate(R.layout.item_group_detail_tag, null, false);

            DeviceListBean.DataBean.TagListBean t = data.get(i);
            TextView textView = child.findViewById(R.id.tv_item_group_detail_tag);
            textView.setText(t.getGroupName() + "-" + t.getTagName());
            // Measuring with 0 specs (UNSPECIFIED) gives the tag's natural width.
            child.measure(0, 0);
            // Running total of tag widths so far. With widths 300, 400 and 500 on a 1080-pixel
            // screen, the totals 300 and 700 fit, while 1200 does not, so two tags and "..." are
            // shown.
            remainWidth += child.getMeasuredWidth();
            if (remainWidth < width) {
                linearLayout.addView(child);
            } else {
                TextView tv = new TextView(context.getApplicationContext());
                tv.setText("...");
                tv.setTextColor(ContextCompat.getColor(context.getApplicationContext()
                        , R.color.device_group_blue));
                linearLayout.addView(tv);
                // Stops after the ellipsis, so the remaining tags are never added.
                break;
            }
        }
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills in the constructor.
     */
    static class DeviceListHolder extends RecyclerView.ViewHolder {

        DeviceListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tv_template_device_id)
        TextView mTvTemplateDeviceId;
        @BindView(R.id.tv_template_device_status)
        TextView mTvTemplateDeviceStatus;
        @BindView(R.id.tv_template_device_name)
        TextView mTvTemplateDeviceName;
        @BindView(R.id.ll_template_device_tag)
        LinearLayout mLlTemplateDeviceTag;
    }
}
