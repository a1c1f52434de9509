/*
 * Mutable holder for one int and two strings, read and written through plain getters and setters;
 * it is Serializable without a fixed serialVersionUID.
 */
package com.calvirio.boundtick.bean;

import java.io.Serializable;

public class ScheduleExec implements Serializable {
    /**
     * Defaults to 0 until setHover is called.
     */
    private int hover;
    private String page;
    private String playList;

    public int getHover() {
        return hover;
    }

    public String getPage() {
        return page;
    }

    public String getPlayList() {
        return playList;
    }

    public void setHover(int hover) {
        this.hover = hover;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPlayList(String playList) {
        this.playList = playList;
    }
}
