/*
 * Describes one network interface as name, IPv4 and MAC strings, each null when its key is absent.
 * FocusSystem.getIP and getMAC read the last two through Network and fall back when they are null.
 */
package com.calvirio.boundtick.focusmanager.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class NetInterface implements Serializable {
    @JsonProperty("ipv4")
    private String IPv4;

    @JsonProperty("mac")
    private String MAC;

    @JsonProperty("name")
    private String name;

    public String getIPv4() {
        return IPv4;
    }

    public String getMAC() {
        return MAC;
    }

    public String getName() {
        return name;
    }

    public void setIPv4(String IPv4) {
        this.IPv4 = IPv4;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public void setName(String name) {
        this.name = name;
    }
}
