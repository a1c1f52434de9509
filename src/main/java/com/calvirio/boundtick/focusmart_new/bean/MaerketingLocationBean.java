package com.calvirio.boundtick.focusmart_new.bean;

import java.io.Serializable;

/**
 * A place on the screens where marketing can be put: its preview, name and resolution.
 */
public class MaerketingLocationBean implements Serializable {
    private String id;
    private String name;
    private String resolution;
    private String preview;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getResolution() {
        return resolution;
    }

    public String getPreview() {
        return preview;
    }
}
