/*
 * Settings for one text element, filled by Gson from JSON whose snake_case keys are mapped onto
 * camelCase fields by @SerializedName. It stores position, layer, rotation, layout switches,
 * border and colour settings, the content itself and font settings, and its getters and setters
 * only copy values in and out; no layout is computed here. A field without an annotation keeps its
 * Java name as the JSON key, and any key absent from the JSON leaves its field at the default of
 * 0, false or null.
 */
package com.calvirio.boundtick.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 描述 画布中属于文本块的内容
 */

public class TextBlock implements Serializable {
    /**
     * Not annotated, so the JSON key must be exactly level.
     */
    private int level;//图层层级
    //****起点
    @SerializedName("start_x")
    private String startX;
    @SerializedName("start_y")
    private String startY;
    //****终点
    @SerializedName("end_x")
    private String endX;
    @SerializedName("end_y")
    private String endY;
    //****相关设置
    @SerializedName("rotate")
    private int rotation;//旋转角度
    /**
     * The auto_* switches are independent booleans; this class enforces no combination between
     * them, and each is false when its key is absent.
     */
    @SerializedName("auto_scale")
    private boolean autoScale;//是否自动缩放至容器
    @SerializedName("auto_scale_width")
    private boolean autoScaleWidth;//宽度自动缩放
    @SerializedName("auto_narrow_width")
    private boolean autoNarrowWidth;//宽度自动收窄
    @SerializedName("auto_stretch_height")
    private boolean autoStretchHeight;//高度自动拉伸
    @SerializedName("auto_wrap")
    private boolean autoWrap;//自动换行
    /**
     * Null when the key is absent; no default symbol is supplied here.
     */
    @SerializedName("wrap_symbol")
    private String wrapSymbol;//换行字符
    @SerializedName("background_transparent")
    private boolean backgroundTransparent;//背景透明
    @SerializedName("border_color")
    private String borderColor;//边框色
    /**
     * The JSON key border maps to hasBorder, whose getter is isHasBorder(); borderColor is held
     * separately and is left as is when this flag is false.
     */
    @SerializedName("border")
    private boolean hasBorder;//边框
    @SerializedName("content_alignment")
    private String contentAlignment;//水平对齐
    @SerializedName("content_color")
    private String contentColor;//内容颜色
    @SerializedName("content_reverse")
    private boolean contentReverse;//反色
    @SerializedName("content_title")
    private String contentTitle;//内容标识符
    /**
     * contentType and contentValue are both free strings; nothing here ties the form of the value
     * to the type.
     */
    @SerializedName("content_type")
    private String contentType;//内容类型
    @SerializedName("content_value")
    private String contentValue;//内容
    @SerializedName("content_vertical_alignment")
    private String contentVerticalAlignment;//垂直对齐
    /**
     * Corner size is split into this height and the corner_width value below, both ints that
     * default to 0.
     */
    @SerializedName("corner_height")
    private int cornerHeight;//圆角
    @SerializedName("corner_width")
    private int cornerWidth;
    //****文本的相关属性
    @SerializedName("split_by_space")
    private boolean splitBySpace;
    /**
     * Gson fills this list with Integer objects; its length and the order of its entries are not
     * checked here, and it is null when the key is absent.
     */
    @SerializedName("font_size_limit")
    private List<Integer> fontSizeLimit;
    @SerializedName("font_type")
    private String fontType;
    /**
     * Declared as int, so a fractional number under line_spacing makes Gson throw while parsing
     * instead of rounding.
     */
    @SerializedName("line_spacing")
    private int lineSpacing;//行间距
    @SerializedName("text_decoration")
    private String textDecoration;//下划线等文本修饰

    //****setter/getter
    public String getBorderColor() {
        return borderColor;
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

    public List<Integer> getFontSizeLimit() {
        return fontSizeLimit;
    }

    public String getFontType() {
        return fontType;
    }

    public int getLevel() {
        return level;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public int getRotation() {
        return rotation;
    }

    public String getStartX() {
        return startX;
    }

    public String getStartY() {
        return startY;
    }

    public String getTextDecoration() {
        return textDecoration;
    }

    public String getWrapSymbol() {
        return wrapSymbol;
    }

    public boolean isAutoNarrowWidth() {
        return autoNarrowWidth;
    }

    public boolean isAutoScale() {
        return autoScale;
    }

    public boolean isAutoScaleWidth() {
        return autoScaleWidth;
    }

    public boolean isAutoStretchHeight() {
        return autoStretchHeight;
    }

    public boolean isAutoWrap() {
        return autoWrap;
    }

    public boolean isBackgroundTransparent() {
        return backgroundTransparent;
    }

    public boolean isContentReverse() {
        return contentReverse;
    }

    public boolean isHasBorder() {
        return hasBorder;
    }

    public boolean isSplitBySpace() {
        return splitBySpace;
    }

    public void setAutoNarrowWidth(boolean autoNarrowWidth) {
        this.autoNarrowWidth = autoNarrowWidth;
    }

    public void setAutoScale(boolean autoScale) {
        this.autoScale = autoScale;
    }

    public void setAutoScaleWidth(boolean autoScaleWidth) {
        this.autoScaleWidth = autoScaleWidth;
    }

    public void setAutoStretchHeight(boolean autoStretchHeight) {
        this.autoStretchHeight = autoStretchHeight;
    }

    public void setAutoWrap(boolean autoWrap) {
        this.autoWrap = autoWrap;
    }

    public void setBackgroundTransparent(boolean backgroundTransparent) {
        this.backgroundTransparent = backgroundTransparent;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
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

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list change
     * this block.
     */
    public void setFontSizeLimit(List<Integer> fontSizeLimit) {
        this.fontSizeLimit = fontSizeLimit;
    }

    public void setFontType(String fontType) {
        this.fontType = fontType;
    }

    public void setHasBorder(boolean hasBorder) {
        this.hasBorder = hasBorder;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setSplitBySpace(boolean splitBySpace) {
        this.splitBySpace = splitBySpace;
    }

    public void setStartX(String startX) {
        this.startX = startX;
    }

    public void setStartY(String startY) {
        this.startY = startY;
    }

    public void setTextDecoration(String textDecoration) {
        this.textDecoration = textDecoration;
    }

    public void setWrapSymbol(String wrapSymbol) {
        this.wrapSymbol = wrapSymbol;
    }
}
