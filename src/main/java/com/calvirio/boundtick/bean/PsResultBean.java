package com.calvirio.boundtick.bean;

/**
 * The monitor service's response envelope: resultCode "1001" means success.
 */
public class PsResultBean<T> {
    private String resultCode;
    private T data;

    public String getResultCode() {
        return resultCode;
    }

    public T getData() {
        return data;
    }
}
