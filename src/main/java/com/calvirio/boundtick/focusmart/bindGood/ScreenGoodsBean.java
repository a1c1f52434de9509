/*
 * Serializable response model for the goods-by-device request. It wraps a single list of ListBean
 * rows, each joining a device's details with one bound goods item and its store. It only holds
 * values. Getters return fields as stored, with no copying, defaults or validation, so unset
 * fields read as null, or 0 for type.
 */
package com.calvirio.boundtick.focusmart.bindGood;

import java.io.Serializable;
import java.util.List;

public class ScreenGoodsBean implements Serializable {

    /**
     * The presenter passes this list straight to BindGoodView.screenGoods, so a response without a
     * list reaches the view as null.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One device-goods pairing, kept as a flat record in which device fields, goods identifiers
     * and store fields sit side by side.
     */
    public static class ListBean implements Serializable {

        /**
         * Every attribute except type and the two lists is a String, including sizes, resolutions,
         * positions and timestamps, so callers must parse any numbers themselves.
         */
        private String delFlag;
        private String deviceCode;
        private String deviceHeight;
        private String deviceId;
        private String deviceModel;
        private String deviceName;
        private String deviceType;
        private String deviceWidth;
        private String deviceXResolution;
        private String deviceYResolution;
        /**
         * ean holds a single code while eanList may hold several; nothing in this class keeps the
         * two consistent.
         */
        private String ean;
        private String gmtCreate;
        private String gmtModified;
        private String goodsName;
        private String id;
        private String merchantId;
        private String remarks;
        private String sku;
        private String storeCode;
        private String storeId;
        private String storeName;
        /**
         * type is a primitive int, so it reads 0 rather than null when never set.
         */
        private int type;
        /**
         * The field names start with a lowercase x or y, while the accessors are getXPosition and
         * setXPosition, so field and accessor names differ in case.
         */
        private String xPosition;
        private String yPosition;
        private List<String> eanList;
        /**
         * The elements of tagList are untyped (List<?>), so readers must cast or inspect each
         * element.
         */
        private List<?> tagList;

        public String getDelFlag() {
            return delFlag;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public String getDeviceHeight() {
            return deviceHeight;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getDeviceWidth() {
            return deviceWidth;
        }

        public String getDeviceXResolution() {
            return deviceXResolution;
        }

        public String getDeviceYResolution() {
            return deviceYResolution;
        }

        public String getEan() {
            return ean;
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

        public String getId() {
            return id;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSku() {
            return sku;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public int getType() {
            return type;
        }

        public String getXPosition() {
            return xPosition;
        }

        public String getYPosition() {
            return yPosition;
        }

        /**
         * Returns the stored list object itself, so changes made through it alter this bean.
         */
        public List<String> getEanList() {
            return eanList;
        }

        public List<?> getTagList() {
            return tagList;
        }

        /**
         * Setters store arguments as given, including null, and keep list references rather than
         * copies.
         */
        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public void setDeviceHeight(String deviceHeight) {
            this.deviceHeight = deviceHeight;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setDeviceWidth(String deviceWidth) {
            this.deviceWidth = deviceWidth;
        }

        public void setDeviceXResolution(String deviceXResolution) {
            this.deviceXResolution = deviceXResolution;
        }

        public void setDeviceYResolution(String deviceYResolution) {
            this.deviceYResolution = deviceYResolution;
        }

        public void setEan(String ean) {
            this.ean = ean;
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

        public void setId(String id) {
            this.id = id;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setXPosition(String xPosition) {
            this.xPosition = xPosition;
        }

        public void setYPosition(String yPosition) {
            this.yPosition = yPosition;
        }

        public void setEanList(List<String> eanList) {
            this.eanList = eanList;
        }

        public void setTagList(List<?> tagList) {
            this.tagList = tagList;
        }
    }
}
