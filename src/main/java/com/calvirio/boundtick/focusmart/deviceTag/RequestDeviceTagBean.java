/*
 * Serializable request that holds a device code and a store id; both stay null until their setters
 * are called.
 */
package com.calvirio.boundtick.focusmart.deviceTag;

import java.io.Serializable;

/**
 * 查询标签页
 */
public class RequestDeviceTagBean implements Serializable {
    private String deviceCode;
    private String storeId;

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
