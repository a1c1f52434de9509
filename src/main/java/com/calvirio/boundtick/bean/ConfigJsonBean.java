/*
 * Carries ip, port and portal strings plus a boolean check, set and read through plain accessors
 * with no validation.
 */
package com.calvirio.boundtick.bean;

import java.io.Serializable;

public class ConfigJsonBean implements Serializable {

    private boolean check;
    private String ip;
    /**
     * port is a String, so "8080", an empty string and non-numeric text are all accepted here, and
     * any number conversion happens where it is read.
     */
    private String port;
    private String portal;

    public String getIp() {
        return ip;
    }

    public String getPort() {
        return port;
    }

    public String getPortal() {
        return portal;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setPortal(String portal) {
        this.portal = portal;
    }
}
