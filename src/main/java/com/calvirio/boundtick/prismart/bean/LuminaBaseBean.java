/*
 * Serializable envelope that wraps one LuminaBean in data alongside string metadata: uuId, userId,
 * timestamp, customer and language. Data nests downward from here, since LuminaBean in turn holds
 * a list of LuminaBindGoods. timestamp is kept as a String, so no parsing or format check happens
 * in this class, and every field is null until its setter runs.
 */
package com.calvirio.boundtick.prismart.bean;

import java.io.Serializable;

public class LuminaBaseBean implements Serializable {

    private LuminaBean data;
    private String uuId;
    private String userId;
    private String timestamp;
    private String customer;
    private String language;

    public String getCustomer() {
        return customer;
    }

    public LuminaBean getData() {
        return data;
    }

    public String getLanguage() {
        return language;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUserId() {
        return userId;
    }

    public String getUuId() {
        return uuId;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setData(LuminaBean data) {
        this.data = data;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }
}
