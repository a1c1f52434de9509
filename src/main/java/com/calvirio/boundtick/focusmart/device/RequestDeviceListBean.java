package com.calvirio.boundtick.focusmart.device;

/**
 * Request data for the device list: the store whose devices are listed.
 */
public class RequestDeviceListBean {
    private String storeId;

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
