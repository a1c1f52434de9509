/*
 * One goods entry in a device's relation list, built from the server's list and later reduced to
 * sku and type for a bind request.
 */
package com.calvirio.boundtick.focusmart.relation;

import java.io.Serializable;

class GoodsRelationBean implements Serializable {
    private String ean;
    private String sku;
    private String goodsName;
    /**
     * Copied as-is from the server entry and sent back unchanged when binding; it stays 0 if never
     * set.
     */
    private int type;

    public String getEan() {
        return ean;
    }

    public String getSku() {
        return sku;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getType() {
        return type;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
