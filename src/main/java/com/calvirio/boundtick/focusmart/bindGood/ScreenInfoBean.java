/*
 * Serializable holder for one screen device record. It holds code, id, model, status, store id and
 * the x and y resolutions as strings, plus a screenList of untyped elements. Getters and setters
 * read and write the fields directly, with no checks.
 */
package com.calvirio.boundtick.focusmart.bindGood;

import java.io.Serializable;
import java.util.List;

public class ScreenInfoBean implements Serializable {

    private String code;
    private String id;
    private String model;
    private String status;
    private String storeId;
    private String xResolution;
    private String yResolution;
    /**
     * screenList is List<?>, so this class does not fix its element type. getScreenList returns
     * the stored list object itself.
     */
    private List<?> screenList;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public List<?> getScreenList() {
        return screenList;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getXResolution() {
        return xResolution;
    }

    public String getYResolution() {
        return yResolution;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setScreenList(List<?> screenList) {
        this.screenList = screenList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setXResolution(String xResolution) {
        this.xResolution = xResolution;
    }

    public void setYResolution(String yResolution) {
        this.yResolution = yResolution;
    }
}
