/*
 * A serializable holder of a video's file path and cover image, with plain getters and setters.
 */
package com.zycx.shortvideo.media;

import java.io.Serializable;

/**
 * A recorded or picked video on the device: its file, cover and size.
 */
public class VideoInfo implements Serializable {

    /**
     * Fixed so that serialized objects stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private String path;
    private String cover;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
