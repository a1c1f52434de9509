package com.calvirio.boundtick.focusmart.deviceGroup;

import java.io.Serializable;

/**
 * Request data for the tag categories of one type (device groups ask for theirs, the tag picker
 * for device tags).
 */
public class RequestGroupTagBean implements Serializable {

    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
