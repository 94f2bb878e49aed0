/*
 * Holds one priced item: a long id, title, summary, long price and a cover of type Avatar. The
 * price is a plain long, with no unit or range handling here. The cover is stored by reference and
 * stays null until set.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

import com.evratix.baseproject.base.Avatar;
import java.io.Serializable;

/**
 * A paid knowledge item.
 */
public class KownledgeBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String title;
    private String summary;
    private long price;
    private Avatar cover;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public Avatar getCover() {
        return cover;
    }

    public void setCover(Avatar cover) {
        this.cover = cover;
    }
}
