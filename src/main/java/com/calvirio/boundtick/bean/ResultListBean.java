package com.calvirio.boundtick.bean;

import java.util.List;

/**
 * One page of a list: its rows, the page number and the total count of rows.
 */
public class ResultListBean<T> {
    private List<T> list;
    private int currentPage;
    private int count;

    public List<T> getList() {
        return list;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getCount() {
        return count;
    }
}
