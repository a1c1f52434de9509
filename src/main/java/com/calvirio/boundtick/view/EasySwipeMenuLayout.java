/*
 * The row reveals the menu by scrolling its own content, not by moving children: onLayout places
 * the children side by side, so a scrollX equal to the menu's measured width brings the menu fully
 * in. Touch handling decides when a horizontal drag belongs to the row, follows the finger with
 * scrollX clamped between 0 and the menu width, and on release animates to open or closed through
 * the Scroller, whose steps computeScroll applies frame by frame. The menu width comes from the
 * last child's measurement, so it is 0 before the first measure pass or while the menu is gone.
 */
package com.calvirio.boundtick.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A row whose first child is the content and whose last child is a menu hidden past the right
 * edge. Dragging left, or openRight(), slides the menu in; closeMenu() slides it out again.
 */
public class EasySwipeMenuLayout extends ViewGroup {
    /**
     * Drives the open and close animation; startScroll only records it, and computeScroll advances
     * it.
     */
    private final Scroller scroller;
    /**
     * Horizontal distance in pixels a move must pass before it counts as a drag, so taps and small
     * jitters still reach the children.
     */
    private final int touchSlop;
    private float downX;
    private float lastX;
    /**
     * Set once the current gesture passes the slop with a menu to show; it makes
     * onInterceptTouchEvent take the rest of the gesture.
     */
    private boolean dragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The menu is the last child only when there are at least two; a single child is content with
     * no menu.
     */
    private View getMenu() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    private int getMenuWidth() {
        View menu = getMenu();
        // An absent or gone menu gives 0, which blocks dragging and clamps scrollX to 0.
        return menu == null || menu.getVisibility() == GONE ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The content takes the whole width; the menu keeps its own width.
            int childWidthSpec = i == 0
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, child.getLayoutParams().width);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            // Row height is the tallest visible child, e.g. content 48px and menu 60px give 60
            // before resolveSize applies the parent's limit.
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        // Children that match the parent's height get the row height.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // This second pass is needed because MATCH_PARENT children can learn the row height
            // only after every child has been measured.
            if (child.getVisibility() != GONE && child.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children sit edge to edge from x=0 at their measured sizes, so on a 1080px row the
            // menu starts at 1080, off-screen until scrollX grows.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Slides the right menu fully into view.
     */
    public void openRight() {
        smoothScrollTo(getMenuWidth());
    }

    /**
     * Slides the menu out of view, showing only the content.
     */
    public void closeMenu() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        // Ends any running animation so that the new one starts from the current scrollX instead
        // of jumping.
        scroller.forceFinished(true);
        // Animates over 250 ms by the difference from the current position, e.g. from 40 to a
        // 200px menu it scrolls by 160.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // The framework calls this while drawing; each step scrolls and invalidates again until
        // the Scroller reports that it has finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture resets the drag state; the down is not intercepted, so children
                // still receive it.
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop && getMenuWidth() > 0) {
                    dragging = true;
                    // Keeps the parent from intercepting the rest of this gesture once the row
                    // owns it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Returning true keeps the rest of the gesture coming here when no child consumed
                // the down.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left raises scrollX by the same amount, e.g. scrollX 50, lastX
                // 300 and a new x of 280 give 70.
                int x = getScrollX() + (int) (lastX - ev.getX());
                // Clamped so the content never slides right of its start and the menu never passes
                // its full width.
                scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release and cancel both settle the menu, e.g. with a 200px menu a scrollX of 101
                // opens it and 100 closes it.
                dragging = false;
                // Past half the menu it opens, otherwise it closes.
                if (getScrollX() > getMenuWidth() / 2) {
                    openRight();
                } else {
                    closeMenu();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
