/*
 * Pins the default time zone to GMT+8 around each test, so UTC server strings and local clock
 * times are a known eight hours apart. Expected instants are built with local().
 */
package com.evratix.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;

/** Server times (UTC) as list and detail screens show them in the device's zone. */
public class TimeUtilsTest {

    private TimeZone mDefault;

    @Before
    public void setUp() {
        mDefault = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
    }

    @After
    public void tearDown() {
        // Restores the zone so that later tests in the same JVM see the default again.
        TimeZone.setDefault(mDefault);
    }

    private static long local(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // month is 1-based here while Calendar's is 0-based; the clear() beforehand zeroes the
        // seconds and milliseconds.
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void friendlyFormsFollowTheDistanceFromNow() {
        long now = local(2024, 3, 10, 12, 0);
        assertEquals("刚刚", TimeUtils.friendly(now - 30_000, now, false));
        // A time up to a minute ahead of now also reads as "刚刚".
        assertEquals("刚刚", TimeUtils.friendly(now + 60_000, now, false));
        assertEquals("5分钟前", TimeUtils.friendly(now - 5 * 60_000, now, false));
        // Earlier the same day shows only the clock time; the day before adds "昨天".
        assertEquals("08:15", TimeUtils.friendly(local(2024, 3, 10, 8, 15), now, false));
        assertEquals("昨天 23:50", TimeUtils.friendly(local(2024, 3, 9, 23, 50), now, false));
        // Earlier in the same year shows the month and day, and the true flag appends the time; a
        // different year adds the year as well.
        assertEquals("03-01", TimeUtils.friendly(local(2024, 3, 1, 9, 0), now, false));
        assertEquals("03-01 09:00", TimeUtils.friendly(local(2024, 3, 1, 9, 0), now, true));
        assertEquals("2023-12-31", TimeUtils.friendly(local(2023, 12, 31, 9, 0), now, false));
        assertEquals("2023-12-31 09:00", TimeUtils.friendly(local(2023, 12, 31, 9, 0), now, true));
    }

    @Test
    public void serverTimesAreReadAsUtc() {
        // 2024-03-01 01:00 UTC is 09:00 in GMT+8.
        assertEquals(local(2024, 3, 1, 9, 0), TimeUtils.parseServerTime("2024-03-01 01:00:00"));
        // A record stamped on the device now reads back as just made.
        assertEquals("刚刚", TimeUtils.getTimeFriendlyNormal(TimeUtils.getCurrenZeroTimeStr()));
    }

    @Test
    public void unreadableTimesAreShownAsGiven() {
        // A string that cannot be parsed comes back unchanged, and null becomes an empty string.
        assertEquals("soon", TimeUtils.getTimeFriendlyNormal("soon"));
        assertEquals("", TimeUtils.getTimeFriendlyForDetail(null));
    }
}
