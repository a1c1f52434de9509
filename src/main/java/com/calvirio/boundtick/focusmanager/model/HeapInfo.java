/*
 * Holds six long heap counters reported by the device, read and written under the keys alloc,
 * idle, inuse, objects, released and sys. RuntimeInfo nests it under "heap".
 */
package com.calvirio.boundtick.focusmanager.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class HeapInfo implements Serializable {
    /**
     * A key missing from the JSON leaves its counter at 0, which looks the same as a reported
     * zero.
     */
    @JsonProperty("alloc")
    private long alloc;

    @JsonProperty("idle")
    private long idle;

    @JsonProperty("inuse")
    private long inuse;


    @JsonProperty("objects")
    private long objects;

    @JsonProperty("released")
    private long released;

    @JsonProperty("sys")
    private long sys;

    public long getAlloc() {
        return alloc;
    }

    public long getIdle() {
        return idle;
    }

    public long getInuse() {
        return inuse;
    }

    public long getObjects() {
        return objects;
    }

    public long getReleased() {
        return released;
    }

    public long getSys() {
        return sys;
    }

    public void setAlloc(long alloc) {
        this.alloc = alloc;
    }

    public void setIdle(long idle) {
        this.idle = idle;
    }

    public void setInuse(long inuse) {
        this.inuse = inuse;
    }

    public void setObjects(long objects) {
        this.objects = objects;
    }

    public void setReleased(long released) {
        this.released = released;
    }

    public void setSys(long sys) {
        this.sys = sys;
    }
}
