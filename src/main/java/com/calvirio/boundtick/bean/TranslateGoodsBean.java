/*
 * Holds one attribute definition: type, sort position, per-context display values, length limits,
 * tags, allowed values and names in several languages through the nested I18n class. compareTo
 * orders instances by their order field, so sorting a list of them gives ascending order. The
 * transient EnableEditText reference lets a view be attached at runtime; Java serialization and
 * Gson's default settings skip it, so it is null on any copy read back.
 */
package com.calvirio.boundtick.bean;

import com.google.gson.annotations.SerializedName;
import com.calvirio.boundtick.view.EnableEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TranslateGoodsBean implements Serializable, Comparable<TranslateGoodsBean> {
    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 4398172543657198364L;
    private String type;
    private int order;
    /**
     * The displayIn* values are ints rather than booleans; this class gives no meaning to any
     * particular value.
     */
    private int displayInDetail;
    private int displayInPda;
    private int displayInCreate;
    private int displayInSearch;
    private int displayInTitle;
    /**
     * length, integerLength and decimalLength are stored independently; none is derived from the
     * others here.
     */
    private int length;
    private List<String> tags;
    private String remark;
    private int integerLength;
    private int decimalLength;
    private String mapping;
    private I18n i18n;
    private String attributeName;
    /**
     * Declared as ArrayList rather than List, so setEnumerations accepts only an ArrayList and
     * Gson builds an ArrayList when filling it.
     */
    private ArrayList<String> enumerations;
    /**
     * Set independently of enumerations; neither setter changes the other.
     */
    private boolean enumerate;
    /**
     * transient, so it is null after deserialization until setEnableEditText is called again.
     */
    private transient EnableEditText enableEditText;

    public String getAttributeName() {
        return attributeName;
    }

    public int getDecimalLength() {
        return decimalLength;
    }

    public int getDisplayInCreate() {
        return displayInCreate;
    }

    public int getDisplayInDetail() {
        return displayInDetail;
    }

    public int getDisplayInPda() {
        return displayInPda;
    }

    public int getDisplayInSearch() {
        return displayInSearch;
    }

    public int getDisplayInTitle() {
        return displayInTitle;
    }

    public EnableEditText getEnableEditText() {
        return enableEditText;
    }

    public ArrayList<String> getEnumerations() {
        return enumerations;
    }

    public I18n getI18n() {
        return i18n;
    }

    public int getIntegerLength() {
        return integerLength;
    }

    public int getLength() {
        return length;
    }

    public String getMapping() {
        return mapping;
    }

    public int getOrder() {
        return order;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getType() {
        return type;
    }

    public boolean isEnumerate() {
        return enumerate;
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

    public void setDisplayInPda(int displayInPda) {
        this.displayInPda = displayInPda;
    }

    public void setDisplayInSearch(int displayInSearch) {
        this.displayInSearch = displayInSearch;
    }

    public void setDisplayInTitle(int displayInTitle) {
        this.displayInTitle = displayInTitle;
    }

    public void setEnableEditText(EnableEditText enableEditText) {
        this.enableEditText = enableEditText;
    }

    public void setEnumerate(boolean enumerate) {
        this.enumerate = enumerate;
    }

    public void setEnumerations(ArrayList<String> enumerations) {
        this.enumerations = enumerations;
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

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Sorts ascending by order through Integer.compare, which cannot overflow; e.g. orders 3 and 7
     * give a negative result, so 3 comes first. Equal orders return 0, so a sorted set treats such
     * beans as duplicates, while a stable sort keeps their input order. A null argument throws
     * NullPointerException.
     */
    @Override
    public int compareTo(TranslateGoodsBean other) {
        return Integer.compare(this.order, other.order);
    }

    /**
     * Static accessor for the serialization version constant; it needs no instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Static nested class, so it can be created without an outer instance; it stays Serializable
     * because Java serialization of the outer bean writes the i18n field as well.
     */
    public static class I18n implements Serializable {
        private static final long serialVersionUID = -3126678085487383380L;

        /**
         * The key zh-CN is not a valid Java identifier, hence the annotation; fr, en and ja use
         * their field names as keys, and a language missing from the JSON stays null.
         */
        @SerializedName("zh-CN")
        private String zh;
        private String fr;
        private String en;
        private String ja;

        public String getEn() {
            return en;
        }

        public String getFr() {
            return fr;
        }

        public String getJa() {
            return ja;
        }

        public String getZh() {
            return zh;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public void setFr(String fr) {
            this.fr = fr;
        }

        public void setJa(String ja) {
            this.ja = ja;
        }

        public void setZh(String zh) {
            this.zh = zh;
        }
    }
}
