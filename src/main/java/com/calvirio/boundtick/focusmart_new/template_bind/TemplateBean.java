/*
 * Serializable, cloneable bean for one template record returned by the template-binding screens.
 * Every field is exposed through a plain getter and setter with no checks or conversion. Counts,
 * durations, versions and resolution are held as strings as received, not as numbers.
 */
package com.calvirio.boundtick.focusmart_new.template_bind;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class TemplateBean implements Serializable, Cloneable {

    private String customer;
    private String id;
    private String name;
    private String status;
    private String type;
    private String resolution;
    private String pageCount;
    private String thumbnail;
    private String totalDuration;
    private String areaCount;
    private String bindVersion;
    private String unBindVersion;
    /**
     * No initializer, so this list and urlList stay null until a setter or deserializer fills
     * them.
     */
    private List<String> sceneNumberList;
    private List<String> urlList;

    public String getAreaCount() {
        return areaCount;
    }

    public String getBindVersion() {
        return bindVersion;
    }

    public String getCustomer() {
        return customer;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPageCount() {
        return pageCount;
    }

    public String getResolution() {
        return resolution;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this bean.
     */
    public List<String> getSceneNumberList() {
        return sceneNumberList;
    }

    public String getStatus() {
        return status;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTotalDuration() {
        return totalDuration;
    }

    public String getType() {
        return type;
    }

    public String getUnBindVersion() {
        return unBindVersion;
    }

    /**
     * Returns the stored list itself, not a copy, as getSceneNumberList does.
     */
    public List<String> getUrlList() {
        return urlList;
    }

    public void setAreaCount(String areaCount) {
        this.areaCount = areaCount;
    }

    public void setBindVersion(String bindVersion) {
        this.bindVersion = bindVersion;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSceneNumberList(List<String> sceneNumberList) {
        this.sceneNumberList = sceneNumberList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTotalDuration(String totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnBindVersion(String unBindVersion) {
        this.unBindVersion = unBindVersion;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    /**
     * Narrows Object.clone to this type and drops the checked exception from callers' view only in
     * name, since Cloneable is implemented and super.clone will not throw it here.
     */
    @NonNull
    @Override
    public TemplateBean clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy: string fields are immutable, but the clone shares the
        // same sceneNumberList and urlList objects, so editing a list through either bean affects
        // both.
        return (TemplateBean) super.clone();
    }
}
