/*
 * Holds one material's listing data: id and name, auditStatus and handleStatus, url, preview and
 * md5, width and height, duration, formats, source and tag ids. The check flag is a boolean that
 * starts false and is read and set apart from the other fields. Unlike
 * GoodsMaterialBean.MaterialBean, this class keeps Object's identity-based equals and hashCode, so
 * two instances holding the same data are not equal.
 */
package com.calvirio.boundtick.focusmart_new.bean;

import java.io.Serializable;
import java.util.List;

public class MaterialBean implements Serializable {

    private String auditStatus;
    /**
     * An int here, while GoodsMaterialBean.MaterialBean keeps duration as a long; moving a value
     * from there to here needs a cast that truncates anything above Integer.MAX_VALUE.
     */
    private int duration;
    private String formats;
    private String handleStatus;
    /**
     * width and height are Strings, so comparing sizes needs parsing.
     */
    private String height;
    private String id;
    private String md5;
    private String name;
    private String preview;
    private String source;
    /**
     * setTagIdList keeps the caller's list itself, so later edits to that list appear here; it is
     * null until set.
     */
    private List<String> tagIdList;
    private String url;
    private String width;
    private boolean check;

    public String getAuditStatus() {
        return auditStatus;
    }

    public int getDuration() {
        return duration;
    }

    public String getFormats() {
        return formats;
    }

    public String getHandleStatus() {
        return handleStatus;
    }

    public String getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public String getMd5() {
        return md5;
    }

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public String getSource() {
        return source;
    }

    public List<String> getTagIdList() {
        return tagIdList;
    }

    public String getUrl() {
        return url;
    }

    public String getWidth() {
        return width;
    }

    public boolean isCheck() {
        return check;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFormats(String formats) {
        this.formats = formats;
    }

    public void setHandleStatus(String handleStatus) {
        this.handleStatus = handleStatus;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTagIdList(List<String> tagIdList) {
        this.tagIdList = tagIdList;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
