/*
 * One SKU placed at a page position and an area position, with its EAN and goods name; the same
 * shape as BindSkuItem plus goodsName. Both positions are ints and read 0 when never set, and the
 * strings stay null until set.
 */
package com.calvirio.boundtick.focusmart.bindTemplate;

import java.io.Serializable;

public class SkuListBean  implements Serializable{

    private int pageOrder;
    private String sku;
    private int areaOrder;
    private String ean;
    private String goodsName;

    public int getAreaOrder() {
        return areaOrder;
    }

    public String getEan() {
        return ean;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getPageOrder() {
        return pageOrder;
    }

    public String getSku() {
        return sku;
    }

    public void setAreaOrder(int areaOrder) {
        this.areaOrder = areaOrder;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPageOrder(int pageOrder) {
        this.pageOrder = pageOrder;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
