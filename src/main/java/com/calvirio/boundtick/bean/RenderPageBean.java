/*
 * Lists pages with the id named as default; only that id uses a snake_case key, default_page_id,
 * while pages maps by field name. Nothing checks the id against the pages.
 */
package com.calvirio.boundtick.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RenderPageBean implements Serializable {
    @SerializedName("default_page_id")
    private String defaultPageId;
    private List<PageBean> pages;

    public String getDefaultPageId() {
        return defaultPageId;
    }

    public void setDefaultPageId(String defaultPageId) {
        this.defaultPageId = defaultPageId;
    }

    public List<PageBean> getPages() {
        return pages;
    }

    public void setPages(List<PageBean> pages) {
        this.pages = pages;
    }
}
