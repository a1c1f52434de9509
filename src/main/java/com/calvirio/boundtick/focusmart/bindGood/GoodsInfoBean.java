/*
 * Holds a product list as a plain serializable data carrier: the outer bean wraps one list, and
 * each element of that list is a nested bean with about a hundred text fields describing one store
 * product, plus two string lists. Nothing is computed, validated or converted, because every
 * accessor reads or writes one field directly, so whatever goes in comes back unchanged, null
 * included. Numbers, prices, times and flags all travel as strings, and any parsing is left to
 * whoever reads them. The two types meet only through the list field, and Java serialization of
 * the outer bean walks that list into each element.
 */
package com.calvirio.boundtick.focusmart.bindGood;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level wrapper whose only state is the product list. Java serialization of it succeeds only
 * if the runtime List class stored in it and each of its elements are serializable, which holds
 * for the nested bean and for standard lists such as ArrayList.
 */
public class GoodsInfoBean implements Serializable {

    /**
     * Null until setList is called, because the bean never creates a list itself, so callers must
     * check for null before iterating.
     */
    private List<StoreGoodsDTOListBean> list;

    public List<StoreGoodsDTOListBean> getList() {
        // Returns the stored reference itself, so adding or removing elements through the result
        // changes this bean's contents.
        return list;
    }

    public void setList(List<StoreGoodsDTOListBean> list) {
        // Keeps the caller's list object rather than a copy, so later changes the caller makes to
        // that list show up here, and passing null clears the list.
        this.list = list;
    }

    /**
     * One product record. It declares no constructor, so it has the implicit public no-argument
     * one. It does not override equals or hashCode, so two records with identical fields still
     * compare unequal and act as distinct keys in hash-based collections.
     */
    public static class StoreGoodsDTOListBean implements Serializable {

        /**
         * Identifier fields are kept as text, and none is checked for presence, so a record may
         * carry a null id or storeId and still be built and serialized.
         */
        private String id;
        private String storeId;
        private String sku;
        private String goodsName;
        private String ean;
        private String goodsShortName;
        private String qrCode;
        private String specification;
        private String brand;
        private String url;

        /**
         * Five category levels, each a code and name pair. They are separate fields with no link
         * enforced between a code and its name or between levels, so a lower level may be set
         * while a higher one stays null.
         */
        private String level1CategoryCode;
        private String level1CategoryName;
        private String level2CategoryCode;
        private String level2CategoryName;
        private String level3CategoryCode;
        private String level3CategoryName;
        private String level4CategoryCode;
        private String level4CategoryName;
        private String level5CategoryCode;
        private String level5CategoryName;

        /**
         * Manufacturer and supplier details are free text with no tie to one another, so
         * supplierCode and supplierName may each be set or left null on its own.
         */
        private String manufacturer;
        private String supplierCode;
        private String supplierName;

        /**
         * Price and stock values are strings, not numeric types, so no rounding or range check
         * happens here. Comparing them as strings orders them by character, so "10" sorts before
         * "9", and arithmetic needs an explicit parse that fails on blank or non-numeric text.
         */
        private String price1;
        private String price2;
        private String stock;
        private String shelfCode;

        private String refSId;
        private String remarks;
        /**
         * gmtCreate, gmtModified and lastModifiedTime are unparsed text, and this class neither
         * compares nor orders records by them.
         */
        private String gmtCreate;
        private String gmtModified;
        /**
         * status and delFlag are text rather than boolean or enum, so any value is accepted
         * unchanged. statusDescription is stored separately and is never derived from status.
         */
        private String status;
        private String statusDescription;
        private String delFlag;

        /**
         * Each numbered price has a matching description field from price1 through price6, with
         * price1 and price2 declared above and price4 to price6 further down. The pairing exists
         * in the names only, and nothing keeps a description in step with its value.
         */
        private String price1Description;
        private String price2Description;
        private String price3Description;
        private String price3;
        /**
         * Stored on its own and not computed from any of the prices, so it may disagree with them.
         */
        private String savePrice;
        /**
         * Sales and shelf counts such as cumulatedSalesQty, todaySalesQty and shelfQty are strings
         * too, so a value like "3.5" or "-1" is kept exactly as given.
         */
        private String cumulatedSalesQty;
        private String grade;
        private String supervisedBy;
        private String supervisionHotline;
        private String todaySalesQty;
        private String shelfQty;
        private String shelfColumn;
        private String shelfTier;
        private String displayLocation;
        private String promoTitle;
        private String promoDescription;
        /**
         * Promotion window held as four separate strings, times and dates apart. The bean never
         * checks that a from value precedes its to value or that both ends are present.
         */
        private String promoTimeFrom;
        private String promoTimeTo;
        private String promoDateFrom;
        private String promoDateTo;

