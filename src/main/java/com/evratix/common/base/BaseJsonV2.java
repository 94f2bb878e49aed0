package com.evratix.common.base;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope of the v2 answers that carry a message list and an optional data payload.
 */
public class BaseJsonV2<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> message;
    private T data;
    private long id;

    public List<String> getMessage() {
        return message;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
