/*
 * Holds two float dimensions, width and height, both 0 until given, and returns them unchanged
 * through their getters.
 */
package com.evratix.thinksnsplus.data.beans.eidtor;

import java.io.Serializable;

/**
 * The rendered document's size, in dp, as the editor page reports it.
 */
public class EditorSizeBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private float width;
    private float height;

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