        private String vipTitle;
        private String vipDescription;
        /**
         * Same shape as the promotion fields and just as unchecked. The two windows are
         * independent of each other and may overlap.
         */
        private String vipTimeFrom;
        private String vipTimeTo;
        private String vipDateFrom;
        private String vipDateTo;

        private String price4;
        private String price4Description;
        private String price5;
        private String price5Description;
        private String price6;
        private String price6Description;

        private String saleMode;
        /**
         * Numbered free-text slots with no meaning assigned in this class. Each has its own
         * accessor pair, and none affects any other field.
         */
        private String extraTxt1;
        private String extraTxt2;
        private String extraTxt3;

        private String rsrvTxt1;
        private String rsrvTxt2;
        private String rsrvTxt3;
        private String rsrvTxt4;
        private String rsrvTxt5;
        private String rsrvTxt6;
        private String rsrvTxt7;
        private String rsrvTxt8;
        private String rsrvTxt9;
        private String rsrvTxt10;

        private String unit;
        private String placeOfOrigin;
        private String packSize;
        private String manufacturerAddress;
        private String dataType;
        /**
         * dataMd5 and data have separate setters, and nothing recomputes or compares one against
         * the other, so replacing data alone leaves the previous dataMd5 in place.
         */
        private String dataMd5;
        private String lastModifiedTime;
        private String data;

        /**
         * ean holds a single code while eanList holds several. The two are independent fields, and
         * setting one never updates the other.
         */
        private List<String> eanList;
        /**
         * A string list kept by reference like eanList. Nothing in this class other than its
         * getter reads it, so listing a field name here does not stop that field from being set,
         * read or serialized.
         */
        private List<String> ignoreFieldList;
        private String storeCode;
        /**
         * xPosition and yPosition are strings here, while the matching fields in the bind-request
         * item are int. Moving a value across needs a parse: Integer.parseInt("12") gives 12, and
         * a blank string throws NumberFormatException.
         */
        private String xPosition;
        private String yPosition;
        private String compressType;
        /**
         * Dimensions kept as text, with no check that they are numeric or positive.
         */
        private String width;
        private String height;

        public String getBrand() {
            return brand;
        }

        public String getCompressType() {
            return compressType;
        }

        public String getCumulatedSalesQty() {
            return cumulatedSalesQty;
        }

        /**
         * Returns the stored text as set. dataType and compressType are held in separate fields,
         * and this getter does not consult them.
         */
        public String getData() {
            return data;
        }

        public String getDataMd5() {
            return dataMd5;
        }

