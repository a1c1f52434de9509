/*
 * Collects the filters and paging values of a material query: lists of audit statuses, formats,
 * ptags and tags; single catalog, name, width, height and mine values; a page number and size; and
 * a depth flag. Unset lists stay null rather than empty, and the setters keep the caller's list
 * objects.
 */
package com.calvirio.boundtick.focusmart_new.bean;

import java.io.Serializable;
import java.util.List;

public class MaterialRequestBean implements Serializable {
    private List<String> auditStatus;
    private String catalog;
    private List<String> formats;
    private List<String> ptags;
    private List<String> tags;
    /**
     * height and width are single Strings while formats is a list, so a request carries at most
     * one width and one height.
     */
    private String height;
    private String width;
    private String name;
    /**
     * currentPage and pageSize are ints that read 0 until set; nothing here checks that they are
     * positive or caps pageSize.
     */
    private int currentPage;
    private String mine;
    private int pageSize;
    /**
     * depth is false until setDepth is called; its getter is isDepth, following the boolean getter
     * convention.
     */
    private boolean depth;

    public List<String> getAuditStatus() {
        return auditStatus;
    }

    public String getCatalog() {
        return catalog;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<String> getFormats() {
        return formats;
    }

    public String getHeight() {
        return height;
    }

    public String getMine() {
        return mine;
    }

    public String getName() {
        return name;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<String> getPtags() {
        return ptags;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getWidth() {
        return width;
    }

    public boolean isDepth() {
        return depth;
    }

    public void setAuditStatus(List<String> auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setDepth(boolean depth) {
        this.depth = depth;
    }

    public void setFormats(List<String> formats) {
        this.formats = formats;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setMine(String mine) {
        this.mine = mine;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPtags(List<String> ptags) {
        this.ptags = ptags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
