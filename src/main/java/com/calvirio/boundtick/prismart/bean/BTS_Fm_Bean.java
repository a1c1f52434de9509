/*
 * Serializable holder of three strings, bsid, bsip and error, each read and written through a
 * plain getter and setter with no checks, so every field stays null until set.
 */
package com.calvirio.boundtick.prismart.bean;

import java.io.Serializable;

public class BTS_Fm_Bean implements Serializable {

    private String bsid;
    private String bsip;
    private String error;

    public String getBsid() {
        return bsid;
    }

    public String getBsip() {
        return bsip;
    }

    public String getError() {
        return error;
    }

    public void setBsid(String bsid) {
        this.bsid = bsid;
    }

    public void setBsip(String bsip) {
        this.bsip = bsip;
    }

    public void setError(String error) {
        this.error = error;
    }
}
