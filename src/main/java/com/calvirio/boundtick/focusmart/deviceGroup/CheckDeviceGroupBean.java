package com.calvirio.boundtick.focusmart.deviceGroup;

/**
 * The whole answer to whether a device may join a group: only its response code is read.
 */
public class CheckDeviceGroupBean {
    private String responseCode;
    private String responseMsg;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }
}
