/*
 * Holds a shared item with five nullable strings: a source type, an id, a name, text content and
 * an image. The id is kept as text rather than a number, and no method checks or parses any field.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A shared item attached to a dynamic: what kind of source, its id and what to show of it.
 */
public class Letter implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;
    /**
     * A string, unlike the numeric ids of the other records here.
     */
    private String id;
    private String name;
    private String content;
    private String image;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
