/*
 * Image view that the user can drag around the screen, kept within the screen width and within the
 * screen height minus 100 dp. A press that moves no more than 5 px is passed on as a normal touch,
 * so clicks still fire.
 */
package com.calvirio.boundtick.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.calvirio.boundtick.util.CommonUtils;

public class SlideImageView extends AppCompatImageView {
    private static final String TAG = "SlideImageView";
    // 最大滑动高度
    private int maxHeight;
    // 最大滑动宽度
    private int screenWidth;
    /**
     * The last raw position is used for per-move deltas; downRawX/Y keep the press point for the
     * tap check.
     */
    private int lastRawX;
    private int lastRawY;
    private int downRawX;
    private int downRawY;

    /**
     * 监听滑动事件
     *
     * @param event
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because view-relative ones shift while the view
                // itself moves.
                lastRawX = downRawX = (int) event.getRawX();
                lastRawY = downRawY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                //x轴的偏移量
                int dx = (int) event.getRawX() - lastRawX;
                int dy = (int) event.getRawY() - lastRawY;

                int l = getLeft() + dx;
                int t = getTop() + dy;
                int r = getRight() + dx;
                int b = getBottom() + dy;

                // 设置不能出界
                if (l < 0) {
                    l = 0;
                    r = l + getWidth();
                }

                // Clamping keeps the view's size: with screenWidth 1080 and width 200, a left of
                // 900 gives a right of 1100, so right becomes 1080 and left 880.
                if (r > screenWidth) {
                    r = screenWidth;
                    l = r - getWidth();
                }

                if (t < 0) {
                    t = 0;
                    b = t + getHeight();
                }

                if (b > maxHeight) {
                    b = maxHeight;
                    t = b - getHeight();
                }

                //设置偏移量
                layout(l, t, r, b);
                //更新位置
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                int offsetX = Math.abs((int) event.getRawX() - downRawX);
                int offsetY = Math.abs((int) event.getRawY() - downRawY);
                //手动修改一下控件的左上右下，确保控件的位置正确
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(getWidth(), getHeight());
                layoutParams.setMargins(getLeft(), getTop(), getRight(), getBottom());
                setLayoutParams(layoutParams);
                // For example, a down at (100,200) and an up at (103,204) give offsets 3 and 4,
                // which count as a tap; larger moves are consumed so no click follows.
                if (offsetX <= 5 && offsetY <= 5) {
                    //当偏移量极小的时候，按点击处理
                    return super.onTouchEvent(event);
                } else {
                    return true;
                }
        }
        // The DOWN result comes from here. If it returns false, as for a non-clickable view, no
        // MOVE or UP events arrive and dragging never starts.
        return super.onTouchEvent(event);
    }

    public SlideImageView(Context context) {
        this(context, null);
    }

    public SlideImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //设置滑动边界
        screenWidth = CommonUtils.getScreenWidth(context);
        maxHeight = CommonUtils.getScreenHeight(context) - CommonUtils.dp2px(context, 100);
    }
}
