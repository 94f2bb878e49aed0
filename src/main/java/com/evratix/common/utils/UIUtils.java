/*
 * Turns a drawable resource into one ready for TextView.setCompoundDrawables: the first overload
 * loads it and sizes its bounds, and the tinting overload builds on it. The window-height helper
 * reads the resources' display metrics.
 */
package com.evratix.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Window sizes and drawables for compound (text view side) use.
 */
public class UIUtils {

    /**
     * Height of the window's display area in pixels.
     */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The drawable with its bounds set to its intrinsic size, as setCompoundDrawables needs.
     */
    public static Drawable getCompoundDrawables(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            // Example: a 24×24 px icon gets bounds (0, 0, 24, 24). A drawable's bounds start
            // empty, so without this step the compound drawable would have no size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /**
     * As {@link #getCompoundDrawables(Context, int)}, tinted with the given colour (a colour value,
     * not a resource id). The tint is applied to a mutated copy, so other users of the same
     * resource keep their colour.
     */
    public static Drawable getCompoundDrawables(Context context, int resId, int color) {
        Drawable drawable = getCompoundDrawables(context, resId);
        if (drawable == null) {
            return null;
        }
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, color);
        // DrawableCompat.wrap may hand back a new wrapper object that lacks the sized bounds, so
        // they are copied from the original.
        tinted.setBounds(drawable.getBounds());
        return tinted;
    }
}
