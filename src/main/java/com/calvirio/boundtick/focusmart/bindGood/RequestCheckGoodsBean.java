/*
 * Holds a barcode and a store id for a lookup request. Both are plain strings that are set and
 * read directly, and either may be left null.
 */
package com.calvirio.boundtick.focusmart.bindGood;

import java.io.Serializable;

public class RequestCheckGoodsBean implements Serializable {

    private String barcode;
    private String storeId;

    public String getBarcode() {
        return barcode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
