/*
 * Holds one page of device groups as plain Serializable data: the page counters, a list of
 * DeviceGroup entries and, nested as static classes, each group's tag list and device detail list.
 * Each accessor only reads or writes its field, and the list getters return the stored reference,
 * so changes made through a returned list show up in the bean. Nothing is validated or defaulted:
 * unset strings and lists stay null, ints stay 0 and booleans stay false.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import java.io.Serializable;
import java.util.List;

public class GroupListBean implements Serializable {
    /**
     * The paging values are kept as strings, unlike GroupTagBean, where the same counters are
     * ints. Callers must parse them before doing arithmetic, and any of them is null if never set.
     */
    private String count;
    private String currentPage;
    /**
     * May be null or empty. Nothing here supplies an empty list, so code that iterates it has to
     * check first.
     */
    private List<DeviceGroup> list;
    private String pageCount;
    private String pageSize;

    public String getCount() {
        return count;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public List<DeviceGroup> getList() {
        return list;
    }

    public String getPageCount() {
        return pageCount;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Stores the caller's list reference, so later changes to that list also change this bean.
     */
    public void setList(List<DeviceGroup> list) {
        this.list = list;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * One group entry: identity, owning store, status, flags and two nested lists. For Java
     * serialization of this Serializable class to succeed, the lists must hold serializable
     * elements, which the nested DeviceGroupTag and DeviceDetail classes are.
     */
    public static class DeviceGroup implements Serializable {

        private String createUserName;
        private String deviceGroupId;
        private String deviceGroupName;
        /**
         * Timestamps are strings here, while GroupTagBean.TagEntry keeps gmtCreate and gmtModified
         * as longs.
         */
        private String gmtCreate;
        private String gmtModified;
        private String sid;
        /**
         * A raw int code with no values defined in this class; it reads 0 when never set.
         */
        private int status;
        private String storeId;
        private String storeName;
        /**
         * Exposed through isUse and setUse, the boolean getter form, so bean tools see the
         * property as use; it is false unless set.
         */
        private boolean use;
        /**
         * Both lists may be null. Their elements are the nested DeviceGroupTag and DeviceDetail
         * types.
         */
        private List<DeviceGroupTag> deviceGroupTagList;
        private List<DeviceDetail> deviceDetailList;

        public String getCreateUserName() {
            return createUserName;
        }

        public List<DeviceDetail> getDeviceDetailList() {
            return deviceDetailList;
        }

        public String getDeviceGroupId() {
            return deviceGroupId;
        }

        public String getDeviceGroupName() {
            return deviceGroupName;
        }

        public List<DeviceGroupTag> getDeviceGroupTagList() {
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

        public void setDeviceDetailList(List<DeviceDetail> deviceDetailList) {
            this.deviceDetailList = deviceDetailList;
        }

        public void setDeviceGroupId(String deviceGroupId) {
            this.deviceGroupId = deviceGroupId;
        }

        public void setDeviceGroupName(String deviceGroupName) {
            this.deviceGroupName = deviceGroupName;
        }

        public void setDeviceGroupTagList(List<DeviceGroupTag> deviceGroupTagList) {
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
         * One device in the group. Dimensions, resolutions, versions and offline time are strings.
         * Awake and sleep times, row, col, bindFlag, status and type are ints that read 0 when
         * absent.
         */
        public static class DeviceDetail implements Serializable {

            private String appVersion;
            private String appVersionCode;
            private String appVersionId;
            private int awakeTime;
            private int bindFlag;
            private String deviceCode;
            private String deviceGroupId;
            private String deviceId;
            private String gmtCreate;
            private String gmtModified;
            private String height;
            private String model;
            /**
             * Stored as a plain string with no format enforced here.
             */
            private String offLineTime;
            private int row;
            private String size;
            private int sleepTime;
            private int status;
            private String storeId;
            private String storeName;
            private int type;
            private String width;
            /**
             * The accessors for these two fields use a capital X and Y. JavaBeans introspection
             * keeps the case of a name whose first two letters are capitals, so accessor-based
             * tools see the properties as XResolution and YResolution, not as the field names.
             */
            private String xResolution;
            private String yResolution;
            /**
             * Both lists are untyped, so callers must cast their elements, and those elements must
             * be Serializable for the enclosing bean to serialize.
             */
            private List<?> deviceTagList;
            private List<?> goodsVOList;
            private int col;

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

            public List<?> getDeviceTagList() {
                return deviceTagList;
            }

            public String getGmtCreate() {
                return gmtCreate;
            }

            public String getGmtModified() {
                return gmtModified;
            }

            public List<?> getGoodsVOList() {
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

            public void setDeviceTagList(List<?> deviceTagList) {
                this.deviceTagList = deviceTagList;
            }

            public void setGmtCreate(String gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public void setGmtModified(String gmtModified) {
                this.gmtModified = gmtModified;
            }

            public void setGoodsVOList(List<?> goodsVOList) {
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
        }

        /**
         * A tag attached to a group. Every field here is a String, including radioFlag and status,
         * while GroupTagBean.TagInfo and GroupTagAdapter.GroupTagItem hold radioFlag as an int, so
         * moving values between them needs a parse.
         */
        public static class DeviceGroupTag implements Serializable {
            private String description;
            private String groupsId;
            private String groupsName;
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
    }
}
