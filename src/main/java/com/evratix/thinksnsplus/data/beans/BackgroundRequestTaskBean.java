/*
 * A bean with no logic: all three fields start null and are set one at a time.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A request waiting in the background task queue: how to send it, to which path, and with what
 * parameters.
 */
public class BackgroundRequestTaskBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private BackgroundTaskRequestMethodConfig methodType;
    private String path;
    /**
     * Serializing the bean also writes this map, so every value must itself be Serializable or
     * writing fails with NotSerializableException.
     */
    private HashMap<String, Object> params;

    public BackgroundRequestTaskBean() {
    }

    public BackgroundTaskRequestMethodConfig getMethodType() {
        return methodType;
    }

    public void setMethodType(BackgroundTaskRequestMethodConfig methodType) {
        this.methodType = methodType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }
}
