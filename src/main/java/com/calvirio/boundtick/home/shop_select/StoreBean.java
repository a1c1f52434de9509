/*
 * A Serializable data holder for a list of store records. Each record has twenty-three text
 * properties, each with a plain getter and setter. Nothing is converted or checked: every value,
 * including the numeric-looking ones, is stored and returned as a String, and any of them may be
 * null.
 */
package com.calvirio.boundtick.home.shop_select;

import java.io.Serializable;
import java.util.List;

public class StoreBean implements Serializable {

    /**
     * Null until it is set. getStoreList returns this same list, not a copy.
     */
    private List<StoreListBean> storeList;

    public List<StoreListBean> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<StoreListBean> storeList) {
        this.storeList = storeList;
    }

    /**
     * Must itself be Serializable, because the outer bean serializes its list of these records.
     */
    public static class StoreListBean implements Serializable{

        private String id;
        private String name;
        private String storeCode;
        private String merchantId;
        private String domain;
        private String businessHours;
        private String joinPCode;
        private String pCode;
        private String phone;
        private String area;
        private String address;
        private String storeType;
        private String location;
        /**
         * Kept as text, so callers must parse it before doing arithmetic, and a non-numeric value
         * only fails at that point.
         */
        private String lng;
        private String lat;
        /**
         * A second coordinate pair, separate from lng and lat. Nothing here keeps the two pairs in
         * agreement.
         */
        private String longitude;
        private String latitude;
        /**
         * Times are plain strings, and no format is enforced here.
         */
        private String addTime;
        private String updateTime;
        private String addUserWorkCode;
        /**
         * A string, not a boolean, so callers have to compare the text to test it.
         */
        private String isUsable;
        /**
         * distance and storeDistance are independent fields, and neither one is computed from the
         * coordinates here.
         */
        private String distance;
        private String storeDistance;


        /**
         * Getters return the stored reference as it is, or null if it was never set.
         */
        public String getId() {
            return id;
        }

        /**
         * Setters store the given value unchanged, and passing null clears it.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getBusinessHours() {
            return businessHours;
        }

        public void setBusinessHours(String businessHours) {
            this.businessHours = businessHours;
        }

        public String getJoinPCode() {
            return joinPCode;
        }

        public void setJoinPCode(String joinPCode) {
            this.joinPCode = joinPCode;
        }

        /**
         * The accessors use a capital P. Bean tools that derive property names from accessors will
         * therefore see "PCode", while the field is named pCode.
         */
        public String getPCode() {
            return pCode;
        }

        public void setPCode(String pCode) {
            this.pCode = pCode;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStoreType() {
            return storeType;
        }

        public void setStoreType(String storeType) {
            this.storeType = storeType;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getAddUserWorkCode() {
            return addUserWorkCode;
        }

        public void setAddUserWorkCode(String addUserWorkCode) {
            this.addUserWorkCode = addUserWorkCode;
        }

        public String getIsUsable() {
            return isUsable;
        }

        public void setIsUsable(String isUsable) {
            this.isUsable = isUsable;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getStoreDistance() {
            return storeDistance;
        }

        public void setStoreDistance(String storeDistance) {
            this.storeDistance = storeDistance;
        }
    }
}
