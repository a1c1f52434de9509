/*
 * Shows the message history of one device, newest first, in a list view. The constructor and
 * reloadItems copy the history of the device found by id in the shared store into a private list,
 * then sort it by descending timestamp. Count, item lookup, position search and getView all read
 * that private list, not the empty list handed to the base adapter. Each row view keeps a
 * ViewHolder in its tag, so recycled rows reuse their bound fields.
 */
package com.calvirio.boundtick.focusmanager.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.focusmanager.control.Lumina;
import com.calvirio.boundtick.focusmanager.control.LuminaStore;
import com.calvirio.boundtick.focusmanager.model.FocusMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FeedbackListAdapter extends ArrayAdapter<FocusMessage> {

    private List<FocusMessage> items;
    private String deviceId;

    public FeedbackListAdapter(@NonNull Context context, String deviceId) {
        super(context, R.layout.fm_feedback_item, new ArrayList<>());
        this.deviceId = deviceId;
        this.items = new ArrayList<>();
        reloadItems();
    }

    /**
     * Empties the list first, so the adapter shows nothing when no device is stored under the id.
     * The comparator compares t1 against message, so timestamps 5 and 9 come out as 9, 5.
     */
    void reloadItems() {
        items.clear();
        Lumina lumina = LuminaStore.getInstance().get(this.deviceId);
        if (lumina == null) {
            return;
        }
        this.items.addAll(lumina.getHistory());
        Collections.sort(items, (message, t1) -> Long.compare(t1.getTimestamp(), message.getTimestamp()));
    }

    @Override
    public void add(@Nullable FocusMessage dev) {

    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Uses the message timestamp as the row id, and 0 for a position past the end of the list.
     */
    @Override
    public long getItemId(int position) {
        FocusMessage item = getItem(position);
        return item == null ? 0 : item.getTimestamp();
    }

    @SuppressLint({"DefaultLocale", "SimpleDateFormat"})
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        FocusMessage dev = getItem(position);
        ViewHolder holder;
        // With no view to recycle, inflates a row and stores its holder in the tag. A recycled
        // view is expected to carry a holder set by this branch.
        if (convertView == null) {
            View inflatedView = LayoutInflater.from(getContext()).inflate(R.layout.fm_feedback_item, parent, false);
            holder = new ViewHolder(inflatedView);
            inflatedView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A new formatter is built for each row, using the default time zone. Status 0 is shown in
        // green and any other value in red. Type and status appear as raw numbers.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date datetime = new Date(dev.getTimestamp());
        holder.tvTime.setText(formatter.format(datetime));
        holder.tvStatus.setText(Integer.toString(dev.getStatus()));
        holder.tvStatus.setTextColor(dev.getStatus() == 0 ? Color.GREEN : Color.RED);
        holder.tvType.setText(Integer.toString(dev.getType()));
        holder.etMessage.setText(dev.getMessage());
        return holder.rootView;
    }

    @Nullable
    @Override
    public FocusMessage getItem(int position) {
        // Only the upper bound is checked: a position at or past the count gives null instead of
        // an item.
        return position < getCount() ? items.get(position) : null;
    }

    @Override
    public int getPosition(@Nullable FocusMessage dev) {
        // Matches by timestamp alone, so messages with equal timestamps all resolve to the first
        // one in sorted order. A null argument or no match returns -1.
        if (dev == null) {
            return -1;
        }
        for (int i = 0; i < getCount(); i++) {
            if (items.get(i).getTimestamp() == dev.getTimestamp()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Holds the row's root view, which getView returns, and the four child views that ButterKnife
     * fills in during construction.
     */
    static final class ViewHolder {

        View rootView;

        @BindView(R.id.tv_ack_timestamp)
        TextView tvTime;

        @BindView(R.id.tv_ack_type)
        TextView tvType;

        @BindView(R.id.tv_ack_status)
        TextView tvStatus;

        @BindView(R.id.et_feedback_message)
        EditText etMessage;

        ViewHolder(View rootView) {
            this.rootView=rootView;
            ButterKnife.bind(this, rootView);
        }
    }
}
