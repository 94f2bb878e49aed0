/*
 * Serializable holder for one picked picture: its path, mime type, pixel size, toll settings and
 * upload node. Being Serializable it can travel in bundles and intents; the picker code fills only
 * imgUrl, so the other fields keep their defaults of null or 0 until their setters are called.
 */
package com.evratix.baseproject.impl.photoselector;

import java.io.Serializable;

/**
 * A picture picked on the device, kept with a dynamic draft until it is uploaded.
 */
public class ImageBean implements Serializable {

    /**
     * A fixed serialVersionUID lets serialized instances still be read back after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    private String imgUrl;
    private String imgMimeType;
    /**
     * Width and height stay 0 until set; the picker path never fills them.
     */
    private int width;
    private int height;
    /** The picture's own toll (see PictureTollFragment): "read" or "download", or null when free. */
    private String tollType;
    private long tollMoney;
    /** The uploaded file's node (UploadTaskResult), by which the dynamic names it; null until uploaded. */
    private String node;

    public ImageBean() {
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgMimeType() {
        return imgMimeType;
    }

    public void setImgMimeType(String imgMimeType) {
        this.imgMimeType = imgMimeType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getTollType() {
        return tollType;
    }

    public void setTollType(String tollType) {
        this.tollType = tollType;
    }

    public long getTollMoney() {
        return tollMoney;
    }

    public void setTollMoney(long tollMoney) {
        this.tollMoney = tollMoney;
    }

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }
}
