/*
 * Carries an sku and a store code, the same pair as DeviceBySkuRequestBean but as a distinct
 * serializable type; both fields are null until set.
 */
package com.calvirio.boundtick.focusmart_new.bean;

import java.io.Serializable;

public class GoodsMaterialRequestBean implements Serializable {
    private String sku;
    private String storeCode;

    public String getSku() {
        return sku;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
