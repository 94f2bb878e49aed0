/*
 * Decides whether a user is a member from the VIP level and expiry the server sends, parsing the
 * expiry as UTC in the server time format.
 */
package com.evratix.thinksnsplus.utils;

import android.text.TextUtils;

import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.data.beans.vip.MineVipBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Membership (VIP) of a user.
 */
public class VipUtils {

    /**
     * A user is a member with a VIP level whose expiry time (server time) is still to come; a
     * level with no expiry never expires. An expiry that cannot be read does not count.
     */
    public static boolean checkIsMember(MineVipBean vip) {
        if (vip == null || TextUtils.isEmpty(vip.getLevel())) {
            return false;
        }
        if (TextUtils.isEmpty(vip.getExpired_at())) {
            return true;
        }
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe; UTC
        // is set so the server time is not read as device-local time.
        SimpleDateFormat format = new SimpleDateFormat(TimeUtils.SERVER_TIME_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(vip.getExpired_at()).getTime() > System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }
}
