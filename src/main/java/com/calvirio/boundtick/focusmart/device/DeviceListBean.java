/*
 * Holds the device-list response as plain getters and setters with no logic: a response code and
 * message around a list of per-device records, each of which can carry a list of tags.
 * DeviceListModelImpl emits it from getDeviceList, and DeviceListPresenterImpl reads only the
 * response code, the message and the data list. Every class, outer and nested, implements
 * Serializable because serializing an instance walks into the list and its elements. Any element
 * type that did not implement it would make serialization fail with NotSerializableException.
 */
package com.calvirio.boundtick.focusmart.device;

import java.io.Serializable;
import java.util.List;

/**
 * Outer response envelope; besides the code, message and list it carries requestId, timestamp and
 * dataKey, all kept as the strings received.
 */
public class DeviceListBean  implements Serializable {

    /**
     * DeviceListPresenterImpl compares this against "SUC" for success and "E99_SECURITY_ERROR" for
     * an expired login; any other value, including null, is treated as failure.
     */
    private String responseCode;
    /**
     * Shown directly as toast text when the code is neither success nor the security error, so
     * whatever text the server sends is what the user sees.
     */
    private String responseMsg;
    private String requestId;
    private String timestamp;
    private String dataKey;
    /**
     * Passed to the view unchanged on success; it stays null if the response carried no list,
     * since nothing here fills in a default.
     */
    private List<DataBean> data;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getDataKey() {
        return dataKey;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the view makes to it also change this
     * bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One device record. Every value except bindDeviceGroup is kept as a string, so
     * numeric-looking fields such as width, height, the resolutions and the version code are
     * neither parsed nor checked here. Callers that need numbers must convert them and handle text
     * that does not parse.
     */
    public static class DataBean implements Serializable {

        private String appVersion;
        private String appVersionCode;
        private String id;
        private String code;
        private String name;
        private String type;
        private String status;
        private String remark;
        private String take;
        private String camera;
        private String touch;
        private String width;
        private String height;
        private String description;
        private String producer;
        private String screenNumber;
        private String light;
        private String delFlag;
        /**
         * Creation and modification times are kept as raw strings; no date parsing happens in this
         * class.
         */
        private String gmtCreate;
        private String gmtModified;
        private String appVersionId;
        private String marchantId;
        private String storeName;
        private String actionStatus;
        private String offLineTime;
        private String storeCode;
        private String model;
        /**
         * The list presenter does not compare this storeId with the saved store; the list request
         * already names a store id when it is sent.
         */
        private String storeId;
        private String takeCode;
        /**
         * Tags for this device; TagListBean is Serializable too, so a record that has tags can
         * still be serialized.
         */
        private List<TagListBean> tagList;
        private String deviceSize;
        /**
         * Paired with yResolution; both are strings, reached through getXResolution/setXResolution
         * and getYResolution/setYResolution.
         */
        private String xResolution;
        private String yResolution;
        /**
         * Declared with a wildcard element type, so callers get elements only as Object and must
         * cast them; for serialization each element must also be Serializable at run time.
         */
        private List<?> skuList;
        /**
         * Same wildcard typing as skuList, with the same cast and serialization rule for its
         * elements.
         */
        private List<?> goodsVOList;
        /**
         * The only primitive field, so it can never be null, and a freshly constructed record
         * holds false.
         */
        private boolean bindDeviceGroup;
        private String skuStr;


        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getAppVersionCode() {
            return appVersionCode;
        }

        public void setAppVersionCode(String appVersionCode) {
            this.appVersionCode = appVersionCode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTake() {
            return take;
        }

        public void setTake(String take) {
            this.take = take;
        }

        public String getCamera() {
            return camera;
        }

        public void setCamera(String camera) {
            this.camera = camera;
        }

        public String getTouch() {
            return touch;
        }

        public void setTouch(String touch) {
            this.touch = touch;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getProducer() {
            return producer;
        }

        public void setProducer(String producer) {
            this.producer = producer;
        }

        public String getScreenNumber() {
            return screenNumber;
        }

        public void setScreenNumber(String screenNumber) {
            this.screenNumber = screenNumber;
        }

        public String getLight() {
            return light;
        }

        public void setLight(String light) {
            this.light = light;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }


        public String getAppVersionId() {
            return appVersionId;
        }

        public void setAppVersionId(String appVersionId) {
            this.appVersionId = appVersionId;
        }

        public String getMarchantId() {
            return marchantId;
        }

        public void setMarchantId(String marchantId) {
            this.marchantId = marchantId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getActionStatus() {
            return actionStatus;
        }

        public void setActionStatus(String actionStatus) {
            this.actionStatus = actionStatus;
        }

        public String getOffLineTime() {
            return offLineTime;
        }

        public void setOffLineTime(String offLineTime) {
            this.offLineTime = offLineTime;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }


        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getDeviceSize() {
            return deviceSize;
        }

        public void setDeviceSize(String deviceSize) {
            this.deviceSize = deviceSize;
        }


        /**
         * Returns the stored tag list itself, which is null when the record had no tags set.
         */
        public List<TagListBean> getTagList() {
            return tagList;
        }

        public void setTagList(List<TagListBean> tagList) {
            this.tagList = tagList;
        }

        public List<?> getSkuList() {
            return skuList;
        }

        public void setSkuList(List<?> skuList) {
            this.skuList = skuList;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getXResolution() {
            return xResolution;
        }

        public void setXResolution(String xResolution) {
            this.xResolution = xResolution;
        }

        public String getYResolution() {
            return yResolution;
        }

        public void setYResolution(String yResolution) {
            this.yResolution = yResolution;
        }

        public String getTakeCode() {
            return takeCode;
        }

        public void setTakeCode(String takeCode) {
            this.takeCode = takeCode;
        }

        public List<?> getGoodsVOList() {
            return goodsVOList;
        }

        public void setGoodsVOList(List<?> goodsVOList) {
            this.goodsVOList = goodsVOList;
        }

        /**
         * Boolean getter named with "is" rather than "get", following the JavaBean convention for
         * boolean properties.
         */
        public boolean isBindDeviceGroup() {
            return bindDeviceGroup;
        }

        public void setBindDeviceGroup(boolean bindDeviceGroup) {
            this.bindDeviceGroup = bindDeviceGroup;
        }

        /**
         * A plain string kept alongside skuList; the two are stored independently and nothing here
         * keeps them in agreement.
         */
        public String getSkuStr() {
            return skuStr;
        }

        public void setSkuStr(String skuStr) {
            this.skuStr = skuStr;
        }

        /**
         * One tag on a device, grouped by groupId and groupName; all five values are plain
         * strings.
         */
        public static class TagListBean implements Serializable{

            private String groupId;
            private String groupName;
            /**
             * Kept as a string like the other fields; nothing here turns it into a boolean.
             */
            private String radioFlag;
            private String tagId;
            private String tagName;

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getRadioFlag() {
                return radioFlag;
            }

            public void setRadioFlag(String radioFlag) {
                this.radioFlag = radioFlag;
            }

            public String getTagId() {
                return tagId;
            }

            public void setTagId(String tagId) {
                this.tagId = tagId;
            }

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }
        }
    }
}
