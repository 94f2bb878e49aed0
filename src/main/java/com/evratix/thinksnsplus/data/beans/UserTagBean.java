/*
 * Holds one profile tag: a nullable numeric key, its name and the category it belongs to, with
 * nothing beyond get and set.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A tag a user can carry on the profile.
 */
public class UserTagBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so null means no key yet.
     */
    private Long id;
    private String name;
    /**
     * A primitive long, so it is 0, not null, when never set.
     */
    private long tag_category_id;

    public UserTagBean() {
    }

    /**
     * Takes the three values in field order.
     */
    public UserTagBean(Long id, String name, long tag_category_id) {
        this.id = id;
        this.name = name;
        this.tag_category_id = tag_category_id;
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

    public long getTag_category_id() {
        return tag_category_id;
    }

    public void setTag_category_id(long tag_category_id) {
        this.tag_category_id = tag_category_id;
    }
}
