/*
 * Shows a list of CustomizeGridView.GridCell items in a RecyclerView, one row per cell giving its
 * device code, size and position. Taps on a row's left area and on its delete text go to an
 * optional listener. The adapter keeps the caller's list, a selected index and a flag that shows
 * or hides each row's right-hand area. Each public mutator replaces part of that state and
 * triggers a full rebind through notifyDataSetChanged.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.view.CustomizeGridView;

import java.util.List;

public class GroupDetailAdapter extends RecyclerView.Adapter<GroupDetailAdapter.GroupDetailHolder> {


    /**
     * Both callbacks receive the tapped view, the row holder, the position the row had when it was
     * last bound, and that row's cell.
     */
    public interface OnItemClickListener {
        void rvOnClick(View v, GroupDetailHolder holder, int pos, CustomizeGridView.GridCell gridDate);

        void rvDelClick(View v, GroupDetailHolder holder, int pos, CustomizeGridView.GridCell gridDate);
    }


    /**
     * A value of -1 means no row is selected, since no row has a negative position.
     */
    private int selectedPosition = -1;
    private List<CustomizeGridView.GridCell> data;
    private Context context;
    private OnItemClickListener clickListener;
    /**
     * Defaults to true, so the right-hand area of every row is shown until setIsCreate(false) is
     * called.
     */
    private boolean isCreate = true;


    public GroupDetailAdapter(List<CustomizeGridView.GridCell> dataInfo, Context ctx) {
        data = dataInfo;
        context = ctx;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so notifyRv(null) empties the view without throwing.
        if (data == null) {
            return 0;
        }else {
            return data.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final GroupDetailHolder holder, final int position) {
        // The listeners below capture this position and item, so a tap reports the values from the
        // row's most recent bind.
        final CustomizeGridView.GridCell item = data.get(position);
        holder.mItemGroupDetailId.setText(context.getString(R.string.text_device_id) + " : " +item.getDeviceCode());
        holder.mItemGroupDetailSize.setText(context.getString(R.string.text_device_size) + " : " +item.getDeviceSize());
        // Unlike the two lines above, no " : " is inserted here; the text is the string resource
        // followed directly by the position.
        holder.mItemGroupDetailPosition.setText(context.getString(R.string.text_device_position)+item.getPosition());
        // The selected state is set on every bind, because a recycled row view keeps the state of
        // the row it last showed.
        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }

        // A new listener replaces the old one on each bind, which keeps the captured position
        // current for recycled views.
        holder.mLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (clickListener != null) {
                    clickListener.rvOnClick(v, holder, position, item);
                }
            }
        });

        holder.mItemGroupDetailDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.rvDelClick(v,holder,position,item);
                }
            }
        });

        // Set on every bind for the same recycling reason, so toggling isCreate affects all
        // visible rows after the rebind.
        holder.mLlRight.setVisibility(isCreate == true ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public GroupDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params resolve while
        // leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_group_detail, parent,false);
        return new GroupDetailHolder(view);
    }

    public void notifyRv(List<CustomizeGridView.GridCell> data){
        // Keeps the reference it is given rather than a copy, so later changes the caller makes to
        // this list appear on the next rebind.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Sets the selection and the list together so that one rebind shows both.
     */
    public void selectAndNotify(int postion ,List<CustomizeGridView.GridCell> data){
        this.selectedPosition = postion;
        this.data = data;
        notifyDataSetChanged();
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setIsCreate(boolean isCreate) {
        this.isCreate = isCreate;
        notifyDataSetChanged();
    }

    /**
     * Passing -1 clears the selection.
     */
    public void setSelect(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
    static class GroupDetailHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_group_detail_del)
        TextView mItemGroupDetailDel;
        @BindView(R.id.item_group_detail_Id)
        TextView mItemGroupDetailId;
        @BindView(R.id.item_group_detail_size)
        TextView mItemGroupDetailSize;
        @BindView(R.id.item_group_detail_position)
        TextView mItemGroupDetailPosition;
        @BindView(R.id.layout_left)
        RelativeLayout mLayoutLeft;
        @BindView(R.id.right)
        LinearLayout mLlRight;

        GroupDetailHolder(View v) {
            super(v);
            // ButterKnife.bind fills the fields below through the matching _ViewBinding class, so
            // they must stay non-private.
            ButterKnife.bind(this, v);
        }
    }
}
