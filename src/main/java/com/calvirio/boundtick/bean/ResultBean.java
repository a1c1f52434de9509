package com.calvirio.boundtick.bean;

/**
 * The platform's response envelope: responseCode "SUC" or "20000" means success.
 */
public class ResultBean<T> {
    private String responseCode;
    private String responseMsg;
    private T data;
    /** The key under which a list response names its items; null means "list". */
    private String dataKey;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getDataKey() {
        return dataKey;
    }
}
