/*
 * Wraps a payload of type T with customer, language, user id, request id, timestamp and security
 * key, all as strings passed through unchanged. Unlike RequestBean it has no device, store,
 * merchant or client type fields, but adds customer and language.
 */
package com.calvirio.boundtick.bean;

import java.io.Serializable;

/**
 * Serializing an instance with Java serialization fails unless the object held in data is itself
 * Serializable, because T carries no such bound.
 */
public class RequestWiseBean<T> implements Serializable{


    /**
     * customer : wise
     * language : zh
     * userId : null
     * requestId : dcf5d1bd20654fb6800dc6b01ea0298a
     * timestamp : 1547249190843
     * securityKey : <SECURITY_KEY>
     * data : {"defaultPageId":"qingrencai","pages":[{"id":"qingrencai","eslAreaList":[{"contentType":"IMAGE","left":0,"top":0,"width":128,"height":128,"alignment":"middle","interval":10,"spaceFun":"speed","spacePosition":"center","spacePositionDefinite":10,"singleLine":false,"reverse":false,"content":"/medias/export/2/2019-01-11/qingrencai.jpg","assets":"qingrencai.jpg","rotate":0,"priority":1},{"contentType":"TEXT","left":128,"top":64,"width":168,"height":64,"alignment":"top","interval":10,"spaceFun":"speed","spacePosition":"center","spacePositionDefinite":10,"singleLine":true,"reverse":false,"content":"一卡一档定制","color":"#000000","fontSize":28,"fontFamily":"huawencaiyun","bold":false,"italic":false,"backgroundColor":"#ffffff","textAlign":"center","linePadding":0,"priority":2},{"contentType":"QR_CODE","left":256,"top":0,"width":128,"height":128,"reverse":false,"backgroundColor":"#ffffff","content":"27A18250/AE21","cornerWidth":0.1,"cornerHeight":0.1,"level":"H","rotate":0,"priority":3}]}]}
     */

    private String customer;
    private String language;
    /**
     * No default is set, so userId is null until assigned.
     */
    private String userId;
    private String requestId;
    private String timestamp;
    private String securityKey;
    private T data;

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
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
     * T is erased at runtime, so reading this bean back from JSON needs its full parameterized
     * type.
     */
    public void setData(T data) {
        this.data = data;
    }
}
