/*
 * Holds one device group as plain serializable data: the group's identifiers, store, creator and
 * timestamps, a list of its tags, and a list of its devices. Each device in turn carries its own
 * goods list and tag list. Every class here only stores values through getters and setters, with
 * no validation, defaults or conversion, so a reader gets exactly what was set, including null.
 * All four classes implement Serializable, so one GroupInfoBean can be written out with its nested
 * lists as a single object graph.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field changes it, and a stream written with the earlier shape then fails
 * to deserialize.
 */
public class GroupInfoBean implements Serializable {


    private String createUserName;
    /**
     * Null until set; callers must check before iterating. The list object placed here must itself
     * be serializable, as ArrayList is, or writing the bean fails.
     */
    private List<DeviceDetail> deviceDetailList;
    /**
     * Holds GroupTag values, which are a separate type from DeviceDetail.DeviceTag even though the
     * two declare the same fields.
     */
    private List<GroupTag> deviceGroupTagList;
    private String deviceGroupId;
    /**
     * 设备组名称
     */
    private String deviceGroupName;
    /**
     * Both timestamps are kept as strings; nothing here parses them, so sorting on them is textual
     * unless the caller converts them first.
     */
    private String gmtCreate;
    private String gmtModified;
    /**
     * SID
     */
    private String sid;
    /**
     * An int here but a String in GroupTag and DeviceTag, so status values from these classes
     * cannot be compared without conversion; it is 0 when never set.
     */
    private int status;
    /**
     * 门店ID
     */
    private String storeId;
    private String storeName;
    /**
     * A primitive boolean, so it reads false when never set and cannot express "unknown".
     */
    private boolean use;

