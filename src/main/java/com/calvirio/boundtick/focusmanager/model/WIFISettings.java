/*
 * Holds an SSID and PSK pair carried by ClientConfig under "wifi". Both start as empty strings, so
 * a JSON object missing either key leaves "" rather than null.
 */
package com.calvirio.boundtick.focusmanager.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class WIFISettings  implements Serializable {
    @JsonProperty("psk")
    private String PSK = "";

    @JsonProperty("ssid")
    private String SSID = "";

    public String getPSK() {
        return PSK;
    }

    public String getSSID() {
        return SSID;
    }

    public void setPSK(String PSK) {
        this.PSK = PSK;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }
}
