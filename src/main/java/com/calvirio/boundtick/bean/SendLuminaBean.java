/*
 * Mutable message envelope that pairs a RenderResultBean payload with string and int metadata, a
 * device code list and an index. Callers fill it through setters and read it back through getters,
 * and nothing is validated, copied or derived on the way. Java serialization writes the payload
 * and the list along with the bean, so the objects stored there must be serializable too.
 */
package com.calvirio.boundtick.bean;

import java.io.Serializable;
import java.util.List;

public class SendLuminaBean implements Serializable {

    /**
     * Null until setData is called; the getter returns the stored instance itself.
     */
    private RenderResultBean data;
    /**
     * Stored as given and 0 by default; this class does not check it against the size of
     * deviceCodeList.
     */
    private int deviceCodeIndex;
    /**
     * setDeviceCodeList keeps the caller's list reference, so later changes to that list show
     * through this bean.
     */
    private List<String> deviceCodeList;
    private String deviceTypeCode;
    private String merchantId;
    private String messageId;
    private int protocolVersion;
    private String storeCode;
    /**
     * Kept as a String, so no time format is parsed or enforced here.
     */
    private String timeStamp;
    private String type;

    public RenderResultBean getData() {
        return data;
    }

    public int getDeviceCodeIndex() {
        return deviceCodeIndex;
    }

    public List<String> getDeviceCodeList() {
        return deviceCodeList;
    }

    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getType() {
        return type;
    }

    public void setData(RenderResultBean data) {
        this.data = data;
    }

    public void setDeviceCodeIndex(int deviceCodeIndex) {
        this.deviceCodeIndex = deviceCodeIndex;
    }

    public void setDeviceCodeList(List<String> deviceCodeList) {
        this.deviceCodeList = deviceCodeList;
    }

    public void setDeviceTypeCode(String deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setType(String type) {
        this.type = type;
    }
}
