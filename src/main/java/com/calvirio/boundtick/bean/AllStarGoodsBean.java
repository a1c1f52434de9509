/*
 * Carries one page of goods results: count and the page fields sit beside a list of PageData
 * entries, and each PageData wraps a record's identifiers, strings, timestamps and one Attribute
 * holding the item's details. Two PageData entries are equal whenever their articleId matches, and
 * they hash on that id alone, so sets and map keys collapse entries that share an articleId.
 * Attribute keeps every price, date and reserved text as an unparsed String, and its price and
 * rsrvTxt names match the keys that AllStarI18nBean.getAttribute accepts for label metadata.
 */
package com.calvirio.boundtick.bean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class AllStarGoodsBean implements Serializable {
    /**
     * Stored as given; nothing here ties count to the size of pageData or to pageTotal, so callers
     * that page through results must not assume count equals pageData.size().
     */
    private int count;
    /**
     * Null until set. The getter hands back this same list and the setter keeps the caller's
     * reference, so adding to or removing from either list changes what this bean holds.
     */
    private List<PageData> pageData;
    private int pageNum;
    private int pageSize;
    private int pageTotal;

    /**
     * Has no equals or hashCode of its own, so two Attribute objects with the same values are
     * equal only if they are the same object; only PageData compares by a key.
     */
    public static class Attribute implements Serializable {
        private String ean;
        /**
         * Held independently of ean; no method adds ean to this list or checks that it is present,
         * and the list is null until set.
         */
        private List<String> eanList;
        /**
         * Typed as HashMap rather than Map, so setExtraMap rejects other Map implementations at
         * compile time; the getter returns the stored map itself.
         */
        private HashMap<String, String> extraMap;
        private String grade;
        private String info;
        /**
         * The accessors are named isCreate and setCreate, so bean introspection sees a boolean
         * property called create while the field itself is isCreate; anything that maps by field
         * name and anything that maps by accessor will use different names.
         */
        private boolean isCreate;
        private String itemName;
        private String manufacturerAddress;
        private String placeOfOrigin;
        /**
         * Primitive int, so a record with no position reads 0, which cannot be told apart from an
         * explicit position 0.
         */
        private int position;
        /**
         * Prices are kept as text exactly as received; no parsing, rounding or format check
         * happens here, and only price1 has a companion description field.
         */
        private String price1;
        private String price1Description;
        private String price2;
        private String price3;
        private String price4;
        private String price5;
        private String price6;
        /**
         * Both promo dates are unparsed strings; nothing here checks their format or that
         * promoDateFrom comes before promoDateTo.
         */
        private String promoDateFrom;
        private String promoDateTo;
        /**
         * Ten reserved text slots whose names, together with price1 to price6, are the same keys
         * AllStarI18nBean.getAttribute switches on, so a slot name here fetches its label and
         * length metadata there.
         */
        private String rsrvTxt1;
        private String rsrvTxt10;
        private String rsrvTxt2;
        private String rsrvTxt3;
        private String rsrvTxt4;
        private String rsrvTxt5;
        private String rsrvTxt6;
        private String rsrvTxt7;
        private String rsrvTxt8;
        private String rsrvTxt9;
        /**
         * Shelf location is split over three strings with no validation or combined form in this
         * class.
         */
        private String shelfCode;
        private String shelfColumn;
        private String shelfTier;
        private String sku;
        private String specification;
        private String unit;

        public String getEan() {
            return this.ean;
        }

        public List<String> getEanList() {
            return this.eanList;
        }

        public HashMap<String, String> getExtraMap() {
            return this.extraMap;
        }

        public String getGrade() {
            return this.grade;
        }

        public String getInfo() {
            return this.info;
        }

        public String getItemName() {
            return this.itemName;
        }

        public String getManufacturerAddress() {
            return this.manufacturerAddress;
        }

        public String getPlaceOfOrigin() {
            return this.placeOfOrigin;
        }

        public int getPosition() {
            return this.position;
        }

        public String getPrice1() {
            return this.price1;
        }

        public String getPrice1Description() {
            return this.price1Description;
        }

        public String getPrice2() {
            return this.price2;
        }

        public String getPrice3() {
            return this.price3;
        }

        public String getPrice4() {
            return this.price4;
        }

        public String getPrice5() {
            return this.price5;
        }

        public String getPrice6() {
            return this.price6;
        }

        public String getPromoDateFrom() {
            return this.promoDateFrom;
        }

        public String getPromoDateTo() {
            return this.promoDateTo;
        }

        public String getRsrvTxt1() {
            return this.rsrvTxt1;
        }

        public String getRsrvTxt10() {
            return this.rsrvTxt10;
        }

        public String getRsrvTxt2() {
            return this.rsrvTxt2;
        }

        public String getRsrvTxt3() {
            return this.rsrvTxt3;
        }

        public String getRsrvTxt4() {
            return this.rsrvTxt4;
        }

        public String getRsrvTxt5() {
            return this.rsrvTxt5;
        }

        public String getRsrvTxt6() {
            return this.rsrvTxt6;
        }

        public String getRsrvTxt7() {
            return this.rsrvTxt7;
        }

        public String getRsrvTxt8() {
            return this.rsrvTxt8;
        }

        public String getRsrvTxt9() {
            return this.rsrvTxt9;
        }

        public String getShelfCode() {
            return this.shelfCode;
        }

        public String getShelfColumn() {
            return this.shelfColumn;
        }

        public String getShelfTier() {
            return this.shelfTier;
        }

        public String getSku() {
            return this.sku;
        }

        public String getSpecification() {
            return this.specification;
        }

        public String getUnit() {
            return this.unit;
        }

        public boolean isCreate() {
            return this.isCreate;
        }

        public void setCreate(boolean create) {
            this.isCreate = create;
        }

        public void setEan(String ean) {
            this.ean = ean;
        }

        public void setEanList(List<String> eanList) {
            this.eanList = eanList;
        }

        public void setExtraMap(HashMap<String, String> extraMap) {
            this.extraMap = extraMap;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setManufacturerAddress(String manufacturerAddress) {
            this.manufacturerAddress = manufacturerAddress;
        }

        public void setPlaceOfOrigin(String placeOfOrigin) {
            this.placeOfOrigin = placeOfOrigin;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setPrice1(String price1) {
            this.price1 = price1;
        }

        public void setPrice1Description(String price1Description) {
            this.price1Description = price1Description;
        }

        public void setPrice2(String price2) {
            this.price2 = price2;
        }

        public void setPrice3(String price3) {
            this.price3 = price3;
        }

        public void setPrice4(String price4) {
            this.price4 = price4;
        }

        public void setPrice5(String price5) {
            this.price5 = price5;
        }

        public void setPrice6(String price6) {
            this.price6 = price6;
        }

        public void setPromoDateFrom(String promoDateFrom) {
            this.promoDateFrom = promoDateFrom;
        }

        public void setPromoDateTo(String promoDateTo) {
            this.promoDateTo = promoDateTo;
        }

        public void setRsrvTxt1(String rsrvTxt1) {
            this.rsrvTxt1 = rsrvTxt1;
        }

        public void setRsrvTxt10(String rsrvTxt10) {
            this.rsrvTxt10 = rsrvTxt10;
        }

        public void setRsrvTxt2(String rsrvTxt2) {
            this.rsrvTxt2 = rsrvTxt2;
        }

        public void setRsrvTxt3(String rsrvTxt3) {
            this.rsrvTxt3 = rsrvTxt3;
        }

        public void setRsrvTxt4(String rsrvTxt4) {
            this.rsrvTxt4 = rsrvTxt4;
        }

        public void setRsrvTxt5(String rsrvTxt5) {
            this.rsrvTxt5 = rsrvTxt5;
        }

        public void setRsrvTxt6(String rsrvTxt6) {
            this.rsrvTxt6 = rsrvTxt6;
        }

        public void setRsrvTxt7(String rsrvTxt7) {
            this.rsrvTxt7 = rsrvTxt7;
        }

        public void setRsrvTxt8(String rsrvTxt8) {
            this.rsrvTxt8 = rsrvTxt8;
        }

        public void setRsrvTxt9(String rsrvTxt9) {
            this.rsrvTxt9 = rsrvTxt9;
        }

        public void setShelfCode(String shelfCode) {
            this.shelfCode = shelfCode;
        }

        public void setShelfColumn(String shelfColumn) {
            this.shelfColumn = shelfColumn;
        }

        public void setShelfTier(String shelfTier) {
            this.shelfTier = shelfTier;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    /**
     * One entry in the page, pairing article identifiers, org and terminal strings, command and
     * modifyType strings and two long timestamps with the nested Attribute that carries the item's
     * details.
     */
    public static class PageData implements Serializable {
        private String articleId;
        /**
         * articleIndexes and id are separate from articleId; only articleId takes part in
         * equality, so entries with a different id but the same articleId still count as equal.
         */
        private List<String> articleIndexes;
        private String articleName;
        private Attribute attribute;
        private String command;
        /**
         * Both timestamps are primitive longs that read 0 when absent; nothing here enforces that
         * updateTime is not earlier than createTime.
         */
        private long createTime;
        private String id;
        private String modifyType;
        private boolean needPush;
        private String org;
        private String terminal;
        private long updateTime;

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            // Example: entries A and B with articleId "42", different ids and different Attributes
            // are equal, and adding both to a HashSet keeps only A.
            return Objects.equals(this.articleId, ((PageData) other).articleId);
        }

        public String getArticleId() {
            return this.articleId;
        }

        public List<String> getArticleIndexes() {
            return this.articleIndexes;
        }

        public String getArticleName() {
            return this.articleName;
        }

        public Attribute getAttribute() {
            return this.attribute;
        }

        public String getCommand() {
            return this.command;
        }

        public long getCreateTime() {
            return this.createTime;
        }

        public String getId() {
            return this.id;
        }

        public String getModifyType() {
            return this.modifyType;
        }

        public boolean getNeedPush() {
            return this.needPush;
        }

        public String getOrg() {
            return this.org;
        }

        public String getTerminal() {
            return this.terminal;
        }

        public long getUpdateTime() {
            return this.updateTime;
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(new Object[]{this.articleId});
        }

        /**
         * articleId drives equals and hashCode, so changing it while the entry is in a HashSet or
         * used as a HashMap key leaves it in the wrong bucket and lookups miss it; set it before
         * inserting.
         */
        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public void setArticleIndexes(List<String> articleIndexes) {
            this.articleIndexes = articleIndexes;
        }

        public void setArticleName(String articleName) {
            this.articleName = articleName;
        }

        public void setAttribute(Attribute attribute) {
            this.attribute = attribute;
        }

        public void setCommand(String command) {
            this.command = command;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setModifyType(String modifyType) {
            this.modifyType = modifyType;
        }

        public void setNeedPush(boolean needPush) {
            this.needPush = needPush;
        }

        public void setOrg(String org) {
            this.org = org;
        }

        public void setTerminal(String terminal) {
            this.terminal = terminal;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }

    public int getCount() {
        return this.count;
    }

    public List<PageData> getPageData() {
        return this.pageData;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public int getPageTotal() {
        return this.pageTotal;
    }

    /**
     * Page setters accept any int, including zero or negatives, without checking against the other
     * page fields.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setPageData(List<PageData> pageData) {
        this.pageData = pageData;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }
}
