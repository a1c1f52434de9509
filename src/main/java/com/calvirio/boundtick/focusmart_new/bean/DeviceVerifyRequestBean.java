/*
 * Pairs a device id with a store code in a serializable object; nothing is checked or trimmed, and
 * either field reads null until its setter runs.
 */
package com.calvirio.boundtick.focusmart_new.bean;

import java.io.Serializable;

public class DeviceVerifyRequestBean implements Serializable {
    private String deviceId;
    private String storeCode;

    public String getDeviceId() {
        return deviceId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
