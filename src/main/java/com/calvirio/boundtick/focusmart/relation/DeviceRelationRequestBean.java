/*
 * Request payload for looking up the goods bound to a device, filled by the presenter from the
 * device code and the stored merchant and store ids.
 */
package com.calvirio.boundtick.focusmart.relation;

import java.io.Serializable;

class DeviceRelationRequestBean implements Serializable {
    private String deviceCode;
    private String merchantId;
    private String storeId;

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
