/*
 * Request payload for binding goods to a device, filled and serialized by the presenter's bind
 * call.
 */
package com.calvirio.boundtick.focusmart.relation;

import java.io.Serializable;
import java.util.List;

class BindGoodsRequestBean implements Serializable {
    private String deviceCode;
    private String storeId;
    /**
     * Built by the presenter from the relation list, carrying only each item's sku and type; ean
     * and goods name are not sent.
     */
    private List<GoodsBindItemBean> goodsList;

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public List<GoodsBindItemBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsBindItemBean> goodsList) {
        this.goodsList = goodsList;
    }
}
