/*
 * Serializable record for the data part of LuminaBaseBean, combining identifying strings (id,
 * name, type, storeCode, deviceId), bindVersion and unBindVersion, display strings (thumbnail,
 * resolution), an int scope, a list of URLs and a list of LuminaBindGoods. Every accessor is a
 * direct field read or write with no validation.
 */
package com.calvirio.boundtick.prismart.bean;

import java.io.Serializable;
import java.util.List;

public class LuminaBean implements Serializable {

    private String id;
    private String name;
    private String type;
    /**
     * scope is a primitive int, so an unset instance reports 0 rather than null, unlike the String
     * fields.
     */
    private int scope;
    private String storeCode;
    private String bindVersion;
    private String unBindVersion;
    private String thumbnail;
    private String deviceId;
    private String resolution;
    private List<String> urlList;
    private List<LuminaBindGoods> goodsList;

    public String getBindVersion() {
        return bindVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public List<LuminaBindGoods> getGoodsList() {
        return goodsList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getResolution() {
        return resolution;
    }

    public int getScope() {
        return scope;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getType() {
        return type;
    }

    public String getUnBindVersion() {
        return unBindVersion;
    }

    /**
     * Returns the stored list itself; it is null when setUrlList was never called, so callers must
     * check before iterating.
     */
    public List<String> getUrlList() {
        return urlList;
    }

    public void setBindVersion(String bindVersion) {
        this.bindVersion = bindVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later additions or removals by the
     * caller show up through getGoodsList; setUrlList behaves the same way.
     */
    public void setGoodsList(List<LuminaBindGoods> goodsList) {
        this.goodsList = goodsList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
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
}
