/*
 * Describes a device's identity and display as a Jackson bean: an id, rotation, screen height and
 * width, and a player version string with its numeric code. Those six fields carry explicit
 * snake_case keys; the last two fields have no annotation.
 */
package com.calvirio.boundtick.focusmanager.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class DeviceInfo implements Serializable {

    @JsonProperty("id")
    private String ID;

    @JsonProperty("rotation")
    private int rotation;

    @JsonProperty("screen_height")
    private int screenHeight;

    @JsonProperty("screen_width")
    private int screenWidth;

    @JsonProperty("player_version_code")
    private int playerVersionCode;

    @JsonProperty("player_version")
    private String playerVersion;


    /**
     * With no annotation, Jackson binds this through getDeviceCodeList and setDeviceCodeList under
     * the key "deviceCodeList".
     */
    private List<String> deviceCodeList;

    /**
     * Starts as "", so a JSON object without "model" leaves it empty rather than null, unlike the
     * other strings here.
     */
    private String model = "";

    /**
     * Returns the stored list itself, and the setter keeps the caller's list, so changes made to
     * that list elsewhere show up here.
     */
    public List<String> getDeviceCodeList() {
        return deviceCodeList;
    }

    public String getID() {
        return ID;
    }

    public String getModel() {
        return model;
    }

    public String getPlayerVersion() {
        return playerVersion;
    }

    public int getPlayerVersionCode() {
        return playerVersionCode;
    }

    public int getRotation() {
        return rotation;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setDeviceCodeList(List<String> deviceCodeList) {
        this.deviceCodeList = deviceCodeList;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPlayerVersion(String playerVersion) {
        this.playerVersion = playerVersion;
    }

    public void setPlayerVersionCode(int playerVersionCode) {
        this.playerVersionCode = playerVersionCode;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }
}
