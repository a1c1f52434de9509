/*
 * Carries the settings of one block as a mutable bean whose annotated fields Gson maps to
 * snake_case JSON keys and which Java serialization can write whole. Getters and setters pass
 * values through unchanged, so position strings, colors and alignment names arrive exactly as the
 * JSON gave them, and any rule on them belongs to the reader. Absent keys leave strings null, ints
 * 0 and booleans false.
 */
package com.calvirio.boundtick.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, adding or removing fields or non-private methods changes
 * the derived one and breaks loading of earlier serialized copies.
 */
public class QrCodeBlock implements Serializable{

        /**
         * Coordinates are text, so a value such as 12.5 must be parsed before any arithmetic.
         */
        @SerializedName("start_x")
    private
        String startX;
    @SerializedName("end_y")
        private String endY;
    @SerializedName("end_x")
        private String endX;
    @SerializedName("background_transparent")
        private boolean backgroundTransparent;
    @SerializedName("start_y")
        private String startY;
    @SerializedName("content_alignment")
        private String contentAlignment;
    @SerializedName("content_color")
        private String contentColor;
    /**
     * Kept apart from contentColor and from borderColor; no color string is checked for format, so
     * whatever notation the JSON uses is passed on.
     */
    @SerializedName("content_background_color")
        private String contentBackgroundColor;
    @SerializedName("content_reverse")
        private boolean contentReverse;
    @SerializedName("content_value")
        private String contentValue;
    @SerializedName("content_type")
        private String contentType;
    @SerializedName("border")
        private boolean border;
    /**
     * Corner sizes are ints, so a JSON value with a fractional part, such as 0.1, cannot be read
     * into them and fails the parse.
     */
    @SerializedName("corner_width")
        private int cornerWidth;
    @SerializedName("corner_height")
        private int cornerHeight;
    @SerializedName("content_vertical_alignment")
        private String contentVerticalAlignment;
    @SerializedName("content_title")
        private String contentTitle;
        /**
         * The only field without an annotation, so its key follows the naming policy of the Gson
         * instance; under Gson's default it is level.
         */
        private int level;
    @SerializedName("rotate")
    private int rotate;
    @SerializedName("border_color")
    private String borderColor;
    /**
     * When auto_scale is absent from the JSON this reads false, the same as an explicit false.
     */
    @SerializedName("auto_scale")
    private boolean autoScale;

        public int getLevel() {
                return level;
        }

        public void setLevel(int level) {
                this.level = level;
        }

    public int getRotate() {
        return rotate;
    }

    /**
     * Any int is kept as given; nothing normalizes it, so 450 stays 450.
     */
    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public boolean isAutoScale() {
        return autoScale;
    }

    public void setAutoScale(boolean autoScale) {
        this.autoScale = autoScale;
    }

    public String getContentTitle() {
                return contentTitle;
        }

        public void setContentTitle(String contentTitle) {
                this.contentTitle = contentTitle;
        }

        public String getStartX() {
        return startX;
    }

    public String getEndY() {
        return endY;
    }

    public String getEndX() {
        return endX;
    }

    public boolean isBackgroundTransparent() {
        return backgroundTransparent;
    }

    public String getStartY() {
        return startY;
    }

    public String getContentAlignment() {
        return contentAlignment;
    }

    public String getContentColor() {
        return contentColor;
    }

    public String getContentBackgroundColor() {
        return contentBackgroundColor;
    }

    public boolean isContentReverse() {
        return contentReverse;
    }

    public String getContentValue() {
        return contentValue;
    }

    public String getContentType() {
        return contentType;
    }

    public boolean isBorder() {
        return border;
    }

    public int getCornerWidth() {
        return cornerWidth;
    }

    public int getCornerHeight() {
        return cornerHeight;
    }

    public String getContentVerticalAlignment() {
        return contentVerticalAlignment;
    }

    public void setStartX(String startX) {
        this.startX = startX;
    }

    public void setEndY(String endY) {
        this.endY = endY;
    }

    public void setEndX(String endX) {
        this.endX = endX;
    }

    public void setBackgroundTransparent(boolean backgroundTransparent) {
        this.backgroundTransparent = backgroundTransparent;
    }

    public void setStartY(String startY) {
        this.startY = startY;
    }

    public void setContentAlignment(String contentAlignment) {
        this.contentAlignment = contentAlignment;
    }

    public void setContentColor(String contentColor) {
        this.contentColor = contentColor;
    }

    public void setContentBackgroundColor(String contentBackgroundColor) {
        this.contentBackgroundColor = contentBackgroundColor;
    }

    public void setContentReverse(boolean contentReverse) {
        this.contentReverse = contentReverse;
    }

    public void setContentValue(String contentValue) {
        this.contentValue = contentValue;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setBorder(boolean border) {
        this.border = border;
    }

    public void setCornerWidth(int cornerWidth) {
        this.cornerWidth = cornerWidth;
    }

    public void setCornerHeight(int cornerHeight) {
        this.cornerHeight = cornerHeight;
    }

    /**
     * Like every setter here it assigns without checks; null clears the value, and Gson omits null
     * fields on output unless built to serialize nulls.
     */
    public void setContentVerticalAlignment(String contentVerticalAlignment) {
        this.contentVerticalAlignment = contentVerticalAlignment;
    }
}
