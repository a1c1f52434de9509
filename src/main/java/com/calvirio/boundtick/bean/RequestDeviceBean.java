package com.calvirio.boundtick.bean;

/**
 * Request data naming one device by its code.
 */
public class RequestDeviceBean {
    private String deviceCode;

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }
}
