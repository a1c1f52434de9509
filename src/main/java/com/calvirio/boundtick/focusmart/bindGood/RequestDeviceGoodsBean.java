/*
 * Holds a device code and a store id for a request about one device's goods. Both fields are plain
 * strings with direct accessors and no validation or defaults.
 */
package com.calvirio.boundtick.focusmart.bindGood;

import java.io.Serializable;

public class RequestDeviceGoodsBean implements Serializable {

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
