/*
 * Turns dp and sp into pixels using the system display metrics, and reads the window height from a
 * Context.
 */
package com.evratix.thinksnsplus.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Unit conversions that need no Context (they use the system display metrics) and window sizes.
 */
public class CommonTools {

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10.3 px becomes 10, and 10.5 becomes 11.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
