/*
 * Request carrying only a device code and a store code, both plain strings that stay null until
 * set.
 */
package com.calvirio.boundtick.focusmart.bindTemplate;

import java.io.Serializable;

public class RequestTemplateBean implements Serializable {

    private  String deviceCode;
    private String storeCode;

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
