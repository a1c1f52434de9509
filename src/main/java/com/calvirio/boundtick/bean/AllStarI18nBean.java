/*
 * Holds label and input metadata for sixteen goods fields, price1 to price6 and rsrvTxt1 to
 * rsrvTxt10, each as an Attribute with display flags, length limits, an order value, a mapping and
 * an I18n pair of English and Chinese label texts. getAttribute lets callers look up that metadata
 * by the field's name as a string, and these names match the fields of AllStarGoodsBean.Attribute,
 * so a goods value and its label can be paired by key. The class only stores and returns values;
 * it neither sorts by order nor applies the limits.
 */
package com.calvirio.boundtick.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllStarI18nBean implements Serializable {
    /**
     * Each slot is null until set; when Gson maps this class, a slot is filled from the JSON key
     * that matches its field name, since none of these fields carries SerializedName.
     */
    private Attribute price1;
    private Attribute price2;
    private Attribute price3;
    private Attribute price4;
    private Attribute price5;
    private Attribute price6;
    private Attribute rsrvTxt1;
    private Attribute rsrvTxt10;
    private Attribute rsrvTxt2;
    private Attribute rsrvTxt3;
    private Attribute rsrvTxt4;
    private Attribute rsrvTxt5;
    private Attribute rsrvTxt6;
    private Attribute rsrvTxt7;
    private Attribute rsrvTxt8;
    private Attribute rsrvTxt9;

    /**
     * Describes how one goods field is labelled and sized; every int here reads 0 when absent, so
     * an unset flag or length cannot be told apart from an explicit 0.
     */
    public static class Attribute implements Serializable {
        private String attributeName;
        /**
         * integerLength and decimalLength are stored beside length; nothing here checks that they
         * fit within it or applies them to any value.
         */
        private int decimalLength;
        /**
         * The three display flags are ints rather than booleans, so any value is accepted; this
         * class assigns no meaning to them.
         */
        private int displayInCreate;
        private int displayInDetail;
        private int displayInTitle;
        /**
         * Null when the source gives no translations, so callers must check it before reading en
         * or zh.
         */
        private I18n i18n;
        private int integerLength;
        private int length;
        private String mapping;
        /**
         * Held only for callers; getAttribute and the accessors never reorder attributes by it.
         */
        private int order;
        private String remark;
        private String type;

        public String getAttributeName() {
            return this.attributeName;
        }

        public int getDecimalLength() {
            return this.decimalLength;
        }

        public int getDisplayInCreate() {
            return this.displayInCreate;
        }

        public int getDisplayInDetail() {
            return this.displayInDetail;
        }

        public int getDisplayInTitle() {
            return this.displayInTitle;
        }

        public I18n getI18n() {
            return this.i18n;
        }

        public int getIntegerLength() {
            return this.integerLength;
        }

        public int getLength() {
            return this.length;
        }

        public String getMapping() {
            return this.mapping;
        }

        public int getOrder() {
            return this.order;
        }

        public String getRemark() {
            return this.remark;
        }

        public String getType() {
            return this.type;
        }

        public void setAttributeName(String attributeName) {
            this.attributeName = attributeName;
        }

        public void setDecimalLength(int decimalLength) {
            this.decimalLength = decimalLength;
        }

        public void setDisplayInCreate(int displayInCreate) {
            this.displayInCreate = displayInCreate;
        }

        public void setDisplayInDetail(int displayInDetail) {
            this.displayInDetail = displayInDetail;
        }

        public void setDisplayInTitle(int displayInTitle) {
            this.displayInTitle = displayInTitle;
        }

        public void setI18n(I18n i18n) {
            this.i18n = i18n;
        }

        public void setIntegerLength(int integerLength) {
            this.integerLength = integerLength;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public void setMapping(String mapping) {
            this.mapping = mapping;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Carries only two languages; adding another needs a new field, and one with a hyphenated key
     * needs SerializedName as zh does.
     */
    public static class I18n implements Serializable {
        private String en;
        /**
         * The JSON key zh-CN is not a legal Java identifier, so this annotation maps it onto field
         * zh for Gson; renaming the field is harmless, but changing the annotation value stops the
         * Chinese label from being read.
         */
        @SerializedName("zh-CN")
        private String zh;

        public String getEn() {
            return this.en;
        }

        public String getZh() {
            return this.zh;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public void setZh(String zh) {
            this.zh = zh;
        }
    }

    /**
     * Matches key by exact, case-sensitive equals against each of the sixteen names in turn and
     * returns the first hit. A null key throws NullPointerException at the first check; an unknown
     * name such as "Price1" returns null, and so does a known name whose slot was never set, so
     * null does not say which case occurred.
     */
    public Attribute getAttribute(String key) {
        if (key.equals("price1")) {
            return this.price1;
        }
        if (key.equals("price2")) {
            return this.price2;
        }
        if (key.equals("price3")) {
            return this.price3;
        }
        if (key.equals("price4")) {
            return this.price4;
        }
        if (key.equals("price5")) {
            return this.price5;
        }
        if (key.equals("price6")) {
            return this.price6;
        }
        if (key.equals("rsrvTxt1")) {
            return this.rsrvTxt1;
        }
        if (key.equals("rsrvTxt2")) {
            return this.rsrvTxt2;
        }
        if (key.equals("rsrvTxt3")) {
            return this.rsrvTxt3;
        }
        if (key.equals("rsrvTxt4")) {
            return this.rsrvTxt4;
        }
        if (key.equals("rsrvTxt5")) {
            return this.rsrvTxt5;
        }
        if (key.equals("rsrvTxt6")) {
            return this.rsrvTxt6;
        }
        if (key.equals("rsrvTxt7")) {
            return this.rsrvTxt7;
        }
        if (key.equals("rsrvTxt8")) {
            return this.rsrvTxt8;
        }
        if (key.equals("rsrvTxt9")) {
            return this.rsrvTxt9;
        }
        // Checked last, yet exact equals means "rsrvTxt1" never matches here and "rsrvTxt10" never
        // matches the rsrvTxt1 check, so the order of these tests does not change any result.
        if (key.equals("rsrvTxt10")) {
            return this.rsrvTxt10;
        }
        return null;
    }

    public Attribute getPrice1() {
        return this.price1;
    }

    public Attribute getPrice2() {
        return this.price2;
    }

    public Attribute getPrice3() {
        return this.price3;
    }

    public Attribute getPrice4() {
        return this.price4;
    }

    public Attribute getPrice5() {
        return this.price5;
    }

    public Attribute getPrice6() {
        return this.price6;
    }

    public Attribute getRsrvTxt1() {
        return this.rsrvTxt1;
    }

    public Attribute getRsrvTxt10() {
        return this.rsrvTxt10;
    }

    public Attribute getRsrvTxt2() {
        return this.rsrvTxt2;
    }

    public Attribute getRsrvTxt3() {
        return this.rsrvTxt3;
    }

    public Attribute getRsrvTxt4() {
        return this.rsrvTxt4;
    }

    public Attribute getRsrvTxt5() {
        return this.rsrvTxt5;
    }

    public Attribute getRsrvTxt6() {
        return this.rsrvTxt6;
    }

    public Attribute getRsrvTxt7() {
        return this.rsrvTxt7;
    }

    public Attribute getRsrvTxt8() {
        return this.rsrvTxt8;
    }

    public Attribute getRsrvTxt9() {
        return this.rsrvTxt9;
    }

    /**
     * Setters replace the slot outright and accept null, which makes getAttribute return null for
     * that key afterwards.
     */
    public void setPrice1(Attribute attribute) {
        this.price1 = attribute;
    }

    public void setPrice2(Attribute attribute) {
        this.price2 = attribute;
    }

    public void setPrice3(Attribute attribute) {
        this.price3 = attribute;
    }

    public void setPrice4(Attribute attribute) {
        this.price4 = attribute;
    }

    public void setPrice5(Attribute attribute) {
        this.price5 = attribute;
    }

    public void setPrice6(Attribute attribute) {
        this.price6 = attribute;
    }

    public void setRsrvTxt1(Attribute attribute) {
        this.rsrvTxt1 = attribute;
    }

    public void setRsrvTxt10(Attribute attribute) {
        this.rsrvTxt10 = attribute;
    }

    public void setRsrvTxt2(Attribute attribute) {
        this.rsrvTxt2 = attribute;
    }

    public void setRsrvTxt3(Attribute attribute) {
        this.rsrvTxt3 = attribute;
    }

    public void setRsrvTxt4(Attribute attribute) {
        this.rsrvTxt4 = attribute;
    }

    public void setRsrvTxt5(Attribute attribute) {
        this.rsrvTxt5 = attribute;
    }

    public void setRsrvTxt6(Attribute attribute) {
        this.rsrvTxt6 = attribute;
    }

    public void setRsrvTxt7(Attribute attribute) {
        this.rsrvTxt7 = attribute;
    }

    public void setRsrvTxt8(Attribute attribute) {
        this.rsrvTxt8 = attribute;
    }

    public void setRsrvTxt9(Attribute attribute) {
        this.rsrvTxt9 = attribute;
    }
}
