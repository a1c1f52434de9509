/*
 * Holds one label template as a serializable record. Its getters and setters read and write the
 * id, name, resolution text, thumbnail and skin flag with no checks and no derived values.
 */
package com.calvirio.boundtick.focusmart_new.bean;

import java.io.Serializable;

/**
 * One of the store's label templates, and whether it has a skin.
 */
public class TemplateEslBean implements Serializable {
    private String id;
    private String name;
    /**
     * Kept as one string; it is not split into width and height here.
     */
    private String resolution;
    private String thumbnail;
    /**
     * False until set, as for any Java boolean field.
     */
    private boolean includeSkin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean isIncludeSkin() {
        return includeSkin;
    }

    public void setIncludeSkin(boolean includeSkin) {
        this.includeSkin = includeSkin;
    }
}
