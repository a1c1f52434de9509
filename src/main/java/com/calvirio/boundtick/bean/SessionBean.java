/*
 * Session token holder that Gson can fill from JSON, with the snake_case key reference_time mapped
 * onto referenceTime while timeout is matched by its field name.
 */
package com.calvirio.boundtick.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 描述 SessionToken 实体类
 */

public class SessionBean implements Serializable {
    @SerializedName("reference_time")
    private String referenceTime;//参考时间
    /**
     * Primitive long, so a missing key leaves it at 0.
     */
    private long timeout;//超时时间

    public String getReferenceTime() {
        return referenceTime;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setReferenceTime(String referenceTime) {
        this.referenceTime = referenceTime;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
}
