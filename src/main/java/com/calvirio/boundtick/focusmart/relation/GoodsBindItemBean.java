package com.calvirio.boundtick.focusmart.relation;

import java.io.Serializable;

/**
 * One goods entry of the bind request: the goods sku and its relation type.
 */
class GoodsBindItemBean implements Serializable {
    private String sku;
    private int type;

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setType(int type) {
        this.type = type;
    }
}
