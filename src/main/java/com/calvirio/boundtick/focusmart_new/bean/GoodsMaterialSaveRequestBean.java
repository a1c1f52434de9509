/*
 * Gathers what is sent to save an item's materials: its sku and name, a store code, a storeSync
 * value, and separate image and video lists of GoodsMaterialBean.MaterialBean. The setters keep
 * the caller's list objects, so changes made to those lists after setting still show through this
 * request.
 */
package com.calvirio.boundtick.focusmart_new.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsMaterialSaveRequestBean implements Serializable {
    private String sku;
    private String itemName;
    private String storeCode;
    /**
     * Held as a String; nothing here restricts which values it takes.
     */
    private String storeSync;
    /**
     * Each element carries its own changed and delete flags and compares with other elements by
     * width and height only.
     */
    private List<GoodsMaterialBean.MaterialBean> imageList;
    private List<GoodsMaterialBean.MaterialBean> videoList;

    public List<GoodsMaterialBean.MaterialBean> getImageList() {
        return imageList;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSku() {
        return sku;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreSync() {
        return storeSync;
    }

    public List<GoodsMaterialBean.MaterialBean> getVideoList() {
        return videoList;
    }

    public void setImageList(List<GoodsMaterialBean.MaterialBean> imageList) {
        this.imageList = imageList;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreSync(String storeSync) {
        this.storeSync = storeSync;
    }

    public void setVideoList(List<GoodsMaterialBean.MaterialBean> videoList) {
        this.videoList = videoList;
    }
}
