/*
 * Holds a broker's address and login, mapped to and from JSON under the keys url, user and
 * password.
 */
package com.calvirio.boundtick.focusmanager.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The MQTT broker an LCD screen connects to, and its credentials.
 */
public class MQTTBroker implements Serializable {
    /**
     * Each field starts as an empty string, so a getter returns null only after its setter has
     * been given null.
     */
    @JsonProperty("url")
    private String url = "";

    @JsonProperty("user")
    private String user = "";

    @JsonProperty("password")
    private String password = "";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
