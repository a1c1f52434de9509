/*
 * Carries the settings of one block as a mutable bean that Gson fills from snake_case JSON keys
 * and that Java serialization can also write. Every getter and setter passes its value through
 * unchanged, with no validation, defaults or cross-field checks, so any rule on positions, number
 * format or fonts must be kept by the code that reads the bean. Keys absent from the JSON leave
 * strings and the list null, ints 0 and booleans false.
 */
package com.calvirio.boundtick.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class's fields and
 * non-private methods; adding or removing either changes it and makes previously serialized
 * instances fail to load.
 */
public class NumberBlock implements Serializable{


        /**
         * Each annotation fixes the JSON key, so a Java field can be renamed freely as far as Gson
         * is concerned, but editing the quoted key breaks matching with existing JSON, and two
         * fields mapped to the same key make Gson reject the class.
         */
        @SerializedName("start_x")
        private String startX;
        @SerializedName("number_script")
        private String numberScript;
        /**
         * Coordinates are held as text, so a value such as 12.5 reaches the consumer unparsed and
         * must be converted before any arithmetic.
         */
        @SerializedName("end_x")
        private String endX;
        @SerializedName("end_y")
        private String endY;
        @SerializedName("background_fill_mode")
        private String backgroundFillMode;
        @SerializedName("content_value")
        private String contentValue;
        /**
         * Absent boolean keys leave the field false, so a missing key and an explicit false look
         * identical through isBackgroundTransparent and the other is-getters.
         */
        @SerializedName("background_transparent")
        private boolean backgroundTransparent;
        @SerializedName("border")
        private boolean border;
        @SerializedName("content_alignment")
        private String contentAlignment;
        @SerializedName("rounding_mode")
        private String roundingMode;
        @SerializedName("auto_narrow_width")
        private boolean autoNarrowWidth;
        @SerializedName("content_type")
        private String contentType;
        @SerializedName("text_decoration_script")
        private String textDecorationScript;
        /**
         * A JSON value Gson cannot read as an int, such as 2.5, fails the whole parse rather than
         * being rounded.
         */
        @SerializedName("fraction_digits")
        private int fractionDigits;
        @SerializedName("content_reverse")
        private boolean contentReverse;
        @SerializedName("start_y")
        private String startY;
        @SerializedName("font_type_script")
        private String fontTypeScript;
        @SerializedName("content_color")
        private String contentColor;
        @SerializedName("grouping_separator")
        private String groupingSeparator;
        @SerializedName("content_vertical_alignment")
        private String contentVerticalAlignment;
        /**
         * This script key is an int while the other script keys are strings, so non-numeric text
         * sent for it fails parsing.
         */
        @SerializedName("font_size_script")
        private int fontSizeScript;
        /**
         * Element count and order come straight from the JSON array; an absent key gives null and
         * an empty array gives an empty list, so readers must handle both.
         */
        @SerializedName("digital_symbols")
        private List<String> digitalSymbols;
        @SerializedName("decimal_separator")
        private String decimalSeparator;
        /**
         * Has no annotation, so its key follows the naming policy of the Gson instance in use;
         * with Gson's default that is the field name level.
         */
        private int level;
        @SerializedName("content_title")
        private String contentTitle;
        /**
         * Sign, prefix and suffix strings are independent fields; nothing here joins them to
         * contentValue, so how they combine with the value is decided by the code that reads them.
         */
        @SerializedName("negative_sign")
    private
        String negativeSign;
    @SerializedName("positive_sign")
        private String positiveSign;
        /**
         * Prefix and suffix each have their own decoration, alignment and font-type fields further
         * down, all optional and unrelated by any check here.
         */
        @SerializedName("suffix_symbol")
        private String suffixSymbol;
        @SerializedName("prefix_symbol")
        private String prefixSymbol;

