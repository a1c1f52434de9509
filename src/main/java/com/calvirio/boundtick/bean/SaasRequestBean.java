/*
 * Pairs an org string with a list of terminal ids; terminals is null until set, which differs from
 * an empty list, so callers must check both.
 */
package com.calvirio.boundtick.bean;

import java.io.Serializable;
import java.util.List;

public class SaasRequestBean implements Serializable{


    /**
     * org : 001
     * terminals : []
     */

    private String org;
    private List<String> terminals;

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public List<String> getTerminals() {
        return terminals;
    }

    public void setTerminals(List<String> terminals) {
        this.terminals = terminals;
    }
}
