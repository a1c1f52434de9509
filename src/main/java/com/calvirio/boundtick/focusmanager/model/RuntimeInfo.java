/*
 * Holds runtime statistics from the device: free disk, free memory and a routines count as ints,
 * plus a nested HeapInfo under "heap".
 */
package com.calvirio.boundtick.focusmanager.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class RuntimeInfo implements Serializable {
    /**
     * This is declared int, unlike HeapInfo's longs, so a JSON number beyond int range makes
     * Jackson reject the value instead of storing it.
     */
    @JsonProperty("free_disk")
    private int freeDisk;

    @JsonProperty("free_mem")
    private int freeMem;

    @JsonProperty("heap")
    private HeapInfo heap;

    @JsonProperty("routines")
    private int routines;

    public int getFreeDisk() {
        return freeDisk;
    }

    public int getFreeMem() {
        return freeMem;
    }

    public HeapInfo getHeap() {
        return heap;
    }

    public int getRoutines() {
        return routines;
    }

    public void setFreeDisk(int freeDisk) {
        this.freeDisk = freeDisk;
    }

    public void setFreeMem(int freeMem) {
        this.freeMem = freeMem;
    }

    public void setHeap(HeapInfo heap) {
        this.heap = heap;
    }

    public void setRoutines(int routines) {
        this.routines = routines;
    }
}
