/*
 * Holds the full record of one material as a plain serializable bean: id, name and catalog,
 * uploader and gmtCreate, status fields, audit details, tags, width, height, duration and media
 * data. Media data comes twice, once as url, md5 and length and once under the mpeg4 prefix, and
 * each set is read and written on its own. Every getter returns exactly what its setter stored,
 * with no defaults beyond null and 0 for duration, and nothing is derived.
 */
package com.calvirio.boundtick.focusmart_new.bean;

import java.io.Serializable;

public class MaterialDetailBean implements Serializable {

    /**
     * auditTime, auditor, handleMsg, reason and tags are typed Object, so they accept any value
     * and callers must cast what they read; for Java serialization each held object must itself be
     * Serializable or NotSerializableException is thrown.
     */
    private Object auditTime;
    private Object auditor;
    private String catalog;
    /**
     * duration is the only int; width, height, length and mpeg4Length are Strings, so their
     * numbers must be parsed before use, for example with Integer.parseInt.
     */
    private int duration;
    private String formats;
    /**
     * gmtCreate is kept as a String, not a date type, so nothing here parses or validates it.
     */
    private String gmtCreate;
    private Object handleMsg;
    private String handleStatus;
    private String height;
    private String id;
    private String length;
    private String md5;
    /**
     * The mpeg4 fields are independent of url, md5 and length; setting one set leaves the other
     * unchanged, and either may be null.
     */
    private String mpeg4Length;
    private String mpeg4Md5;
    private String mpeg4Url;
    private String name;
    private String preview;
    private Object reason;
    /**
     * status and handleStatus are separate String fields with no link kept between them.
     */
    private String status;
    private Object tags;
    private String uploader;
    private String url;
    private String width;

    public Object getAuditTime() {
        return auditTime;
    }

    public Object getAuditor() {
        return auditor;
    }

    public String getCatalog() {
        return catalog;
    }

    public int getDuration() {
        return duration;
    }

    public String getFormats() {
        return formats;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public Object getHandleMsg() {
        return handleMsg;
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

    public String getLength() {
        return length;
    }

    public String getMd5() {
        return md5;
    }

    public String getMpeg4Length() {
        return mpeg4Length;
    }

    public String getMpeg4Md5() {
        return mpeg4Md5;
    }

    public String getMpeg4Url() {
        return mpeg4Url;
    }

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public Object getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public Object getTags() {
        return tags;
    }

    public String getUploader() {
        return uploader;
    }

    public String getUrl() {
        return url;
    }

    public String getWidth() {
        return width;
    }

    public void setAuditTime(Object auditTime) {
        this.auditTime = auditTime;
    }

    public void setAuditor(Object auditor) {
        this.auditor = auditor;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFormats(String formats) {
        this.formats = formats;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setHandleMsg(Object handleMsg) {
        this.handleMsg = handleMsg;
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

    public void setLength(String length) {
        this.length = length;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMpeg4Length(String mpeg4Length) {
        this.mpeg4Length = mpeg4Length;
    }

    public void setMpeg4Md5(String mpeg4Md5) {
        this.mpeg4Md5 = mpeg4Md5;
    }

    public void setMpeg4Url(String mpeg4Url) {
        this.mpeg4Url = mpeg4Url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setReason(Object reason) {
        this.reason = reason;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTags(Object tags) {
        this.tags = tags;
    }

    public void setUploader(String uploader) {
        this.uploader = uploader;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
