/*
 * Holds one goods record as a flat set of mutable fields, with one getter and one setter per field
 * and no other logic. Every setter stores its argument unchanged and every getter returns the
 * stored value. Nothing is validated, defaulted or derived, so any field may be null or zero when
 * read.
 */
package com.calvirio.boundtick.prismart.suguo;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape.
 * Adding, removing or retyping a field changes that id, and streams written before the change then
 * fail to deserialize with InvalidClassException.
 */
public class GoodsBean implements Serializable {
    /**
     * String fields start as null and numeric ones as 0 until their setter runs, so an unpopulated
     * bean reads as nulls and zeros rather than throwing.
     */
    private String brand;
    /**
     * A primitive long, so an unset creation date reads as 0 and cannot be told apart from one
     * explicitly set to 0.
     */
    private long createDate;
    private String customerStoreCode;
    /**
     * The codes here and below are kept as String, so leading zeros survive and no numeric length
     * limit applies.
     */
    private String ean;

    private String grade;
    private String id;
    private String itemName;
    private String itemStatus;
    private String level1CategoryName;

    private String level2CategoryName;
    private String level4CategoryName;
    private String level5CategoryName;
    private String manufacturer;
    private String manufacturerAddress;

    private String placeOfOrigin;
    /**
     * Independent of GoodsBindBean's own position field; setting one never updates the other.
     */
    private int position;
    /**
     * Prices are text: nothing here parses, rounds or compares them, so arithmetic on them needs a
     * conversion that copes with null or non-numeric strings.
     */
    private String price1;
    private String price1Description;
    private String price2;

    private String price3;
    private String price4;
    private String price5;
    private String price6;
    private String pricingStaff;

    /**
     * Promo bounds are Strings here but Long in SuGuoGoodsBean.Attribute, so moving a date between
     * the two types needs an explicit conversion.
     */
    private String promoDateFrom;
    private String promoDateTo;
    /**
     * Plain int with no range check, like refreshStatus and status: any value, negative included,
     * is stored and returned as given.
     */
    private int promoFlag;
    private String promoReason;
    private String qrCode;

    private int refreshStatus;
    private String rsrvTxt1;
    private String rsrvTxt2;
    private String rsrvTxt3;
    private String rsrvTxt4;

    private String rsrvTxt5;
    private String shelfCode;
    private String shelfColumn;
    private String shelfTier;
    private String sku;

    private String specification;
    private int status;
    private String storageLife;
    private String storeCode;
    private String supervisionHotline;

    private String supplierCode;
    private String supplierName;
    private String unit;
    /**
     * No code here increments it; it changes only through setUpdateCount, and a caller that adds 1
     * to Integer.MAX_VALUE (2147483647) gets -2147483648 by int overflow.
     */
    private int updateCount;
    /**
     * Same rule as createDate: a primitive long that reads 0 when never set.
     */
    private long updateDate;

    public String getBrand() {
        return this.brand;
    }

    public long getCreateDate() {
        return this.createDate;
    }

    public String getCustomerStoreCode() {
        return this.customerStoreCode;
    }

    public String getEan() {
        return this.ean;
    }

    public String getGrade() {
        return this.grade;
    }

    /**
     * The class does not override equals or hashCode, so two beans with the same id are still
     * different objects to sets and maps.
     */
    public String getId() {
        return this.id;
    }

    public String getItemName() {
        return this.itemName;
    }

    public String getItemStatus() {
        return this.itemStatus;
    }

    public String getLevel1CategoryName() {
        return this.level1CategoryName;
    }

    public String getLevel2CategoryName() {
        return this.level2CategoryName;
    }

    public String getLevel4CategoryName() {
        return this.level4CategoryName;
    }

