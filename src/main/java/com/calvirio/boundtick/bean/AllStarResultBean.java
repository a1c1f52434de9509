package com.calvirio.boundtick.bean;

/**
 * The AllStar gateway's response envelope: success, with resultCode and message saying why not.
 */
public class AllStarResultBean<T> {
    private boolean success;
    private String resultCode;
    private String message;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
