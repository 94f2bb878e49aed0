/*
 * Holds the two strings of an upload's answer, node and message, with nothing beyond get and set.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The answer to a file upload: node is the stored file's address for later requests.
 */
public class UploadTaskResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private String node;
    /**
     * Kept as received; this class gives it no meaning.
     */
    private String message;

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
