/*
 * Holds one chat group's server data and has no logic of its own.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A chat group as the server describes it: its id (the chat group's id), name, picture and member
 * count.
 */
public class ChatGroupBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A String, unlike the Long ids in the circle beans.
     */
    private String id;
    private String name;
    private String group_face;
    /**
     * Reads 0 until set, which cannot be told apart from an empty group.
     */
    private int affiliations_count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroup_face() {
        return group_face;
    }

    public void setGroup_face(String group_face) {
        this.group_face = group_face;
    }

    public int getAffiliations_count() {
        return affiliations_count;
    }

    public void setAffiliations_count(int affiliations_count) {
        this.affiliations_count = affiliations_count;
    }
}
