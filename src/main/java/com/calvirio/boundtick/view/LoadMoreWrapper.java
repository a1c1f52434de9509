/*
 * Wraps another RecyclerView adapter and appends one footer row that shows loading progress, blank
 * space, or an end-of-list layout. Positions below the inner count go to the inner adapter
 * unchanged, and the last position is the footer. Callers report paging progress through
 * setLoadState, which redraws the list only when the state differs from the previous one. When
 * attached to a grid, the footer spans every column.
 */
package com.calvirio.boundtick.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;

public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** 加载中 */
    public static final int LOADING = 1;
    /** 加载中完成 */
    public static final int LOADING_COMPLETE = 2;
    /** 加载已经结束，到底部了 */
    public static final int LOADING_END = 3;

    /**
     * Last value passed to setLoadState; it starts at 0, which matches no state constant, so the
     * first setLoadState call always notifies.
     */
    int previousLoadState;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> innerAdapter;
    /**
     * View-type codes: the footer is type 2 and every inner row is type 1.
     */
    private final int loadingState = 1;
    private final int loadCompleteState = 2;
    /** 底部加载状态 */
    private int loadState = loadCompleteState;

    public LoadMoreWrapper(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        this.innerAdapter = adapter;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer; an empty inner adapter still yields a count of 1, the
        // footer alone.
        return innerAdapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        //最后一条
        if (position + 1 == getItemCount()) {
            // For example, with 5 inner items the count is 6, so position 5 is the footer and
            // positions 0 to 4 are type 1, replacing any types the inner adapter defines.
            return loadCompleteState;
        } else {
            return loadingState;
        }
    }

    /**
     * 处理网格布局
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // With 3 columns, for example, the footer gets span 3 and each inner item gets 1; this
            // is set only if the grid manager is already on the RecyclerView when the adapter
            // attaches.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == loadCompleteState ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadingFooterHolder) {
            LoadingFooterHolder footerHolder = (LoadingFooterHolder) holder;
            // Any value other than the three constants leaves the footer views as they were last
            // set.
            switch (loadState) {
                case LOADING:
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    footerHolder.loadingText.setVisibility(View.VISIBLE);
                    footerHolder.endLayout.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE:
                    footerHolder.progressBar.setVisibility(View.INVISIBLE);
                    footerHolder.loadingText.setVisibility(View.INVISIBLE);
                    footerHolder.endLayout.setVisibility(View.GONE);
                    break;
                case LOADING_END:
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.loadingText.setVisibility(View.GONE);
                    footerHolder.endLayout.setVisibility(View.VISIBLE);
                    break;
            }

        } else {
            // Positions match the inner adapter's own because the footer comes after all of them.
            innerAdapter.onBindViewHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == loadCompleteState) {
            View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.layout_refresh_footer, parent, false);
            return new LoadingFooterHolder(view);
        } else {
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Stores the state for the next footer bind; notifyDataSetChanged rebinds every row, so it is
     * skipped when the same state is reported twice in a row.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        if(loadState != previousLoadState)
            notifyDataSetChanged();

        previousLoadState = loadState;
    }

    private static class LoadingFooterHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;
        TextView loadingText;
        LinearLayout endLayout;

        LoadingFooterHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pb_loading);
            loadingText = itemView.findViewById(R.id.tv_loading);
            endLayout = itemView.findViewById(R.id.ll_end);
        }
    }
}
