/*
 * Holds a category for dynamics as an id and a display name, both nullable. It is the entity
 * FeedTypeBeanDao stores, which builds instances through the two-argument constructor.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A category a dynamic can be filed under.
 */
public class FeedTypeBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;

    public FeedTypeBean() {
    }

    /**
     * Used when reading stored rows; either argument may be null.
     */
    public FeedTypeBean(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
