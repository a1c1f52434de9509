/*
 * Pairs a Lumina with a flag named newer; neither field has a setter after construction.
 */
package com.calvirio.boundtick.focusmanager.model;

import com.calvirio.boundtick.focusmanager.control.Lumina;

public class LuminaUpdate {
    private Lumina lumina;
    private boolean newer;

    public LuminaUpdate(Lumina lumina, boolean newer) {
        this.lumina = lumina;
        this.newer = newer;
    }

    /**
     * Follows the Lumina's system and device to the ID, so a null at any step throws
     * NullPointerException.
     */
    public String getDeviceId(){
        return lumina.getSystem().getDevice().getID();
    }

    public Lumina getLumina(){
        return lumina;
    }

    public boolean isNewer(){
        return newer;
    }
}
