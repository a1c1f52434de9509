/*
 * Serializable pair of an ESLID string and an error string; RootBean keeps these in its
 * Err_Fm_List, and both fields stay null until set.
 */
package com.calvirio.boundtick.prismart.bean;

import java.io.Serializable;

public class Err_Fm_Price_Bean implements Serializable {

    private String ESLID;
    private String error;

    public String getESLID() {
        return ESLID;
    }

    public String getError() {
        return error;
    }

    public void setESLID(String ESLID) {
        this.ESLID = ESLID;
    }

    public void setError(String error) {
        this.error = error;
    }
}