        /**
         * Corner sizes are ints, so a fractional JSON value cannot be read into them and fails
         * parsing.
         */
        @SerializedName("corner_width")
        private int cornerWidth;
        @SerializedName("corner_height")
        private int cornerHeight;
        @SerializedName("rotate")
        private int rotate;
        @SerializedName("font_type")
        private String fontType;
        @SerializedName("text_decoration")
        private String textDecoration;
        @SerializedName("prefix_decoration")
        private String prefixDecoration;
        @SerializedName("prefix_alignment")
        private String prefixAlignment;
        @SerializedName("prefix_font_type")
        private String prefixFontType;
        @SerializedName("suffix_decoration")
        private String suffixDecoration;
        @SerializedName("suffix_alignment")
        private String suffixAlignment;
        @SerializedName("suffix_font_type")
        private String suffixFontType;
        @SerializedName("separator_font_type")
        private String separatorFontType;



    /**
     * Alignment values are free-form strings; nothing restricts them to a set, so a misspelled
     * value from the JSON is returned unchanged.
     */
    public String getContentVerticalAlignment() {
        return contentVerticalAlignment;
    }


    public String getNegativeSign() {
        return negativeSign;
    }

    public void setNegativeSign(String negativeSign) {
        this.negativeSign = negativeSign;
    }

    public String getPositiveSign() {
        return positiveSign;
    }

    public String getSuffixSymbol() {
        return suffixSymbol;
    }

    public String getPrefixSymbol() {
        return prefixSymbol;
    }

    public boolean isContentReverse() {
        return contentReverse;
    }

    public String getFontType() {
        return fontType;
    }

    public String getTextDecoration() {
        return textDecoration;
    }

    public String getContentAlignment() {
        return contentAlignment;
    }

    public String getPrefixDecoration() {
        return prefixDecoration;
    }

    public String getPrefixAlignment() {
        return prefixAlignment;
    }

    public String getPrefixFontType() {
        return prefixFontType;
    }

    public String getSuffixAlignment() {
        return suffixAlignment;
    }

    public String getSuffixDecoration() {
        return suffixDecoration;
    }

    public String getSuffixFontType() {
        return suffixFontType;
    }

    public String getSeparatorFontType() {
        return separatorFontType;
    }

    public String getStartX() {
        return startX;
    }

    public String getNumberScript() {
        return numberScript;
    }

    public String getEndX() {
        return endX;
    }

    public String getEndY() {
        return endY;
    }

    public String getBackgroundFillMode() {
        return backgroundFillMode;
    }

    public String getContentValue() {
        return contentValue;
    }

    public boolean isBackgroundTransparent() {
        return backgroundTransparent;
    }

    public boolean isBorder() {
        return border;
    }



    public String getRoundingMode() {
        return roundingMode;
    }

    public boolean isAutoNarrowWidth() {
        return autoNarrowWidth;
    }

    public String getContentType() {
        return contentType;
    }

    public String getTextDecorationScript() {
        return textDecorationScript;
    }

    public int getFractionDigits() {
        return fractionDigits;
    }

    public String getStartY() {
        return startY;
    }

    public String getFontTypeScript() {
        return fontTypeScript;
    }

    public String getContentColor() {
        return contentColor;
    }

