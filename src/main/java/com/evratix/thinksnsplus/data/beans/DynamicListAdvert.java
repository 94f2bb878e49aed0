/*
 * Carries an advert's display data for a list row: a sender avatar and name, body text, an image,
 * a time and a link. All six are unparsed strings with plain getters and setters, so any of them
 * may be null and no format is checked.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * Payload of an advert shown as a list item: who it seems to come from, its text and link.
 */
public class DynamicListAdvert implements Serializable {

    private static final long serialVersionUID = 1L;

    private String avatar;
    private String name;
    private String content;
    private String image;
    /**
     * Stored as text as given, not parsed into a date here.
     */
    private String time;
    /**
     * Kept as a raw string; no check is made that it is a well-formed address.
     */
    private String link;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
