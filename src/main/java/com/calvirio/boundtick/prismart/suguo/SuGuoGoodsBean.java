/*
 * Holds an article record: an id, a name, a list of index strings, a command string and a nested
 * Attribute group of goods details. Both the outer class and Attribute implement Serializable with
 * fixed serialVersionUID values, so the nested object is written with its parent and compatible
 * field changes keep older streams readable. All accessors store and return values as given, with
 * no checks or copying.
 */
package com.calvirio.boundtick.prismart.suguo;

import java.io.Serializable;
import java.util.List;

public class SuGuoGoodsBean implements Serializable {
    /**
     * Fixed here so that adding or removing fields does not by itself invalidate earlier
     * serialized instances; change it only when the stored form becomes incompatible.
     */
    private static final long serialVersionUID = 406196772516630580L;
    private String articleId;
    /**
     * Serializing this bean succeeds only if the List implementation assigned here is itself
     * Serializable, as ArrayList is; the field is null until set.
     */
    private List<String> articleIndexes;
    private String articleName;
    private Attribute attribute;
    private String command;

    /**
     * Static nested, so it holds no reference to an enclosing SuGuoGoodsBean and can be created on
     * its own. It must stay Serializable because the outer attribute field is written along with
     * its parent.
     */
    public static class Attribute implements Serializable {
        private static final long serialVersionUID = -6987832868791394140L;

        private String ean;
        private String placeOfOrigin;
        private String price1;
        private String price1Description;
        /**
         * Boxed Long rather than long, so an absent promo date stays null instead of becoming 0.
         * Unboxing a null one into a long throws NullPointerException.
         */
        private Long promoDateFrom;
        private Long promoDateTo;
        private String shelfCode;
        private String shelfColumn;
        private String shelfTier;
        private String sku;
        private String specification;
        private String unit;

        public String getEan() {
            return this.ean;
        }

        public String getPlaceOfOrigin() {
            return this.placeOfOrigin;
        }

        public String getPrice1() {
            return this.price1;
        }

        public String getPrice1Description() {
            return this.price1Description;
        }

        /**
         * May return null; callers unboxing to long must check first.
         */
        public Long getPromoDateFrom() {
            return this.promoDateFrom;
        }

        public Long getPromoDateTo() {
            return this.promoDateTo;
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

        public void setEan(String ean) {
            this.ean = ean;
        }

        public void setPlaceOfOrigin(String placeOfOrigin) {
            this.placeOfOrigin = placeOfOrigin;
        }

        public void setPrice1(String price1) {
            this.price1 = price1;
        }

        public void setPrice1Description(String price1Description) {
            this.price1Description = price1Description;
        }

        public void setPromoDateFrom(Long promoDateFrom) {
            this.promoDateFrom = promoDateFrom;
        }

        public void setPromoDateTo(Long promoDateTo) {
            this.promoDateTo = promoDateTo;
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

    public String getArticleId() {
        return this.articleId;
    }

    /**
     * Returns the same List reference that setArticleIndexes stored, so changes made through it
     * are seen by every holder of the bean.
     */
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

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    /**
     * Keeps the caller's list itself, not a copy; later edits the caller makes to that list show
     * up here.
     */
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
}
