/*
 * Mutable holder for one share's title, text, link and picture, filled through the four-argument
 * constructor or the setters; any field may be left null. The bitmap is kept by reference, so
 * recycling it elsewhere affects this content.
 */
package com.evratix.baseproject.impl.share;

import android.graphics.Bitmap;

/**
 * What one share sends: a title, a line of text, the link it opens and a picture.
 */
public class ShareContent {

    private String title;
    private String content;
    private String url;
    private Bitmap bitmap;

    public ShareContent() {
    }

    public ShareContent(String title, String content, String url, Bitmap bitmap) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.bitmap = bitmap;
    }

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
