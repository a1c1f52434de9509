/*
 * Serializable entry of LuminaBean's goodsList describing one item by sku, itemName, an extra
 * string and a list of EAN strings, so one item can carry several EANs.
 */
package com.calvirio.boundtick.prismart.bean;

import java.io.Serializable;
import java.util.List;

public class LuminaBindGoods implements Serializable {

    private List<String> ean;
    private String sku;
    private String itemName;
    private String extra;

    public List<String> getEan() {
        return ean;
    }

    public String getExtra() {
        return extra;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSku() {
        return sku;
    }

    /**
     * Keeps the given list reference, so the caller and this object share the same list.
     */
    public void setEan(List<String> ean) {
        this.ean = ean;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
