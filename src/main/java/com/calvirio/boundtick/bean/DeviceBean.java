/*
 * Wraps a single eslId string in a Serializable holder whose fixed serialVersionUID keeps stored
 * copies readable after compatible class changes.
 */
package com.calvirio.boundtick.bean;

import java.io.Serializable;

public class DeviceBean implements Serializable {

    private static final long serialVersionUID = 2719566533197851141L;
    private String eslId;

    public String getEslId() {
        return eslId;
    }

    public void setEslId(String eslId) {
        this.eslId = eslId;
    }
}
