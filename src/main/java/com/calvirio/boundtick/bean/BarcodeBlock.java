/*
 * Holds one barcode block's position, styling and content as read from snake_case JSON by Gson,
 * with each @SerializedName key filling a camelCase field. The getters and setters store and
 * return values unchanged and do no checking or conversion. Coordinates are kept as Strings, while
 * sizes, level and rotation are ints and the flags are booleans. The class is Serializable with no
 * declared serialVersionUID, so the JVM computes its stream identity from the class shape, and
 * adding or removing fields stops older serialized copies from loading.
 */
package com.calvirio.boundtick.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BarcodeBlock implements Serializable {

    /**
     * Gson matches JSON keys against the annotation strings, not the field names. Renaming a Java
     * field is harmless while its annotation stays, but editing an annotation string changes which
     * JSON key fills that field.
     */
    @SerializedName("auto_scale")
    private boolean autoScale;
    @SerializedName("background_transparent")
    private boolean backgroundTransparent;
    /**
     * barHeight is an int, so a JSON value with a fraction, such as 12.5, or a value beyond int
     * range makes Gson reject the whole parse rather than round it. A missing key leaves it at 0.
     */
    @SerializedName("bar_height")
    private int barHeight;
    @SerializedName("border")
    private boolean border;
    @SerializedName("content_alignment")
    private String contentAlignment;
    @SerializedName("content_color")
    private String contentColor;
    @SerializedName("content_reverse")
    private boolean contentReverse;
    @SerializedName("content_title")
    private String contentTitle;
    @SerializedName("content_type")
    private String contentType;
    @SerializedName("content_value")
    private String contentValue;
    @SerializedName("content_vertical_alignment")
    private String contentVerticalAlignment;
    @SerializedName("corner_height")
    private int cornerHeight;
    @SerializedName("corner_width")
    private int cornerWidth;
    /**
     * The four coordinates are Strings, so a JSON number 120 arrives as the text "120" and has to
     * be parsed before any arithmetic. Missing keys leave them null.
     */
    @SerializedName("end_x")
    private String endX;
    @SerializedName("end_y")
    private String endY;
    @SerializedName("font_type")
    private String fontType;
    @SerializedName("human_readable")
    private String humanReadable;
    @SerializedName("human_readable_font_type")
    private String humanReadableFontType;
    private int level;
    /**
     * rotate is stored as given, with no limit to a range or a set of angles.
     */
    @SerializedName("rotate")
    private int rotate;
    @SerializedName("start_x")
    private String startX;
    @SerializedName("start_y")
    private String startY;
    @SerializedName("strike_through")
    private boolean strikeThrough;

    public int getBarHeight() {
        return barHeight;
    }

    public String getContentAlignment() {
        return contentAlignment;
    }

    public String getContentColor() {
        return contentColor;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentValue() {
        return contentValue;
    }

    public String getContentVerticalAlignment() {
        return contentVerticalAlignment;
    }

    public int getCornerHeight() {
        return cornerHeight;
    }

    public int getCornerWidth() {
        return cornerWidth;
    }

    public String getEndX() {
        return endX;
    }

    public String getEndY() {
        return endY;
    }

    public String getFontType() {
        return fontType;
    }

    public String getHumanReadable() {
        return humanReadable;
    }

    public String getHumanReadableFontType() {
        return humanReadableFontType;
    }

    public int getLevel() {
        return level;
    }

    public int getRotate() {
        return rotate;
    }

    public String getStartX() {
        return startX;
    }

    public String getStartY() {
        return startY;
    }

    /**
     * Boolean accessors use the JavaBeans "is" prefix. Gson reads and writes the fields directly,
     * so renaming an accessor does not change the JSON mapping.
     */
    public boolean isAutoScale() {
        return autoScale;
    }

    public boolean isBackgroundTransparent() {
        return backgroundTransparent;
    }

    public boolean isBorder() {
        return border;
    }

    public boolean isContentReverse() {
        return contentReverse;
    }

    public boolean isStrikeThrough() {
        return strikeThrough;
    }

    public void setAutoScale(boolean autoScale) {
        this.autoScale = autoScale;
    }

    public void setBackgroundTransparent(boolean backgroundTransparent) {
        this.backgroundTransparent = backgroundTransparent;
    }

    public void setBarHeight(int barHeight) {
        this.barHeight = barHeight;
    }

    public void setBorder(boolean border) {
        this.border = border;
    }

    public void setContentAlignment(String contentAlignment) {
        this.contentAlignment = contentAlignment;
    }

    public void setContentColor(String contentColor) {
        this.contentColor = contentColor;
    }

    public void setContentReverse(boolean contentReverse) {
        this.contentReverse = contentReverse;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentValue(String contentValue) {
        this.contentValue = contentValue;
    }

    public void setContentVerticalAlignment(String contentVerticalAlignment) {
        this.contentVerticalAlignment = contentVerticalAlignment;
    }

    public void setCornerHeight(int cornerHeight) {
        this.cornerHeight = cornerHeight;
    }

    public void setCornerWidth(int cornerWidth) {
        this.cornerWidth = cornerWidth;
    }

    public void setEndX(String endX) {
        this.endX = endX;
    }

    public void setEndY(String endY) {
        this.endY = endY;
    }

    public void setFontType(String fontType) {
        this.fontType = fontType;
    }

    public void setHumanReadable(String humanReadable) {
        this.humanReadable = humanReadable;
    }

    public void setHumanReadableFontType(String humanReadableFontType) {
        this.humanReadableFontType = humanReadableFontType;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public void setStartX(String startX) {
        this.startX = startX;
    }

    public void setStartY(String startY) {
        this.startY = startY;
    }

    public void setStrikeThrough(boolean strikeThrough) {
        this.strikeThrough = strikeThrough;
    }
}
