/*
 * Holds one line block's position, styling and content as read from snake_case JSON through Gson
 * @SerializedName keys, with accessors that store and return values unchanged. It shares most keys
 * with BarcodeBlock and adds diagonal_type and line_thickness. It lacks auto_scale, bar_height,
 * font_type, human_readable, human_readable_font_type and strike_through. The two classes have no
 * common supertype, so code that handles both must treat them separately.
 */
package com.calvirio.boundtick.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LineBlock implements Serializable {

    @SerializedName("background_transparent")
    private boolean backgroundTransparent;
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
    /**
     * Corner sizes are ints that default to 0 when their keys are absent.
     */
    @SerializedName("corner_height")
    private int cornerHeight;
    @SerializedName("corner_width")
    private int cornerWidth;
    /**
     * diagonalType is a free String: any value is accepted, and it is null when the key is absent.
     */
    @SerializedName("diagonal_type")
    private String diagonalType;
    @SerializedName("end_x")
    private String endX;
    @SerializedName("end_y")
    private String endY;
    private int level;
    /**
     * lineThickness defaults to 0 when absent. A fractional JSON value such as 1.5 makes Gson
     * reject the input rather than round it.
     */
    @SerializedName("line_thickness")
    private int lineThickness;
    /**
     * rotate is stored as given, with no check against a range of angles.
     */
    @SerializedName("rotate")
    private int rotate;
    /**
     * Coordinates are Strings, so a numeric JSON 10 is held as "10" and must be parsed before any
     * arithmetic.
     */
    @SerializedName("start_x")
    private String startX;
    @SerializedName("start_y")
    private String startY;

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

    public String getDiagonalType() {
        return diagonalType;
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

    public int getLineThickness() {
        return lineThickness;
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
     * Boolean accessors use the "is" prefix. Gson fills the fields directly, so renaming an
     * accessor leaves the JSON mapping unchanged.
     */
    public boolean isBackgroundTransparent() {
        return backgroundTransparent;
    }

    public boolean isBorder() {
        return border;
    }

    public boolean isContentReverse() {
        return contentReverse;
    }

    public void setBackgroundTransparent(boolean backgroundTransparent) {
        this.backgroundTransparent = backgroundTransparent;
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

    public void setDiagonalType(String diagonalType) {
        this.diagonalType = diagonalType;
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

    public void setLineThickness(int lineThickness) {
        this.lineThickness = lineThickness;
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
}
