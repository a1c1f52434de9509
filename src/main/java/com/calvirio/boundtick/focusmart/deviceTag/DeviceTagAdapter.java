/*
 * Shows a list of devices with one row per ResultDeviceTagBean. Each row shows the device code,
 * the resolution written as X×Y, and the device's tag names joined with spaces. Each row's unbind
 * and remove buttons pass the device's identifiers to an optional DeviceTagActionListener. The
 * unbind button turns grey and stops reacting to clicks when the device has no tags.
 * DeviceTagHolder binds its views through ButterKnife when it is built, so every holder made in
 * onCreateViewHolder is ready for onBindViewHolder.
 */
package com.calvirio.boundtick.focusmart.deviceTag;

import com.calvirio.boundtick.bean.BaseTagBean;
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

import java.util.List;

public class DeviceTagAdapter extends RecyclerView.Adapter<DeviceTagAdapter.DeviceTagHolder> {

    /**
     * May stay null. The click handlers read this field when a click happens, so a listener set
     * after the rows are bound still receives clicks.
     */
    private DeviceTagActionListener listener;

    private List<ResultDeviceTagBean> beanList;

    private Context context;

    public DeviceTagAdapter(Context context, List<ResultDeviceTagBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    /**
     * Appends each tag name followed by one space, so tags "A" and "B" give "A B ". The result is
     * empty only when the device has no tags at all, because every tag adds at least the space.
     */
    private String buildTagNames(ResultDeviceTagBean bean) {
        StringBuilder sb = new StringBuilder();
        List<BaseTagBean.TagInfoBean> list = bean.getTagDTOList();
        for (BaseTagBean.TagInfoBean info : list) {
            sb.append(info.getTagName());
            sb.append(" ");
        }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        if (beanList == null || beanList.isEmpty()) return 0;
        return beanList.size();
    }

    public DeviceTagActionListener getListener() {
        return listener;
    }

    public void setListener(DeviceTagActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceTagHolder deviceTagHolder, int position) {
        // The click listeners below capture this row's bean, so a click always reports the device
        // that was bound most recently.
        ResultDeviceTagBean bean = beanList.get(position);

        deviceTagHolder.mTvItemDeviceTagId.setText(context.getString(R.string.text_device_id) + " : " + bean.getDeivceCode());
        // For a resolution of 1920 by 1080, this shows the model label, " : ", and then
        // "1920×1080".
        deviceTagHolder.mTvItemDeviceTagResolution.setText(context.getString(R.string.model_space) + " : " + bean.getXResolution() + "×" + bean.getYResolution());

        // Both branches set the colour and the click listener. Holders are reused for other rows,
        // so a branch that skipped either one would leave the previous row's state on the button.
        if (TextUtils.isEmpty(buildTagNames(bean))) {
            deviceTagHolder.mTvItemDeviceTagUnbind.setBackgroundColor(ContextCompat.getColor(context, R.color.disable));
            // Without this, a reused holder would keep the unbind action of the device it showed
            // before.
            deviceTagHolder.mTvItemDeviceTagUnbind.setOnClickListener(null);
        } else {
            deviceTagHolder.mTvItemDeviceTagUnbind.setBackgroundColor(ContextCompat.getColor(context, R.color.group_detail_del));
            deviceTagHolder.mTvItemDeviceTagUnbind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.unbind(bean.getDeivceCode(), bean.getDeviceId());
                    }
                }
            });
        }

        // When the device has no tags, only the label and " : " appear.
        deviceTagHolder.mTvItemDeviceTagTag.setText(context.getString(R.string.tag_space) + " : " + buildTagNames(bean));

        // Remove is always active, whether or not the device has tags. It passes only the device
        // code.
        deviceTagHolder.mTvItemDeviceTagRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.delete(bean.getDeivceCode());
                }
            }
        });
    }

    @NonNull
    @Override
    public DeviceTagHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent supplies the layout parameters, and attachToRoot is false because the
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_device_tag, viewGroup, false);
        return new DeviceTagHolder(view);
    }

    static class DeviceTagHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_device_tag_id)
        TextView mTvItemDeviceTagId;
        @BindView(R.id.tv_item_device_tag_resolution)
        TextView mTvItemDeviceTagResolution;
        @BindView(R.id.tv_item_device_tag_tag)
        TextView mTvItemDeviceTagTag;
        @BindView(R.id.ll_item_device_tag)
        LinearLayout mLlItemDeviceTag;
        @BindView(R.id.tv_item_device_tag_unbind)
        TextView mTvItemDeviceTagUnbind;
        @BindView(R.id.tv_item_device_tag_remove)
        TextView mTvItemDeviceTagRemove;
        @BindView(R.id.ll_item_device_tag_right)
        LinearLayout mLlItemDeviceTagRight;

        public DeviceTagHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Receives the row actions. unbind gets both the device code and the device id, while delete
     * gets only the code.
     */
    public interface DeviceTagActionListener {
        void unbind(String deviceCode, String deviceId);

        void delete(String deviceCode);
    }

}