    public int getFontSizeScript() {
        return fontSizeScript;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes symbols changes
     * this block for everyone holding it.
     */
    public List<String> getDigitalSymbols() {
        return digitalSymbols;
    }

    public String getDecimalSeparator() {
        return decimalSeparator;
    }

    public String getGroupingSeparator() {
        return groupingSeparator;
    }

    public int getLevel() {
        return level;
    }

    public int getCornerWidth() {
        return cornerWidth;
    }

    public int getCornerHeight() {
        return cornerHeight;
    }



    public String getContentTitle() {
        return contentTitle;
    }

    public int getRotate() {
        return rotate;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setCornerHeight(int cornerHeight) {
        this.cornerHeight = cornerHeight;
    }



    public void setLevel(int level) {
        this.level = level;
    }



    public void setCornerWidth(int cornerWidth) {
        this.cornerWidth = cornerWidth;
    }

    public void setNumberScript(String numberScript) {
        this.numberScript = numberScript;
    }

    public void setStartX(String startX) {
        this.startX = startX;
    }

    public void setStartY(String startY) {
        this.startY = startY;
    }

    public void setEndX(String endX) {
        this.endX = endX;
    }

    public void setEndY(String endY) {
        this.endY = endY;
    }

    public void setBackgroundFillMode(String backgroundFillMode) {
        this.backgroundFillMode = backgroundFillMode;
    }

    public void setContentValue(String contentValue) {
        this.contentValue = contentValue;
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

    public void setRoundingMode(String roundingMode) {
        this.roundingMode = roundingMode;
    }

    public void setAutoNarrowWidth(boolean autoNarrowWidth) {
        this.autoNarrowWidth = autoNarrowWidth;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setTextDecorationScript(String textDecorationScript) {
        this.textDecorationScript = textDecorationScript;
    }

    /**
     * No range check: -1 or 1000 is stored as given, so limits must be applied where the value is
     * used.
     */
    public void setFractionDigits(int fractionDigits) {
        this.fractionDigits = fractionDigits;
    }

    public void setContentReverse(boolean contentReverse) {
        this.contentReverse = contentReverse;
    }



    public void setFontTypeScript(String fontTypeScript) {
        this.fontTypeScript = fontTypeScript;
    }

    public void setContentColor(String contentColor) {
        this.contentColor = contentColor;
    }

    public void setGroupingSeparator(String groupingSeparator) {
        this.groupingSeparator = groupingSeparator;
    }

    public void setContentVerticalAlignment(String contentVerticalAlignment) {
        this.contentVerticalAlignment = contentVerticalAlignment;
    }

    public void setFontSizeScript(int fontSizeScript) {
        this.fontSizeScript = fontSizeScript;
    }

    /**
     * Keeps the caller's list reference; null is accepted and then returned by getDigitalSymbols.
     */
    public void setDigitalSymbols(List<String> digitalSymbols) {
        this.digitalSymbols = digitalSymbols;
    }

    public void setDecimalSeparator(String decimalSeparator) {
        this.decimalSeparator = decimalSeparator;
    }

    public void setPositiveSign(String positiveSign) {
        this.positiveSign = positiveSign;
    }

    public void setSuffixSymbol(String suffixSymbol) {
        this.suffixSymbol = suffixSymbol;
    }

    public void setPrefixSymbol(String prefixSymbol) {
        this.prefixSymbol = prefixSymbol;
    }

    /**
     * Stores any int; nothing reduces it modulo 360, so 450 stays 450 and -90 stays -90.
     */
    public void setRotate(int rotate)
    {
        this.rotate=rotate;
    }

    public void setFontType(String fontType) {
        this.fontType = fontType;
    }

    public void setTextDecoration(String textDecoration) {
        this.textDecoration = textDecoration;
    }

    public void setPrefixDecoration(String prefixDecoration) {
        this.prefixDecoration = prefixDecoration;
    }

    public void setPrefixAlignment(String prefixAlignment) {
        this.prefixAlignment = prefixAlignment;
    }

    public void setPrefixFontType(String prefixFontType) {
        this.prefixFontType = prefixFontType;
    }

    public void setSuffixAlignment(String suffixAlignment) {
        this.suffixAlignment = suffixAlignment;
    }

    public void setSuffixDecoration(String suffixDecoration) {
        this.suffixDecoration = suffixDecoration;
    }

    public void setSuffixFontType(String suffixFontType) {
        this.suffixFontType = suffixFontType;
    }

    /**
     * Passing null clears the value; Gson then omits the separator_font_type key on output unless
     * the Gson instance is built to serialize nulls.
     */
    public void setSeparatorFontType(String separatorFontType) {

        this.separatorFontType = separatorFontType;
    }

}
