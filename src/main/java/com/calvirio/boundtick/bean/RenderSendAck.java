/*
 * Pairs a distribution id with a status string, both stored as given; nothing here limits status
 * to a fixed set of values.
 */
package com.calvirio.boundtick.bean;

import java.io.Serializable;

public class RenderSendAck implements Serializable{


    /**
     * distributeId : dfc81005-878b-4e62-980b-3ce4deba348e
     * status : failure
     */

    private String distributeId;
    private String status;

    public String getDistributeId() {
        return distributeId;
    }

    public void setDistributeId(String distributeId) {
        this.distributeId = distributeId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