    public String getCreateUserName() {
        return createUserName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this bean.
     */
    public List<DeviceDetail> getDeviceDetailList() {
        return deviceDetailList;
    }

    public String getDeviceGroupId() {
        return deviceGroupId;
    }

    public String getDeviceGroupName() {
        return deviceGroupName;
    }

    public List<GroupTag> getDeviceGroupTagList() {
        return deviceGroupTagList;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public String getSid() {
        return sid;
    }

    public int getStatus() {
        return status;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public boolean isUse() {
        return use;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    /**
     * Stores the given reference; later changes to the caller's list show through this bean.
     */
    public void setDeviceDetailList(List<DeviceDetail> deviceDetailList) {
        this.deviceDetailList = deviceDetailList;
    }

    public void setDeviceGroupId(String deviceGroupId) {
        this.deviceGroupId = deviceGroupId;
    }

    public void setDeviceGroupName(String deviceGroupName) {
        this.deviceGroupName = deviceGroupName;
    }

    public void setDeviceGroupTagList(List<GroupTag> deviceGroupTagList) {
        this.deviceGroupTagList = deviceGroupTagList;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUse(boolean use) {
        this.use = use;
    }



    /**
     * One tag attached to the group. Its fields match DeviceDetail.DeviceTag exactly, but the
     * types are not interchangeable, so moving a tag between them means copying each field.
     */
    public static class GroupTag implements Serializable {
        /**
         * 標籤描述
         */
        private String description;
        private String groupsId;
        /**
         * 分組名稱
         */
        private String groupsName;
        /**
         * Both flags are free-form strings; no allowed values are enforced here.
         */
        private String radioFlag;
        private String status;
        private String tagId;
        private String tagName;

        public String getDescription() {
            return description;
        }

        public String getGroupsId() {
            return groupsId;
        }

        public String getGroupsName() {
            return groupsName;
        }

        public String getRadioFlag() {
            return radioFlag;
        }

        public String getStatus() {
            return status;
        }

        public String getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setGroupsId(String groupsId) {
            this.groupsId = groupsId;
        }

        public void setGroupsName(String groupsName) {
            this.groupsName = groupsName;
        }

        public void setRadioFlag(String radioFlag) {
            this.radioFlag = radioFlag;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

    }

    /**
     * One device in the group. It carries a group id, store fields and timestamps in the same form
     * as the outer bean, plus its own goods and tag lists, and each of those can be null.
     */
    public static class DeviceDetail implements Serializable {
        /**
         * 已安装的APP版本
         */
        private String appVersion;
        /**
         * The version code is a String even though the other counters in this class are ints, so
         * comparing versions needs parsing.
         */
        private String appVersionCode;
        private String appVersionId;
        /**
         * 唤醒时间
         */
        private int awakeTime;
        /**
         * The int fields in this class default to 0 when absent, and nothing here limits their
         * range.
         */
        private int bindFlag;
        /**
         * Together with row, an unset value reads as 0, so an unset device is indistinguishable
         * from one at index 0.
         */
        private int col;
        /**
         * 设备ID
         */
        private String deviceCode;
        /**
         * This duplicates the outer bean's deviceGroupId; nothing here keeps the two equal.
         */
        private String deviceGroupId;
        /**
         * 设备号
         */
        private String deviceId;
        private String gmtCreate;
        private String gmtModified;
        /**
         * 设备垂直尺寸(高度)
         */
        private String height;
        private String model;
        /**
         * 设备最近离线时间
         */
        private String offLineTime;
        private int row;
        /**
         * 设备尺寸
         */
        private String size;
        /**
         * 休眠时间
         */
        private int sleepTime;
        /**
         * This status is an int like the group's, unlike the String status of the tag classes.
         */
        private int status;
        private String storeId;
        private String storeName;
        /**
         * 设备类型
         */
        private int type;
        private String width;
        /**
         * 设备水平分辨率
         */
        private String xResolution;
        /**
         * 设备垂直分辨率
         */
        private String yResolution;
        /**
         * Both nested lists are null until set; readers must check before iterating.
         */
        private List<GoodsVO> goodsVOList;
        private List<DeviceTag> deviceTagList;

        public String getAppVersion() {
            return appVersion;
        }

        public String getAppVersionCode() {
            return appVersionCode;
        }

        public String getAppVersionId() {
            return appVersionId;
        }

        public int getAwakeTime() {
            return awakeTime;
        }

        public int getBindFlag() {
            return bindFlag;
        }

        public int getCol() {
            return col;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public String getDeviceGroupId() {
            return deviceGroupId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        /**
         * Returns the stored list directly, so edits through it change this device.
         */
        public List<DeviceTag> getDeviceTagList() {
            return deviceTagList;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public List<GoodsVO> getGoodsVOList() {
            return goodsVOList;
        }

        public String getHeight() {
            return height;
        }

        public String getModel() {
            return model;
        }

        public String getOffLineTime() {
            return offLineTime;
        }

        public int getRow() {
            return row;
        }

        public String getSize() {
            return size;
        }

        public int getSleepTime() {
            return sleepTime;
        }

        public int getStatus() {
            return status;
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

        public String getWidth() {
            return width;
        }

        /**
         * The accessor names capitalise the X and Y of the field names.
         */
        public String getXResolution() {
            return xResolution;
        }

        public String getYResolution() {
            return yResolution;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setAppVersionCode(String appVersionCode) {
            this.appVersionCode = appVersionCode;
        }

        public void setAppVersionId(String appVersionId) {
            this.appVersionId = appVersionId;
        }

        public void setAwakeTime(int awakeTime) {
            this.awakeTime = awakeTime;
        }

        public void setBindFlag(int bindFlag) {
            this.bindFlag = bindFlag;
        }

        public void setCol(int col) {
            this.col = col;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public void setDeviceGroupId(String deviceGroupId) {
            this.deviceGroupId = deviceGroupId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceTagList(List<DeviceTag> deviceTagList) {
            this.deviceTagList = deviceTagList;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }

        public void setGoodsVOList(List<GoodsVO> goodsVOList) {
            this.goodsVOList = goodsVOList;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setOffLineTime(String offLineTime) {
            this.offLineTime = offLineTime;
        }

        public void setRow(int row) {
            this.row = row;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setSleepTime(int sleepTime) {
            this.sleepTime = sleepTime;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public void setWidth(String width) {
            this.width = width;
        }

        public void setXResolution(String xResolution) {
            this.xResolution = xResolution;
        }

        public void setYResolution(String yResolution) {
            this.yResolution = yResolution;
        }


        /**
         * One goods entry belonging to a device, with a name, an SKU and integer X and Y
         * coordinates.
         */
        public static class GoodsVO implements Serializable {
            /**
             * 是否删除
             */
            private int delFlag;
            /**
             * 商品名称
             */
            private String goodsName;
            /**
             * SKU编号
             */
            private String sku;
            /**
             * 商品X坐标
             */
            private int xPosition;
            /**
             * 商品Y坐标
             */
            private int yPosition;

            public int getDelFlag() {
                return delFlag;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getSku() {
                return sku;
            }

            /**
             * The accessor names capitalise the X and Y of the field names.
             */
            public int getXPosition() {
                return xPosition;
            }

            public int getYPosition() {
                return yPosition;
            }

            public void setDelFlag(int delFlag) {
                this.delFlag = delFlag;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public void setXPosition(int xPosition) {
                this.xPosition = xPosition;
            }

            public void setYPosition(int yPosition) {
                this.yPosition = yPosition;
            }
        }

        /**
         * A tag on a single device, mirroring the group-level GroupTag field for field.
         */
        public static class DeviceTag implements Serializable {
            /**
             * 標籤描述
             */
            private String description;
            private String groupsId;
            /**
             * 分組名稱
             */
            private String groupsName;
            /**
             * radioFlag and status are free-form strings; nothing here checks their values.
             */
            private String radioFlag;
            private String status;
            private String tagId;
            private String tagName;

            public String getDescription() {
                return description;
            }

            public String getGroupsId() {
                return groupsId;
            }

            public String getGroupsName() {
                return groupsName;
            }

            public String getRadioFlag() {
                return radioFlag;
            }

            public String getStatus() {
                return status;
            }

            /**
             * The tag id, like every other field in this class, is returned as stored, null when
             * never set.
             */
            public String getTagId() {
                return tagId;
            }

            public String getTagName() {
                return tagName;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setGroupsId(String groupsId) {
                this.groupsId = groupsId;
            }

            public void setGroupsName(String groupsName) {
                this.groupsName = groupsName;
            }

            public void setRadioFlag(String radioFlag) {
                this.radioFlag = radioFlag;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTagId(String tagId) {
                this.tagId = tagId;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }
        }
    }
}
