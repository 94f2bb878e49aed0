/*
 * Gathers what is needed to create or change an event: title, content, category id, area, address,
 * start and end times as text, and a cover id. Every field is an object type, so a field left
 * unset stays null instead of taking a default. The bean does not check that the start comes
 * before the end, or that any field is filled.
 */
package com.evratix.thinksnsplus.data.beans.activities;

import java.io.Serializable;

/**
 * The body of an event create or edit.
 */
public class PublishActivityRequestBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String content;
    private Long category_id;
    private String area;
    private String address;
    private String start_at;
    private String end_at;
    /**
     * A numeric Long rather than image data; null means no cover has been given.
     */
    private Long cover;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(Long category_id) {
        this.category_id = category_id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStart_at() {
        return start_at;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public String getEnd_at() {
        return end_at;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public Long getCover() {
        return cover;
    }

    public void setCover(Long cover) {
        this.cover = cover;
    }
}