    public String getLevel5CategoryName() {
        return this.level5CategoryName;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public String getManufacturerAddress() {
        return this.manufacturerAddress;
    }

    public String getPlaceOfOrigin() {
        return this.placeOfOrigin;
    }

    /**
     * Returns 0 for a bean whose position was never set.
     */
    public int getPosition() {
        return this.position;
    }

    /**
     * Returns the raw text given to setPrice1, possibly null or empty.
     */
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

    public String getPricingStaff() {
        return this.pricingStaff;
    }

    public String getPromoDateFrom() {
        return this.promoDateFrom;
    }

    public String getPromoDateTo() {
        return this.promoDateTo;
    }

    /**
     * Returns 0 when unset; nothing in this class gives particular values a meaning.
     */
    public int getPromoFlag() {
        return this.promoFlag;
    }

    public String getPromoReason() {
        return this.promoReason;
    }

    public String getQrCode() {
        return this.qrCode;
    }

    /**
     * Returns whatever int was last set, 0 by default.
     */
    public int getRefreshStatus() {
        return this.refreshStatus;
    }

    public String getRsrvTxt1() {
        return this.rsrvTxt1;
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

    /**
     * Returns 0 when never set, the same value as an explicit setStatus(0).
     */
    public int getStatus() {
        return this.status;
    }

    public String getStorageLife() {
        return this.storageLife;
    }

    public String getStoreCode() {
        return this.storeCode;
    }

    public String getSupervisionHotline() {
        return this.supervisionHotline;
    }

    public String getSupplierCode() {
        return this.supplierCode;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public String getUnit() {
        return this.unit;
    }

    public int getUpdateCount() {
        return this.updateCount;
    }

    /**
     * Returns 0 until setUpdateDate is called.
     */
    public long getUpdateDate() {
        return this.updateDate;
    }

    /**
     * Stores the reference as given; null is accepted and simply replaces the previous brand.
     */
    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * Accepts any long, negative included, with no check against updateDate.
     */
    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setCustomerStoreCode(String customerStoreCode) {
        this.customerStoreCode = customerStoreCode;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public void setLevel1CategoryName(String level1CategoryName) {
        this.level1CategoryName = level1CategoryName;
    }

    public void setLevel2CategoryName(String level2CategoryName) {
        this.level2CategoryName = level2CategoryName;
    }

    public void setLevel4CategoryName(String level4CategoryName) {
        this.level4CategoryName = level4CategoryName;
    }

    public void setLevel5CategoryName(String level5CategoryName) {
        this.level5CategoryName = level5CategoryName;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setManufacturerAddress(String manufacturerAddress) {
        this.manufacturerAddress = manufacturerAddress;
    }

    public void setPlaceOfOrigin(String placeOfOrigin) {
        this.placeOfOrigin = placeOfOrigin;
    }

    /**
     * No bounds: negative positions, or the same position on several beans, are stored without
     * complaint.
     */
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

    public void setPricingStaff(String pricingStaff) {
        this.pricingStaff = pricingStaff;
    }

    /**
     * Takes any text, with no format check and no check that it comes before promoDateTo.
     */
    public void setPromoDateFrom(String promoDateFrom) {
        this.promoDateFrom = promoDateFrom;
    }

    public void setPromoDateTo(String promoDateTo) {
        this.promoDateTo = promoDateTo;
    }

    /**
     * Any int is stored; there is no check that promoFlag agrees with the promo date fields.
     */
    public void setPromoFlag(int promoFlag) {
        this.promoFlag = promoFlag;
    }

    public void setPromoReason(String promoReason) {
        this.promoReason = promoReason;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setRefreshStatus(int refreshStatus) {
        this.refreshStatus = refreshStatus;
    }

    public void setRsrvTxt1(String rsrvTxt1) {
        this.rsrvTxt1 = rsrvTxt1;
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

    /**
     * Shelf code, column and tier are separate free-form strings; nothing here combines or
     * validates them.
     */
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStorageLife(String storageLife) {
        this.storageLife = storageLife;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setSupervisionHotline(String supervisionHotline) {
        this.supervisionHotline = supervisionHotline;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Overwrites the counter outright rather than adding to it.
     */
    public void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }

    /**
     * Like setCreateDate, accepts any long and does not check its order against createDate.
     */
    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }
}
