/*
 * Carries a device id and a store code as two mutable String fields, both null until set. It is
 * Serializable with a JVM-derived version id.
 */
package com.calvirio.boundtick.prismart.suguo;

import java.io.Serializable;

public class RequestTempGoods implements Serializable {
    private String deviceId;
    private String storeCode;

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getStoreCode() {
        return this.storeCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
