/*
 * Builds GradientDrawable backgrounds with a fill colour and corner radius, optionally with a
 * stroke. Each call returns a new drawable, so backgrounds built here are never shared between
 * views.
 */
package com.evratix.thinksnsplus.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Rounded-rectangle backgrounds built in code; radius and stroke width are in px.
 */
public class ShapeHelper {

    public static Drawable buildDrawable(int fillColor, int radius, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(radius);
        // setStroke takes the width before the colour, the reverse of this method's parameter
        // order.
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    public static Drawable buildSolidDrawable(int fillColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
