/*
 * Shows a scrolling month-by-month calendar, from the current month through the month six months
 * ahead, in which the user picks a start and end day. The host sets the initial start and end
 * times, then calls startInflateDate, which runs buildDates to produce month header items and day
 * items padded with blank placeholders, and marks the initial range. Taps go from
 * CalendarAdapter's holders through onItemClicked to onDateClicked. onDateClicked steps a
 * three-state selection (nothing, start only, start and end) kept in beginDateBean and
 * endDateBean, rewrites item states, reports through OnDateSelectedListener and redraws the whole
 * list.
 */
package com.calvirio.boundtick.view.dateSelect;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarList extends FrameLayout  {
    private static final String TAG =CalendarList.class.getSimpleName()+ "_LOG";

    /**
     * The listener gets selected with both days as yyyy-MM-dd strings once a range is complete,
     * and unSelect whenever only a start is chosen; with null, no callbacks are made.
     */
    public void setOnDateSelected(OnDateSelectedListener onDateSelected){
        this.dateSelectListener =onDateSelected;
    }

    private CalendarAdapter adapter;
    private OnDateSelectedListener dateSelectListener;
    final private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * These point at items inside adapter.dateBeans, so reference comparison and indexOf find
     * them; when one day is both start and end they hold the same object.
     */
    private DateBean beginDateBean;
    private DateBean endDateBean;
    /**
     * Epoch millis read only by startInflateDate; a day is matched only when its local-midnight
     * time equals them exactly, so the default 0 for both marks no day at all.
     */
    private long initStartTime;
    private long initEndTime;

    /**
     * Appends numberOfDays items that carry only the month string and no day text, so they are
     * ignored by taps and by highlightRange and only pad the week row, letting the real days line
     * up with their weekday columns.
     */
    private void addPlaceholderDays(List<DateBean> dateBeanList ,int numberOfDays,String monthStr){
        for (int i = 0; i < numberOfDays; i++) {
            DateBean weekBean = new DateBean();
            weekBean.setMonthStr(monthStr);
            dateBeanList.add(weekBean);
        }
    }
    /**
     * Sets every item strictly between begin and end back to normal, placeholders included, while
     * the two ends are left for the caller; when begin and end are the same item the loop runs
     * zero times.
     */
    private void resetRangeState() {
        if (endDateBean != null && beginDateBean != null) {
            int startPosition = adapter.dateBeans.indexOf(beginDateBean) + 1;
            int endPosition = adapter.dateBeans.indexOf(endDateBean);
            for (int i = startPosition; i < endPosition; i++) {
                DateBean dateBean = adapter.dateBeans.get(i);
                dateBean.setItemState(DateBean.ITEM_STATE_NORMAL);
            }
        }
    }


    /**
     * Builds the flat item list month by month: a header item, leading blanks, every day of the
     * month, then trailing blanks. The months shown don't depend on the parameters: they run in
     * whole months from the current one while a month's first day is not after the day six months
     * from today, so on the 15th of one month the list covers that month and the six after it. The
     * parameters only decide item states. Any exception is logged and the items built up to that
     * point are returned.
     */
    private  List<DateBean> buildDates( long  starDataTime, long endDateTime) {
        List<DateBean> dateBeanList = new ArrayList<>();
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat sdfMonth = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            Date nowDate = new Date();
            calendar.setTime(nowDate);

            calendar.add(Calendar.MONTH, 6);
            Date endDate = new Date(calendar.getTimeInMillis());
            Log.d(TAG, "startDate:" + sdf.format(nowDate) + "----------" + "endDate:" + sdf.format(endDate));
            // Formatting to yyyy-MM-dd and parsing back drops the time of day, giving local
            // midnight, so every day item built below has a midnight time that can equal the
            // passed millis exactly.
            Date endDay = sdf.parse(sdf.format(endDate));
            Date startDay = sdf.parse(sdf.format(nowDate));
            if (startDay != null) {
                calendar.setTime(startDay);
            }
            // Starting from day one of the current month puts each header and its days at the
            // start of a month.
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            // dayCalendar walks the days of one month while calendar steps month by month.
            Calendar dayCalendar = Calendar.getInstance();

            while (endDay != null && calendar.getTimeInMillis() <= endDay.getTime()) {
                DateBean monthBean = new DateBean();
                monthBean.setDate(calendar.getTime());
                monthBean.setMonthStr(sdfMonth.format(monthBean.getDate()));
                monthBean.setItemType(DateBean.item_type_month);
                dateBeanList.add(monthBean);

                dayCalendar.setTime(calendar.getTime());
                dayCalendar.set(Calendar.DAY_OF_MONTH, 1);
                Date monthBegin = calendar.getTime();
                // The next month's first day minus one day gives this month's last day, e.g. day
                // 30 for a 30-day month; dayCalendar then sits in this month again, so setting day
                // 1 rewinds it for the day walk.
                dayCalendar.add(Calendar.MONTH, 1);
                dayCalendar.add(Calendar.DAY_OF_MONTH, -1);
                Date monthEnd = dayCalendar.getTime();
                dayCalendar.set(Calendar.DAY_OF_MONTH, 1);


                Log.d(TAG, "月份的开始日期:" + sdf.format(monthBegin) + "---------结束日期:" + sdf.format(monthEnd));
                while (dayCalendar.getTimeInMillis() <= monthEnd.getTime()) {
                    // Leading blanks depend on the weekday of the 1st, from 1 for Monday to 6 for
                    // Saturday and none for Sunday, so Sunday is the grid's first column.
                    if (dayCalendar.get(Calendar.DAY_OF_MONTH) == 1) {
                        // 根据一个月开始的时间添加占位天数
                        switch (dayCalendar.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.MONDAY:
                                addPlaceholderDays(dateBeanList,1,monthBean.getMonthStr());
                                break;
                            case Calendar.TUESDAY:
                                addPlaceholderDays(dateBeanList,2,monthBean.getMonthStr());
                                break;
                            case Calendar.WEDNESDAY:
                                addPlaceholderDays(dateBeanList,3,monthBean.getMonthStr());
                                break;
                            case Calendar.THURSDAY:
                                addPlaceholderDays(dateBeanList,4,monthBean.getMonthStr());
                                break;
                            case Calendar.FRIDAY:
                                addPlaceholderDays(dateBeanList,5,monthBean.getMonthStr());
                                break;
                            case Calendar.SATURDAY:
                                addPlaceholderDays(dateBeanList,6,monthBean.getMonthStr());
                                break;
                        }
                    }

                    // 添加天数到数据源
                    DateBean dayBean = new DateBean();
                    dayBean.setDate(dayCalendar.getTime());
                    dayBean.setDay("" + dayCalendar.get(Calendar.DAY_OF_MONTH));
                    dayBean.setMonthStr(monthBean.getMonthStr());


                    // Compares the day's midnight millis with the requested range: a single-day
                    // range gets the combined state, days before the start are normal, the start
                    // day is begin, days strictly between are selected, the end day is end and
                    // later days are normal. With start on day 10 and end on day 5, only day 10 is
                    // marked and endDateBean stays unset.
                    if (dayCalendar.getTime().getTime() == starDataTime && starDataTime == endDateTime) {
                        dayBean.setItemState(DateBean.ITEM_STATE_BEGIN_DATE_AND_END_DATE);
                        beginDateBean = dayBean;
                        endDateBean = dayBean;
                    } else if (dayCalendar.getTime().getTime() < starDataTime) {
                        dayBean.setItemState(DateBean.ITEM_STATE_NORMAL);

                    } else if (dayCalendar.getTime().getTime() == starDataTime) {
                        dayBean.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                        beginDateBean = dayBean;

                    } else if (dayCalendar.getTime().getTime() < endDateTime) {
                        dayBean.setItemState(DateBean.ITEM_STATE_SELECTED);
                    } else if (dayCalendar.getTime().getTime() == endDateTime) {
                        dayBean.setItemState(DateBean.ITEM_STATE_END_DATE);
                        endDateBean = dayBean;
                    } else {
                        dayBean.setItemState(DateBean.ITEM_STATE_NORMAL);
                    }

                    // Days earlier than DateUtils.getCurrentDateWeeHours() are disabled:
                    // onDayItemClick drops their taps and binding greys their text.
                    dayBean.setEnable(dayCalendar.getTime().getTime() >= DateUtils.getCurrentDateWeeHours());

                    dateBeanList.add(dayBean);

                    // After the month's last day, trailing blanks fill its week row: none for
                    // Saturday, 1 for Friday up to 5 for Monday, and 6 for Sunday, which sits
                    // alone in the first column of a new row.
                    if (dayCalendar.getTimeInMillis() == monthEnd.getTime()) {
                        // 根据一个月结束的时间添加占位天数
                        switch (dayCalendar.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.MONDAY:
                                addPlaceholderDays(dateBeanList,5,monthBean.getMonthStr());
                                break;
                            case Calendar.TUESDAY:
                                addPlaceholderDays(dateBeanList,4,monthBean.getMonthStr());
                                break;
                            case Calendar.WEDNESDAY:
                                addPlaceholderDays(dateBeanList,3,monthBean.getMonthStr());
                                break;
                            case Calendar.THURSDAY:
                                addPlaceholderDays(dateBeanList,2,monthBean.getMonthStr());
                                break;
                            case Calendar.FRIDAY:
                                addPlaceholderDays(dateBeanList,1,monthBean.getMonthStr());
                                break;
                            case Calendar.SATURDAY:
                                break;
                            case Calendar.SUNDAY:
                                addPlaceholderDays(dateBeanList,6,monthBean.getMonthStr());
                                break;
                        }
                    }

                    dayCalendar.add(Calendar.DAY_OF_MONTH, 1);
                }

                // Only the month calendar advances here; dayCalendar is re-seeded from it at the
                // top of the next pass.
                calendar.add(Calendar.MONTH, 1);
            }
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        return dateBeanList;
    }

    /**
     * Inflates item_calendar into this frame, then sets up its RecyclerView as a seven-column grid
     * in which month headers take the full row and other items one cell each, so each week fills
     * one row.
     */
    private final void initView(Context context) {
        addView(LayoutInflater.from(context).inflate(R.layout.item_calendar, this, false));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new CalendarAdapter();
        GridLayoutManager manager = new GridLayoutManager(context, 7);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup reads adapter.dateBeans directly, so the span of each position
                // follows the same list the adapter renders.
                if (DateBean.item_type_month == adapter.dateBeans.get(position).getItemType()) {
                    return 7;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // 添加自定义月份条目间隔样式，用于显示悬浮月份效果
        recyclerView.addItemDecoration(new MyItemD());
        // Adapter taps on enabled days and on month headers arrive here by position.
        adapter.setOnRecyclerviewItemClick((v, position) -> onItemClicked(v, position));
    }

    private void onItemClicked(View v, int position) {
        onDateClicked(adapter.dateBeans.get(position));
    }

    /**
     * With no start, the tapped day becomes the start. With only a start, tapping the same day
     * makes a single-day range, an earlier day moves the start, and a later day sets the end and
     * highlights the days between. With a full range, the old one is cleared and the tapped day
     * starts a new one. Month headers and blank placeholders are ignored.
     */
    private void onDateClicked(DateBean dateBean) {
        if (dateBean.getItemType() == DateBean.item_type_month || TextUtils.isEmpty(dateBean.getDay())) {
            return;
        }
        if (beginDateBean == null) {
            beginDateBean = dateBean;
            beginDateBean.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
            if (dateSelectListener!=null){
                dateSelectListener.unSelect();
            }
        } else if (endDateBean == null) {
            // A reference comparison is enough because both the tapped bean and beginDateBean come
            // from adapter.dateBeans.
            if (beginDateBean == dateBean) {
                //  同一天
                beginDateBean.setItemState(DateBean.ITEM_STATE_BEGIN_DATE_AND_END_DATE);
                endDateBean =beginDateBean;
                if (dateSelectListener!=null){
                    dateSelectListener.selected(dateFormat.format(beginDateBean.getDate()),dateFormat.format(endDateBean.getDate()));
                }
            } else if (dateBean.getDate().getTime() < beginDateBean.getDate().getTime()) {
                beginDateBean.setItemState(DateBean.ITEM_STATE_NORMAL);
                beginDateBean  =dateBean;
                beginDateBean.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                if (dateSelectListener!=null){
                    dateSelectListener.unSelect();
                }
            } else {
                // 选中结束
                endDateBean = dateBean;
                endDateBean.setItemState(DateBean.ITEM_STATE_END_DATE);
                // Days in between are highlighted only after endDateBean is set, since
                // highlightRange needs both ends to find the range.
                highlightRange();
                if (dateSelectListener!=null){
                    dateSelectListener.selected(dateFormat.format(beginDateBean.getDate()),dateFormat.format(endDateBean.getDate()));
                }
            }
        } else {
            // 取消重选
            resetRangeState();
            // resetRangeState has to run before the ends are cleared because it locates the range
            // from both beans; the two ends are reset here. When begin and end are the same
            // object, both resets hit that one item.
            beginDateBean.setItemState(DateBean.ITEM_STATE_NORMAL);
            beginDateBean = null;
            endDateBean.setItemState(DateBean.ITEM_STATE_NORMAL);
            endDateBean = null;
            beginDateBean = dateBean;
            beginDateBean.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
            if (dateSelectListener!=null){
                dateSelectListener.unSelect();
            }
        }
        // The whole list is redrawn because a single tap can change states across the entire
        // range.
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks items strictly between begin and end as selected, skipping items with empty day text
     * such as the placeholders, which buildDates creates without day text.
     */
    private void highlightRange(){
        if (endDateBean != null && beginDateBean != null) {
            int startPosition = adapter.dateBeans.indexOf(beginDateBean) + 1;
            int endPosition = adapter.dateBeans.indexOf(endDateBean);
            for (int i = startPosition; i < endPosition; i++) {
                DateBean dateBean = adapter.dateBeans.get(i);
                if (!TextUtils.isEmpty(dateBean.getDay())) {
                    dateBean.setItemState(DateBean.ITEM_STATE_SELECTED);
                }
            }
        }
    }

    /**
     * Must be set before startInflateDate; later changes don't alter items that are already built.
     */
    public void setInitEndTime(long mEndTime) {
        this.initEndTime = mEndTime;
    }

    public void setInitStartTime(long mStartTime) {
        this.initStartTime = mStartTime;
    }

    /**
     * Appends the items from buildDates, using the init times set beforehand, to the adapter's
     * list; each call adds to the list instead of replacing it.
     */
    public void startInflateDate() {
        adapter.dateBeans.addAll(buildDates(initStartTime, initEndTime));
    }


    /**
     * Every constructor runs initView, so the adapter exists before any setter or startInflateDate
     * is called.
     */
    public CalendarList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CalendarList(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Renders dateBeans, the list that CalendarList and MyItemD also read, as month header or day
     * views chosen by item type, and forwards taps to one OnItemClickListener.
     */
    public static class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        ArrayList<DateBean> dateBeans = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            return dateBeans.get(position).getItemType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            if (i == DateBean.item_type_day) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_day, viewGroup, false);
                DayViewHolder holder = new DayViewHolder(view);
                holder.itemView.setOnClickListener(v -> onDayItemClick(holder, v));
                return holder;
            } else if (i == DateBean.item_type_month) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_month, viewGroup, false);
                MonthViewHolder holder = new MonthViewHolder(view);
                holder.itemView.setOnClickListener(v -> onMonthItemClick(holder, v));
                return holder;
            }
            return null;
        }

        /**
         * The position is read from getLayoutPosition at tap time, so a recycled holder reports
         * its current slot; taps on disabled days stop here and never reach CalendarList.
         */
        private void onDayItemClick(DayViewHolder holder, View v) {
            if (itemClickListener != null) {
                DateBean dateBean = dateBeans.get(holder.getLayoutPosition());
                if (dateBean != null && dateBean.isEnable()) {
                    itemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        }

        /**
         * Month header taps are forwarded too, but onDateClicked returns early for them.
         */
        private void onMonthItemClick(MonthViewHolder holder, View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder.getLayoutPosition());
            }
        }

        /**
         * Every day branch sets both the background and the text color, because a recycled holder
         * may still show an earlier state; checkText is hidden first and shown only for the begin,
         * end and combined states. Begin gets a left-rounded background, end a right-rounded one,
         * the combined state a fully rounded one and days in between a translucent fill. Disabled
         * days get grey text in every state.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            if (viewHolder instanceof MonthViewHolder) {
                ((MonthViewHolder) viewHolder).monthText.setText(dateBeans.get(i).getMonthStr());
            } else {
                DayViewHolder holder = (DayViewHolder) viewHolder;
                holder.dayText.setText(dateBeans.get(i).getDay());
                holder.checkText.setVisibility(View.GONE);
                DateBean dateBean = dateBeans.get(i);
                if(dateBean.getItemState()==DateBean.ITEM_STATE_BEGIN_DATE || dateBean.getItemState()==DateBean.ITEM_STATE_END_DATE){
                    if (dateBean.getItemState() == DateBean.ITEM_STATE_BEGIN_DATE ) {
                        holder.itemView.setBackgroundResource(R.drawable.bg_blue_left_radius_4);
                    } else {
                        holder.itemView.setBackgroundResource(R.drawable.bg_blue_right_radius_4);
                    }

                    if (dateBean.isEnable()) {
                        holder.dayText.setTextColor(Color.WHITE);
                    } else {
                        holder.dayText.setTextColor(holder.dayText.getContext().getResources().getColor(R.color.text_999));
                    }
                    holder.checkText.setVisibility(View.VISIBLE);
                    if (dateBean.getItemState() == DateBean.ITEM_STATE_END_DATE) {
                        holder.checkText.setText(R.string.end_time);
                    } else {
                        holder.checkText.setText(R.string.start_time);
                    }
                }else  if (dateBean.getItemState() == DateBean.ITEM_STATE_SELECTED) {
                    holder.itemView.setBackgroundResource(R.color.main_blue_transparent8);
                    if (dateBean.isEnable()) {
                        holder.dayText.setTextColor(holder.dayText.getContext().getResources().getColor(R.color.main_blue));
                    } else {
                        holder.dayText.setTextColor(holder.dayText.getContext().getResources().getColor(R.color.text_999));
                    }
                }else  if (dateBean.getItemState() == DateBean.ITEM_STATE_BEGIN_DATE_AND_END_DATE) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_blue_radius_4);
                    holder.checkText.setText(R.string.start_end_time);
                    holder.checkText.setVisibility(View.VISIBLE);
                    if (dateBean.isEnable()){
                        holder.dayText.setTextColor(Color.WHITE);
                    }else {
                        holder.dayText.setTextColor(holder.dayText.getContext().getResources().getColor(R.color.text_999));
                    }
                }else {
                    holder.itemView.setBackgroundColor(Color.WHITE);
                    if (dateBean.isEnable()){
                        holder.dayText.setTextColor(Color.BLACK);
                    }else {
                        holder.dayText.setTextColor(holder.dayText.getContext().getResources().getColor(R.color.text_999));
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return dateBeans.size();
        }

        public static class DayViewHolder extends RecyclerView.ViewHolder {
            public TextView dayText;
            public TextView checkText;

            public DayViewHolder(@NonNull View itemView) {
                super(itemView);
                dayText = itemView.findViewById(R.id.tv_day);
                checkText = itemView.findViewById(R.id.tv_check_in_check_out);
            }
        }

        public static class MonthViewHolder extends RecyclerView.ViewHolder {
            public TextView monthText;

            public MonthViewHolder(@NonNull View itemView) {
                super(itemView);
                monthText = itemView.findViewById(R.id.tv_month);
            }
        }

        private OnItemClickListener itemClickListener;

        public void setOnRecyclerviewItemClick(OnItemClickListener onRecyclerviewItemClick) {
            this.itemClickListener = onRecyclerviewItemClick;
        }

        public interface OnItemClickListener {
            void onItemClick(View v, int position);
        }

    }
    /**
     * selected gets the start and end as yyyy-MM-dd strings; unSelect is called each time a start
     * is set without an end.
     */
    public interface OnDateSelectedListener{
        void selected(String mStartDate,String mEndTime);
        void unSelect();
    }
}
