/*
 * Describes one device record: ids, name, model, store and merchant ids, sizes and resolutions,
 * app version, two long timestamps and several flags. Two nested types extend it: SystemInfoBean
 * holds disk, memory and address figures, and TagDTOListBean represents each attached tag. All
 * three are plain holders whose accessors store and return values unchanged, so nothing checks
 * that fields such as width, height and deviceSize agree. No field carries @SerializedName, so
 * serialized keys are derived from the field names by the serializer's naming policy.
 */
package com.calvirio.boundtick.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceInfoBean implements Serializable {

    private String id;
    private String code;
    private String description;
    private String deviceSize;
    /**
     * gmtCreate and gmtModified are longs rather than ints, so integer values past int range fit.
     * The bean attaches no unit to them.
     */
    private long gmtCreate;
    private long gmtModified;
    /**
     * height and width are Strings, while the SystemInfoBean sizes are ints, so these need parsing
     * before any numeric comparison.
     */
    private String height;
    private String marchantId;
    private String model;
    private String name;
    private String producer;
    private String remark;
    private String status;
    private String storeId;
    private String storeName;
    /**
     * systemInfo and tagDTOList stay null when absent from the input, so callers must check for
     * null before using them. The list getter returns the stored list itself, so adding or
     * removing entries through it changes this bean.
     */
    private SystemInfoBean systemInfo;
    private String appVersion;
    private String appVersionCode;
    private String appVersionId;
    private List<TagDTOListBean> tagDTOList;
    private String width;
    /**
     * The getter is getXResolution. Under the java.beans decapitalize rule, two leading capitals
     * are kept, so introspection sees a property named XResolution, while field-based serializers
     * use xResolution.
     */
    private String xResolution;
    private String yResolution;
    /**
     * bindFlag and type are ints but delFlag is a String, so a check on delFlag must compare text,
     * for example "1" rather than 1.
     */
    private int bindFlag;
    private String delFlag;
    private int type;

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionId() {
        return appVersionId;
    }

    public int getBindFlag() {
        return bindFlag;
    }

    public String getCode() {
        return code;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getDescription() {
        return description;
    }

    public String getDeviceSize() {
        return deviceSize;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public String getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public String getMarchantId() {
        return marchantId;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getProducer() {
        return producer;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public SystemInfoBean getSystemInfo() {
        return systemInfo;
    }

    public List<TagDTOListBean> getTagDTOList() {
        return tagDTOList;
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

    public void setBindFlag(int bindFlag) {
        this.bindFlag = bindFlag;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceSize(String deviceSize) {
        this.deviceSize = deviceSize;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMarchantId(String marchantId) {
        this.marchantId = marchantId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setSystemInfo(SystemInfoBean systemInfo) {
        this.systemInfo = systemInfo;
    }

    public void setTagDTOList(List<TagDTOListBean> tagDTOList) {
        this.tagDTOList = tagDTOList;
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
     * Static nested, so instances need no enclosing DeviceInfoBean. The same five fields appear in
     * BaseTagBean.TagInfoBean, but the two types are unrelated and cannot be assigned to each
     * other.
     */
    public static class TagDTOListBean implements Serializable {

        private String groupId;
        private String groupName;
        private String radioFlag;
        private String tagId;
        private String tagName;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getRadioFlag() {
            return radioFlag;
        }

        public String getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setRadioFlag(String radioFlag) {
            this.radioFlag = radioFlag;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }

    /**
     * Static nested holder for the device's system figures. freeDiskSpace and freeMemorySpace are
     * ints with no unit given, so values past int range cannot be held.
     */
    public static class SystemInfoBean implements Serializable {

        private int freeDiskSpace;
        private int freeMemorySpace;
        private String ipAddress;
        private String macAddress;

        public int getFreeDiskSpace() {
            return freeDiskSpace;
        }

        public int getFreeMemorySpace() {
            return freeMemorySpace;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public void setFreeDiskSpace(int freeDiskSpace) {
            this.freeDiskSpace = freeDiskSpace;
        }

        public void setFreeMemorySpace(int freeMemorySpace) {
            this.freeMemorySpace = freeMemorySpace;
        }

        public void setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public void setMacAddress(String macAddress) {
            this.macAddress = macAddress;
        }
    }
}
