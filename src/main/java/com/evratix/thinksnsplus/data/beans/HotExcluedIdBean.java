/*
 * Holds a dynamic's id and a creation time as a long, and is the entity HotExcluedIdBeanDao stores
 * with id as the key. Because created_at is a primitive, a fresh object has 0 there rather than
 * null.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A dynamic already shown in the hot list, so a refresh can ask the server to leave it out.
 */
public class HotExcluedIdBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private long created_at;

    public HotExcluedIdBean() {
    }

    /**
     * Used when reading rows; only id may be null.
     */
    public HotExcluedIdBean(Long id, long created_at) {
        this.id = id;
        this.created_at = created_at;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
