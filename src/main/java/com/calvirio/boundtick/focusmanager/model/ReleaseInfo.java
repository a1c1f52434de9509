/*
 * Holds build details as a Jackson bean: build time and version as strings and a numeric code,
 * under the keys build_time, version and code. An int absent from the JSON stays 0 and a string
 * stays null.
 */
package com.calvirio.boundtick.focusmanager.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ReleaseInfo implements Serializable {
    @JsonProperty("build_time")
    private String buildTime;

    @JsonProperty("code")
    private int code;

    @JsonProperty("version")
    private String version;

    public String getBuildTime() {
        return buildTime;
    }

    public int getCode() {
        return code;
    }

    public String getVersion() {
        return version;
    }

    public void setBuildTime(String buildTime) {
        this.buildTime = buildTime;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
