/*
 * Holds three nullable strings for an image advert, with plain getters and setters; it implements
 * Serializable only, with no Parcelable support.
 */
package com.evratix.baseproject.base;

import java.io.Serializable;

/**
 * Payload of an "image" advert: the picture (or an inline base64 copy of it) and the link it opens.
 */
public class ImageAdvert implements Serializable {

    private static final long serialVersionUID = 1L;

    private String image;
    private String link;
    /**
     * Nothing here ties it to image; either, both or neither may be set.
     */
    private String base64Image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getBase64Image() {
        return base64Image;
    }

    public void setBase64Image(String base64Image) {
        this.base64Image = base64Image;
    }
}
