/*
 * Plain holder for the server's reply to a report: message text and a Long id, both null until
 * set.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The answer to a report.
 */
public class ReportResultBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String message;
    private Long id;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
