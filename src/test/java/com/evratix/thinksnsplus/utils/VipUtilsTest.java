/*
 * Tests VipUtils.checkIsMember: null or level-less beans fail, a level without expiry passes, and
 * a level with an expiry passes only while that date lies ahead.
 */
package com.evratix.thinksnsplus.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evratix.thinksnsplus.data.beans.vip.MineVipBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Member prices apply only to a VIP level that has not expired. */
@RunWith(RobolectricTestRunner.class)
public class VipUtilsTest {

    /**
     * Builds a bean with only level and expiry set, so each case changes just those two.
     */
    private static MineVipBean vip(String level, String expiredAt) {
        MineVipBean vip = new MineVipBean();
        vip.setLevel(level);
        vip.setExpired_at(expiredAt);
        return vip;
    }

    @Test
    public void aLevelCountsUntilItExpires() {
        assertFalse(VipUtils.checkIsMember(null));
        assertFalse(VipUtils.checkIsMember(vip(null, null)));
        assertTrue(VipUtils.checkIsMember(vip("low", null)));
        assertTrue(VipUtils.checkIsMember(vip("middle", "2999-01-01 00:00:00")));
        assertFalse(VipUtils.checkIsMember(vip("middle", "2000-01-01 00:00:00")));
        // An expiry that cannot be read as a date counts as not a member.
        assertFalse(VipUtils.checkIsMember(vip("middle", "next year")));
    }
}
