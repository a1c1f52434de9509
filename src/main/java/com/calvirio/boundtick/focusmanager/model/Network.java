/*
 * Groups a device's wifi reading and its interface. The Java field names differ from the JSON
 * keys, which are "wifi" for accessPoint and "iface" for netIface.
 */
package com.calvirio.boundtick.focusmanager.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Network implements Serializable {

    @JsonProperty("wifi")
    private AccessPoint accessPoint;

    @JsonProperty("iface")
    private NetInterface netIface;

    public AccessPoint getAccessPoint() {
        return accessPoint;
    }

    public NetInterface getNetIface() {
        return netIface;
    }

    public void setAccessPoint(AccessPoint accessPoint) {
        this.accessPoint = accessPoint;
    }

    public void setNetIface(NetInterface netIface) {
        this.netIface = netIface;
    }
}
