/*
 * Holds one gift: an id, a name, a price as a nullable Integer and an Avatar used as its icon. Id,
 * name and price have getters and setters, but effect_icon has only a getter, so no method here
 * can set it and it stays null unless filled by other means.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.baseproject.base.Avatar;

import java.io.Serializable;

/**
 * A gift given as a reward: its name, price (in the site currency) and picture.
 */
public class GiftBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String name;
    private Integer price;
    private Avatar effect_icon;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Avatar getEffect_icon() {
        return effect_icon;
    }
}
