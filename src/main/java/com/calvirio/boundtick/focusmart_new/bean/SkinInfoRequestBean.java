/*
 * Carries an id and a store code as one serializable value; both start null and are stored and
 * returned exactly as set, with no checks.
 */
package com.calvirio.boundtick.focusmart_new.bean;

import java.io.Serializable;

public class SkinInfoRequestBean implements Serializable {
    private String id;
    private String storeCode;

    public String getId() {
        return id;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
