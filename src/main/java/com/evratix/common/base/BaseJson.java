package com.evratix.common.base;

import java.io.Serializable;

/**
 * Envelope of the responses that wrap their payload: status, code, message and data.
 */
public class BaseJson<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean status;
    private int code;
    private String message;
    private T data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
