/*
 * Gathers everything reported about one device: config, device info, network, release, runtime
 * stats, an online flag, a time and the ca_md5 string, each under a fixed JSON key. getIP and
 * getMAC walk from network to its interface and return a fallback wherever a link in that chain is
 * null, so callers get a string without their own null checks.
 */
package com.calvirio.boundtick.focusmanager.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

public class FocusSystem implements Serializable {
    @JsonProperty("ca_md5")
    private String caCertMD5;

    @JsonProperty("config")
    private ClientConfig config;

    @JsonProperty("device")
    private DeviceInfo device;

    @JsonProperty("network")
    private Network network;

    @JsonProperty("online")
    private boolean online;

    @JsonProperty("release")
    private ReleaseInfo release;

    @JsonProperty("runtime")
    private RuntimeInfo runtime;

    /**
     * This field has no annotation, so Jackson binds it through getSession and setSession under
     * the key "session".
     */
    private Session session;

    @JsonProperty("time")
    private long time;

    public String getCaCertMD5() {
        return caCertMD5;
    }

    public ClientConfig getConfig() {
        return config;
    }

    public DeviceInfo getDevice() {
        return device;
    }

    @JsonIgnore
    public String getIP() {
        if (network != null && network.getNetIface() != null && network.getNetIface().getIPv4() != null) {
            return network.getNetIface().getIPv4();
        }

        return "0.0.0.0";
    }

    public Network getNetwork() {
        return network;
    }

    public ReleaseInfo getRelease() {
        return release;
    }

    public RuntimeInfo getRuntime() {
        return runtime;
    }

    public Session getSession() {
        return session;
    }

    public long getTime() {
        return time;
    }

    public boolean isOnline() {
        return online;
    }

    public void setCaCertMD5(String caCertMD5) {
        this.caCertMD5 = caCertMD5;
    }

    public void setConfig(ClientConfig config) {
        this.config = config;
    }

    public void setDevice(DeviceInfo device) {
        this.device = device;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setRelease(ReleaseInfo release) {
        this.release = release;
    }

    public void setRuntime(RuntimeInfo runtime) {
        this.runtime = runtime;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public void setTime(long time) {
        this.time = time;
    }


    @JsonIgnore
    public String getMAC() {
        if (network != null && network.getNetIface() != null && network.getNetIface().getMAC() != null) {
            return network.getNetIface().getMAC();
        }

        // Unlike getIP, the fallback here is an empty string, so a caller testing for a missing
        // MAC must check for "".
        return "";
    }

}
