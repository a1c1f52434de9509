/*
 * Holds one wifi link reading as a Jackson-bound bean: two strings and four ints, each read and
 * written under the lower-case key its @JsonProperty names. Network carries it under the key
 * "wifi".
 */
package com.calvirio.boundtick.focusmanager.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class AccessPoint implements Serializable {
    /**
     * Nothing here sets defaults, so a key absent from the JSON leaves an int at 0 and a string at
     * null.
     */
    @JsonProperty("frequency")
    private int frequency;

    @JsonProperty("ip_address")
    private String ipAddress;

    @JsonProperty("link_speed")
    private int linkSpeed;

    @JsonProperty("noise")
    private int noise;

    /**
     * The annotation pins the key to "rssi", so renaming this field or its accessors leaves the
     * JSON unchanged.
     */
    @JsonProperty("rssi")
    private int RSSI;

    @JsonProperty("ssid")
    private String SSID;

    public int getFrequency() {
        return frequency;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getLinkSpeed() {
        return linkSpeed;
    }

    public int getNoise() {
        return noise;
    }

    public int getRSSI() {
        return RSSI;
    }

    public String getSSID() {
        return SSID;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLinkSpeed(int linkSpeed) {
        this.linkSpeed = linkSpeed;
    }

    public void setNoise(int noise) {
        this.noise = noise;
    }

    public void setRSSI(int RSSI) {
        this.RSSI = RSSI;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }


}
