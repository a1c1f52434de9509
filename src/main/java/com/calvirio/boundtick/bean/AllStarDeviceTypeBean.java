/*
 * Describes one device type as a serializable bean with plain getters and setters, keeping a
 * free-text resolution alongside separate int width and height that nothing in the class keeps in
 * agreement.
 */
package com.calvirio.boundtick.bean;

import java.io.Serializable;

public class AllStarDeviceTypeBean implements Serializable {
    private String deviceType;
    /**
     * Primitive ints read 0 when unset, so a missing height or width cannot be told apart from an
     * explicit 0.
     */
    private int height;
    private String name;
    private String perId;
    private String remark;
    /**
     * Stored as given, with no format check.
     */
    private String resolution;
    private int width;

    public String getDeviceType() {
        return this.deviceType;
    }

    public int getHeight() {
        return this.height;
    }

    public String getName() {
        return this.name;
    }

    public String getPerId() {
        return this.perId;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getResolution() {
        return this.resolution;
    }

    public int getWidth() {
        return this.width;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPerId(String perId) {
        this.perId = perId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
