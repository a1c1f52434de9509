/*
 * Stand-in for SmartRefreshLayout 1.0 (not served by the registry): a vertical layout of header and
 * content. Pulling down while the content is at its top refreshes; pulling up while it is at its end
 * loads more, when load-more is enabled. Each runs until the app calls finishRefresh/finishLoadmore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private OnRefreshLoadmoreListener listener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
    }

    public boolean isEnableLoadmore() {
        return enableLoadmore;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Calls onRefresh at once on the calling thread, with no header animation; the real layout
     * animates the header first and calls the listener only once that animation ends.
     */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        if (listener != null) {
            listener.onRefresh(this);
        }
        return true;
    }

    private void autoLoadmore() {
        if (refreshing || loading || !enableLoadmore) {
            return;
        }
        loading = true;
        if (listener != null) {
            listener.onLoadmore(this);
        }
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadmore() {
        loading = false;
    }

    /** The scrolling child: the last one, below the header. */
    private View content() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            View content = content();
            // Refresh fires as soon as the drag passes the touch slop, unlike the real layout,
            // which moves the header with the finger and refreshes only on release past the
            // header's height.
            if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
                autoRefresh();
                return true;
            }
            if (dy < -touchSlop && (content == null || !content.canScrollVertically(1))) {
                autoLoadmore();
                return true;
            }
        }
        return false;
    }
}
