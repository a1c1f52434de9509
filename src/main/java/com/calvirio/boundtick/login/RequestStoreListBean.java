/*
 * Holds a merchant id and a work code for a store-list request. It only stores the two values and
 * checks neither one.
 */
package com.calvirio.boundtick.login;

import java.io.Serializable;

public class RequestStoreListBean implements Serializable {
    private String merchantId;
    private String workCode;

    public String getMerchantId() {
        return merchantId;
    }

    public String getWorkCode() {
        return workCode;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setWorkCode(String workCode) {
        this.workCode = workCode;
    }
}
