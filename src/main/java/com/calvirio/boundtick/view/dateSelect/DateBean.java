package com.calvirio.boundtick.view.dateSelect;

import java.util.Date;

/**
 * One cell of CalendarList: a month header, a day, or a blank day (no date, no day text) that
 * pads the first week of a month. itemState says how a day is drawn in the selected range.
 */
public class DateBean {
    public static final int item_type_day = 0;
    public static final int item_type_month = 1;

    public static final int ITEM_STATE_NORMAL = 0;
    public static final int ITEM_STATE_BEGIN_DATE = 1;
    public static final int ITEM_STATE_END_DATE = 2;
    public static final int ITEM_STATE_SELECTED = 3;
    public static final int ITEM_STATE_BEGIN_DATE_AND_END_DATE = 4;

    private Date date;
    private String day;
    private String monthStr;
    private int itemType = item_type_day;
    private int itemState = ITEM_STATE_NORMAL;
    private boolean enable;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
