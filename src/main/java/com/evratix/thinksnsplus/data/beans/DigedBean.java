/*
 * Entity for one like notice, stored by DigedBeanDao in the DIGED_BEAN table. The DAO builds it
 * with the six-argument constructor when reading rows and uses the setters when refreshing an
 * existing object. The fields are object types, so an absent value is stored and read back as
 * null.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A notice that a user liked something of the current user.
 */
public class DigedBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until inserted, then filled with the row id that SQLite assigned.
     */
    private Long id;
    private Long user_id;
    private Long target_user;
    /**
     * likeable_type and likeable_id are kept exactly as given; nothing here checks that they
     * belong together.
     */
    private String likeable_type;
    private Long likeable_id;
    private String created_at;

    public DigedBean() {
    }

    /**
     * Parameter order equals the column order the DAO reads by position, so reordering would put
     * cursor values into the wrong fields.
     */
    public DigedBean(Long id, Long user_id, Long target_user, String likeable_type, Long likeable_id, String created_at) {
        this.id = id;
        this.user_id = user_id;
        this.target_user = target_user;
        this.likeable_type = likeable_type;
        this.likeable_id = likeable_id;
        this.created_at = created_at;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public Long getTarget_user() {
        return target_user;
    }

    public void setTarget_user(Long target_user) {
        this.target_user = target_user;
    }

    public String getLikeable_type() {
        return likeable_type;
    }

    public void setLikeable_type(String likeable_type) {
        this.likeable_type = likeable_type;
    }

    public Long getLikeable_id() {
        return likeable_id;
    }

    public void setLikeable_id(Long likeable_id) {
        this.likeable_id = likeable_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
