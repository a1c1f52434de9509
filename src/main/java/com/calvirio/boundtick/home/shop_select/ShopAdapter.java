/*
 * Shows a list of terminals as store rows and passes row taps to an optional listener. Each bind
 * reads the saved store code, id and name from preferences. The row that matches them is painted
 * blue with its tick image shown, and every other row is grey with the image hidden. The list is
 * held by reference, so the owner can change its contents and then call a notify method to redraw.
 */
package com.calvirio.boundtick.home.shop_select;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.bean.Terminal;
import com.calvirio.boundtick.listener.ItemClickListener;
import com.calvirio.common.utils.SpUtils;

import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ShopHolder> {

    private final Context context;
    /**
     * This is the caller's own list object, not a copy. A null list yields zero rows, so bind is
     * never reached.
     */
    private final List<Terminal> terminals;
    /**
     * Stays null until setListener is called, and taps are ignored until then.
     */
    private ItemClickListener<Terminal> listener;

    public ShopAdapter(Context context, List<Terminal> terminals) {
        this.context = context;
        this.terminals = terminals;
    }

    private void onItemClick(Terminal terminal, int position, View view) {
        if (listener != null) {
            listener.itemClick(terminal, position);
        }
    }

    @Override
    public int getItemCount() {
        return terminals == null ? 0 : terminals.size();
    }

    /**
     * 设置listener
     *
     * @param listener listener
     */
    public void setListener(ItemClickListener<Terminal> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ShopHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shop_list_item, viewGroup, false);
        return new ShopHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopHolder holder, final int position) {
        // Preferences are read on every bind, so the highlight follows the latest saved store
        // without rebuilding the adapter.
        Terminal terminal = terminals.get(position);
        String storeCode = SpUtils.getString(context, "store_code", "");
        String storeId = SpUtils.getString(context, "store_id", "");
        String storeName = SpUtils.getString(context, "store_name", "");

        // A row counts as selected only when its name equals the saved name and its code equals
        // either the saved code or the saved id. For example, with saved name "North" and code
        // "A01", a row "North"/"A01" is blue and a row "North"/"A02" is grey. The terminal name
        // must not be null, since equals is called on it.
        if (terminal.getTerminalName().equals(storeName) && (storeCode.equals(terminal.getTerminal()) || storeId.equals(terminal.getTerminal()))) {
            holder.mTvItemShopName.setTextColor(context.getResources().getColor(R.color.main_blue));
            holder.mTvItemShopName.setText(terminal.getTerminalName());
            holder.mTvItemStoreCode.setTextColor(context.getResources().getColor(R.color.main_blue));
            holder.mTvItemStoreCode.setText(terminal.getTerminal());
            holder.mIvSelectFlag.setVisibility(View.VISIBLE);
        } else {
            holder.mTvItemShopName.setTextColor(context.getResources().getColor(R.color.text_999));
            holder.mTvItemShopName.setText(terminal.getTerminalName());
            holder.mTvItemStoreCode.setTextColor(context.getResources().getColor(R.color.text_999));
            holder.mTvItemStoreCode.setText(terminal.getTerminal());
            // INVISIBLE keeps the space the image takes in the layout, unlike GONE.
            holder.mIvSelectFlag.setVisibility(View.INVISIBLE);
        }
        // The lambda captures this bind's item and its position in the list the adapter shows.
        holder.itemView.setOnClickListener(v -> onItemClick(terminal, position, v));
    }


    @SuppressLint("NonConstantResourceId")
    static class ShopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_store_name)
        TextView mTvItemShopName;
        @BindView(R.id.tv_store_code)
        TextView mTvItemStoreCode;
        @BindView(R.id.iv_select_flag)
        ImageView mIvSelectFlag;

        ShopHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
