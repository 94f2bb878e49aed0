package com.evratix.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value strings kept in the app's one preferences file.
 */
public class SharePreferenceUtils {

    private static final String PREFERENCE_NAME = "ts_share_preference";

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * The saved value, or null when nothing was saved under the key.
     */
    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }
}
