package com.evratix.common.utils;

import android.graphics.BitmapFactory;

/**
 * Image facts read without decoding the pixels.
 */
public class DrawableProvider {

    /**
     * The file's picture size (outWidth, outHeight) and mime type (outMimeType), read from its
     * header only. A missing or unreadable file leaves the sizes at -1.
     */
    public static BitmapFactory.Options getPicsWHByFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }
}
