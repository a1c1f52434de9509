/*
 * Draws a pinned month title over the calendar RecyclerView from CalendarList.CalendarAdapter's
 * dateBeans. On each pass it takes the month of the topmost visible item and finds the first
 * visible month header. When that header belongs to another month and has entered the title area,
 * the title moves up by the overlap so the new header pushes it away.
 */
package com.calvirio.boundtick.view.dateSelect;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MyItemD extends RecyclerView.ItemDecoration {
    Paint backgroundPaint;
    Paint textPaint;
    Paint accentPaint;

    public MyItemD() {
        super();
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#ffffff"));
        backgroundPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#ff323233"));
        textPaint.setAntiAlias(true);
        accentPaint = new Paint();
        accentPaint.setAntiAlias(true);
        accentPaint.setColor(Color.parseColor("#ff323233"));
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if (parent.getChildCount() <= 0) {
            return;
        }
        float scale = parent.getContext().getResources().getDisplayMetrics().density;
        // Converts 50dp to pixels with rounding; at density 2.0, 50 * 2 + 0.5 = 100.5, which
        // truncates to 100.
        int height = (int) (50 * scale + 0.5f);
        CalendarList.CalendarAdapter adapter = (CalendarList.CalendarAdapter) parent.getAdapter();
        View view = parent.getChildAt(0); //这个view是当前列表最顶端的view
        //获得当前最顶端view所属的月份
        String currentTag = adapter.dateBeans.get(parent.getChildAdapterPosition(view)).getMonthStr();
        int top = height;
        String nextTag = "";
        //遍历,找到第一个月份标题的view
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view2 = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view2);
            if (DateBean.item_type_month == holder.getItemViewType()) {
                //找到这个view,获取他的坐标和tag
                nextTag = adapter.dateBeans.get(parent.getChildAdapterPosition(view2)).getMonthStr();
                top = view2.getTop();
                break;
            }
        }
        //开始绘图
        int offset = 0;
        // With a 100px title and the next header's top at 40, offset = -(100 - 40) = -60, so the
        // band spans -60 to 40 and ends right where the header begins.
        if (!nextTag.equals(currentTag) && top < height) {
            //下一个月份标题正在挤占顶部标题的位置,顶部标题向上偏移 height - top
            offset = -(height - top);
        }
        int titleBottom = offset + height;
        c.drawRect(parent.getLeft(), offset, parent.getRight(), titleBottom, backgroundPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(scale * 15.0f + 0.5f);
        c.drawText(currentTag, parent.getRight() / 2, titleBottom / 2, textPaint);
    }
}