        public String getDataType() {
            return dataType;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public String getDisplayLocation() {
            return displayLocation;
        }

        public String getEan() {
            return ean;
        }

        /**
         * Returns the same list object that was set, so changes made through it are changes to
         * this record.
         */
        public List<String> getEanList() {
            return eanList;
        }

        public String getExtraTxt1() {
            return extraTxt1;
        }

        public String getExtraTxt2() {
            return extraTxt2;
        }

        public String getExtraTxt3() {
            return extraTxt3;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsShortName() {
            return goodsShortName;
        }

        public String getGrade() {
            return grade;
        }

        public String getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the stored list reference unchanged, or null if setIgnoreFieldList was never
         * called.
         */
        public List<String> getIgnoreFieldList() {
            return ignoreFieldList;
        }

        public String getLastModifiedTime() {
            return lastModifiedTime;
        }

        public String getLevel1CategoryCode() {
            return level1CategoryCode;
        }

        public String getLevel1CategoryName() {
            return level1CategoryName;
        }

        public String getLevel2CategoryCode() {
            return level2CategoryCode;
        }

        public String getLevel2CategoryName() {
            return level2CategoryName;
        }

        public String getLevel3CategoryCode() {
            return level3CategoryCode;
        }

        public String getLevel3CategoryName() {
            return level3CategoryName;
        }

        public String getLevel4CategoryCode() {
            return level4CategoryCode;
        }

        public String getLevel4CategoryName() {
            return level4CategoryName;
        }

        public String getLevel5CategoryCode() {
            return level5CategoryCode;
        }

        public String getLevel5CategoryName() {
            return level5CategoryName;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public String getManufacturerAddress() {
            return manufacturerAddress;
        }

        public String getPackSize() {
            return packSize;
        }

        public String getPlaceOfOrigin() {
            return placeOfOrigin;
        }

        public String getPrice1() {
            return price1;
        }

        public String getPrice1Description() {
            return price1Description;
        }

        public String getPrice2() {
            return price2;
        }

        public String getPrice2Description() {
            return price2Description;
        }

        public String getPrice3() {
            return price3;
        }

        public String getPrice3Description() {
            return price3Description;
        }

        public String getPrice4() {
            return price4;
        }

        public String getPrice4Description() {
            return price4Description;
        }

        public String getPrice5() {
            return price5;
        }

        public String getPrice5Description() {
            return price5Description;
        }

        public String getPrice6() {
            return price6;
        }

        public String getPrice6Description() {
            return price6Description;
        }

        public String getPromoDateFrom() {
            return promoDateFrom;
        }

        public String getPromoDateTo() {
            return promoDateTo;
        }

        public String getPromoDescription() {
            return promoDescription;
        }

        public String getPromoTimeFrom() {
            return promoTimeFrom;
        }

        public String getPromoTimeTo() {
            return promoTimeTo;
        }

        public String getPromoTitle() {
            return promoTitle;
        }

        public String getQrCode() {
            return qrCode;
        }

        public String getRefSId() {
            return refSId;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getRsrvTxt1() {
            return rsrvTxt1;
        }

        /**
         * The accessors are ordered by name as text, which is why rsrvTxt10 sits between rsrvTxt1
         * and rsrvTxt2.
         */
        public String getRsrvTxt10() {
            return rsrvTxt10;
        }

        public String getRsrvTxt2() {
            return rsrvTxt2;
        }

        public String getRsrvTxt3() {
            return rsrvTxt3;
        }

        public String getRsrvTxt4() {
            return rsrvTxt4;
        }

        public String getRsrvTxt5() {
            return rsrvTxt5;
        }

        public String getRsrvTxt6() {
            return rsrvTxt6;
        }

        public String getRsrvTxt7() {
            return rsrvTxt7;
        }

        public String getRsrvTxt8() {
            return rsrvTxt8;
        }

        public String getRsrvTxt9() {
            return rsrvTxt9;
        }

        public String getSaleMode() {
            return saleMode;
        }

        public String getSavePrice() {
            return savePrice;
        }

        public String getShelfCode() {
            return shelfCode;
        }

        public String getShelfColumn() {
            return shelfColumn;
        }

        public String getShelfQty() {
            return shelfQty;
        }

        public String getShelfTier() {
            return shelfTier;
        }

        public String getSku() {
            return sku;
        }

        public String getSpecification() {
            return specification;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusDescription() {
            return statusDescription;
        }

        public String getStock() {
            return stock;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getSupervisedBy() {
            return supervisedBy;
        }

        public String getSupervisionHotline() {
            return supervisionHotline;
        }

        public String getSupplierCode() {
            return supplierCode;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getTodaySalesQty() {
            return todaySalesQty;
        }

        public String getUnit() {
            return unit;
        }

        public String getUrl() {
            return url;
        }

        public String getVipDateFrom() {
            return vipDateFrom;
        }

        public String getVipDateTo() {
            return vipDateTo;
        }

        public String getVipDescription() {
            return vipDescription;
        }

        public String getVipTimeFrom() {
            return vipTimeFrom;
        }

        public String getVipTimeTo() {
            return vipTimeTo;
        }

        public String getVipTitle() {
            return vipTitle;
        }

        public String getWidth() {
            return width;
        }

        /**
         * The lowercase x after get follows the JavaBeans naming rule: decapitalizing "xPosition"
         * leaves it unchanged, so bean introspection reports a property named xPosition, which
         * matches the field.
         */
        public String getxPosition() {
            return xPosition;
        }

        /**
         * Same naming pattern as getxPosition, giving the property name yPosition.
         */
        public String getyPosition() {
            return yPosition;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setCompressType(String compressType) {
            this.compressType = compressType;
        }

        public void setCumulatedSalesQty(String cumulatedSalesQty) {
            this.cumulatedSalesQty = cumulatedSalesQty;
        }

        /**
         * Overwrites data only. dataMd5, dataType and compressType keep their old values, so a
         * caller replacing data must also set those if they are meant to describe the new content.
         */
        public void setData(String data) {
            this.data = data;
        }

        public void setDataMd5(String dataMd5) {
            this.dataMd5 = dataMd5;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setDisplayLocation(String displayLocation) {
            this.displayLocation = displayLocation;
        }

        public void setEan(String ean) {
            this.ean = ean;
        }

        /**
         * Stores the given list by reference, and null is accepted and simply clears the field.
         */
        public void setEanList(List<String> eanList) {
            this.eanList = eanList;
        }

        public void setExtraTxt1(String extraTxt1) {
            this.extraTxt1 = extraTxt1;
        }

        public void setExtraTxt2(String extraTxt2) {
            this.extraTxt2 = extraTxt2;
        }

        public void setExtraTxt3(String extraTxt3) {
            this.extraTxt3 = extraTxt3;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsShortName(String goodsShortName) {
            this.goodsShortName = goodsShortName;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Stores the reference as given. Later edits to the caller's list are visible here.
         */
        public void setIgnoreFieldList(List<String> ignoreFieldList) {
            this.ignoreFieldList = ignoreFieldList;
        }

        public void setLastModifiedTime(String lastModifiedTime) {
            this.lastModifiedTime = lastModifiedTime;
        }

        public void setLevel1CategoryCode(String level1CategoryCode) {
            this.level1CategoryCode = level1CategoryCode;
        }

        public void setLevel1CategoryName(String level1CategoryName) {
            this.level1CategoryName = level1CategoryName;
        }

        public void setLevel2CategoryCode(String level2CategoryCode) {
            this.level2CategoryCode = level2CategoryCode;
        }

        public void setLevel2CategoryName(String level2CategoryName) {
            this.level2CategoryName = level2CategoryName;
        }

        public void setLevel3CategoryCode(String level3CategoryCode) {
            this.level3CategoryCode = level3CategoryCode;
        }

        public void setLevel3CategoryName(String level3CategoryName) {
            this.level3CategoryName = level3CategoryName;
        }

        public void setLevel4CategoryCode(String level4CategoryCode) {
            this.level4CategoryCode = level4CategoryCode;
        }

        public void setLevel4CategoryName(String level4CategoryName) {
            this.level4CategoryName = level4CategoryName;
        }

        public void setLevel5CategoryCode(String level5CategoryCode) {
            this.level5CategoryCode = level5CategoryCode;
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

        public void setPackSize(String packSize) {
            this.packSize = packSize;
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

        public void setPrice2(String price2) {
            this.price2 = price2;
        }

        public void setPrice2Description(String price2Description) {
            this.price2Description = price2Description;
        }

        public void setPrice3(String price3) {
            this.price3 = price3;
        }

        public void setPrice3Description(String price3Description) {
            this.price3Description = price3Description;
        }

        public void setPrice4(String price4) {
            this.price4 = price4;
        }

        public void setPrice4Description(String price4Description) {
            this.price4Description = price4Description;
        }

        public void setPrice5(String price5) {
            this.price5 = price5;
        }

        public void setPrice5Description(String price5Description) {
            this.price5Description = price5Description;
        }

        public void setPrice6(String price6) {
            this.price6 = price6;
        }

        public void setPrice6Description(String price6Description) {
            this.price6Description = price6Description;
        }

        public void setPromoDateFrom(String promoDateFrom) {
            this.promoDateFrom = promoDateFrom;
        }

        public void setPromoDateTo(String promoDateTo) {
            this.promoDateTo = promoDateTo;
        }

        public void setPromoDescription(String promoDescription) {
            this.promoDescription = promoDescription;
        }

        public void setPromoTimeFrom(String promoTimeFrom) {
            this.promoTimeFrom = promoTimeFrom;
        }

        public void setPromoTimeTo(String promoTimeTo) {
            this.promoTimeTo = promoTimeTo;
        }

        public void setPromoTitle(String promoTitle) {
            this.promoTitle = promoTitle;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public void setRefSId(String refSId) {
            this.refSId = refSId;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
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

        public void setSaleMode(String saleMode) {
            this.saleMode = saleMode;
        }

        public void setSavePrice(String savePrice) {
            this.savePrice = savePrice;
        }

        public void setShelfCode(String shelfCode) {
            this.shelfCode = shelfCode;
        }

        public void setShelfColumn(String shelfColumn) {
            this.shelfColumn = shelfColumn;
        }

        public void setShelfQty(String shelfQty) {
            this.shelfQty = shelfQty;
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

        /**
         * Does not touch statusDescription. The two are set independently.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusDescription(String statusDescription) {
            this.statusDescription = statusDescription;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setSupervisedBy(String supervisedBy) {
            this.supervisedBy = supervisedBy;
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

        public void setTodaySalesQty(String todaySalesQty) {
            this.todaySalesQty = todaySalesQty;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVipDateFrom(String vipDateFrom) {
            this.vipDateFrom = vipDateFrom;
        }

        public void setVipDateTo(String vipDateTo) {
            this.vipDateTo = vipDateTo;
        }

        public void setVipDescription(String vipDescription) {
            this.vipDescription = vipDescription;
        }

        public void setVipTimeFrom(String vipTimeFrom) {
            this.vipTimeFrom = vipTimeFrom;
        }

        public void setVipTimeTo(String vipTimeTo) {
            this.vipTimeTo = vipTimeTo;
        }

        public void setVipTitle(String vipTitle) {
            this.vipTitle = vipTitle;
        }

        /**
         * Any text is accepted, including non-numeric or negative values.
         */
        public void setWidth(String width) {
            this.width = width;
        }

        /**
         * Accepts any text, including values that are not numbers. Nothing converts or bounds it.
         */
        public void setxPosition(String xPosition) {
            this.xPosition = xPosition;
        }

        public void setyPosition(String yPosition) {
            this.yPosition = yPosition;
        }
    }
}
