/*
 * Wraps a payload of any type T with the request's identifying fields: device, store, merchant,
 * user, request id, timestamp, client type and security key. All of these are strings, stored and
 * returned unchanged. The payload's concrete type is erased at runtime, so a JSON reader must be
 * given the full parameterized type, such as a Gson TypeToken for RequestBean of RenderPageBean,
 * or data is not rebuilt as that type.
 */
package com.calvirio.boundtick.bean;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if the object in data is itself Serializable,
 * since nothing bounds T to require it.
 */
public class RequestBean<T> implements Serializable {

    /**
     * userId : 1
     * requestId : dcf5d1bd20654fb6800dc6b01ea0298a
     * timestamp : 1547249190843
     * clientType : wise
     * securityKey : <SECURITY_KEY>
     * data : {"defaultPageId":"qingrencai","pages":[{"id":"qingrencai","eslAreaList":[{"contentType":"IMAGE","left":0,"top":0,"width":128,"height":128,"alignment":"middle","interval":10,"spaceFun":"speed","spacePosition":"center","spacePositionDefinite":10,"singleLine":false,"reverse":false,"content":"/medias/export/2/2019-01-11/qingrencai.jpg","assets":"qingrencai.jpg","rotate":0,"priority":1},{"contentType":"TEXT","left":128,"top":64,"width":168,"height":64,"alignment":"top","interval":10,"spaceFun":"speed","spacePosition":"center","spacePositionDefinite":10,"singleLine":true,"reverse":false,"content":"一卡一档定制","color":"#000000","fontSize":28,"fontFamily":"huawencaiyun","bold":false,"italic":false,"backgroundColor":"#ffffff","textAlign":"center","linePadding":0,"priority":2},{"contentType":"QR_CODE","left":256,"top":0,"width":128,"height":128,"reverse":false,"backgroundColor":"#ffffff","content":"27A18250/AE21","cornerWidth":0.1,"cornerHeight":0.1,"level":"H","rotate":0,"priority":3}]}]}
     */

    private String deviceNum;
    private String storeId;
    private String merchantId;
    private String userId;
    private String requestId;
    /**
     * Kept as a string; callers needing a number must parse it and handle text that is not
     * numeric.
     */
    private String timestamp;
    private String clientType;
    private String securityKey;
    private T data;


    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getSecurityKey() {
        return securityKey;
    }

    public void setSecurityKey(String securityKey) {
        this.securityKey = securityKey;
    }

    public T getData() {
        return data;
    }

    /**
     * Stores the payload reference without copying, so later changes to that object show up in
     * this request.
     */
    public void setData(T data) {
        this.data = data;
    }

}
