/*
 * Describes one image block placed between start and end coordinates at a given level. Its
 * content_value JSON array is read by Gson into a list of ImageItem entries, each with a URL,
 * preview URL, resolution, type, sequence, play time and two flags. Accessors pass values through
 * unchanged, and the list getter returns the stored list itself.
 */
package com.calvirio.boundtick.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ImageBlack implements Serializable {

    @SerializedName("content_type")
    private String contentType;
    /**
     * Here content_value is a list of objects, unlike the single String content_value in
     * BarcodeBlock and LineBlock. A JSON string in this position therefore makes Gson fail the
     * parse.
     */
    @SerializedName("content_value")
    private List<ImageItem> contentValue;
    @SerializedName("end_x")
    private String endX;
    @SerializedName("end_y")
    private String endY;
    private int level;
    @SerializedName("start_x")
    private String startX;
    @SerializedName("start_y")
    private String startY;

    public String getContentType() {
        return contentType;
    }

    public List<ImageItem> getContentValue() {
        return contentValue;
    }

    public String getEndX() {
        return endX;
    }

    public String getEndY() {
        return endY;
    }

    public int getLevel() {
        return level;
    }

    public String getStartX() {
        return startX;
    }

    public String getStartY() {
        return startY;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentValue(List<ImageItem> contentValue) {
        this.contentValue = contentValue;
    }

    public void setEndX(String endX) {
        this.endX = endX;
    }

    public void setEndY(String endY) {
        this.endY = endY;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStartX(String startX) {
        this.startX = startX;
    }

    public void setStartY(String startY) {
        this.startY = startY;
    }

    /**
     * Declared without static, so this is an inner class. Each instance holds a reference to an
     * enclosing ImageBlack, code outside the class has to write block.new ImageItem() to create
     * one, and Java serialization of an item also writes out that enclosing block.
     */
    public class ImageItem implements Serializable {

        @SerializedName("default_priority")
        private boolean defaultPriority;
        @SerializedName("play_time")
        private int playTime;
        @SerializedName("preview_url")
        private String previewUrl;
        private String resolution;
        @SerializedName("script_del")
        private boolean scriptDel;
        /**
         * sequence and playTime are ints that default to 0 when missing, so an item without them
         * cannot be told apart from one explicitly given 0.
         */
        private int sequence;
        private String type;
        private String url;

        public int getPlayTime() {
            return playTime;
        }

        public String getPreviewUrl() {
            return previewUrl;
        }

        public String getResolution() {
            return resolution;
        }

        public int getSequence() {
            return sequence;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public boolean isDefaultPriority() {
            return defaultPriority;
        }

        public boolean isScriptDel() {
            return scriptDel;
        }

        public void setDefaultPriority(boolean defaultPriority) {
            this.defaultPriority = defaultPriority;
        }

        public void setPlayTime(int playTime) {
            this.playTime = playTime;
        }

        public void setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public void setScriptDel(boolean scriptDel) {
            this.scriptDel = scriptDel;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
