/*
 * Request payload naming a device group and its store. It has two string fields with plain
 * accessors and no checks, so either field may be null when sent.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import java.io.Serializable;

public class RequestCheckGroupNameBean implements Serializable {

    private String deviceGroupName;
    private String storeId;

    public String getDeviceGroupName() {
        return deviceGroupName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setDeviceGroupName(String deviceGroupName) {
        this.deviceGroupName = deviceGroupName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
