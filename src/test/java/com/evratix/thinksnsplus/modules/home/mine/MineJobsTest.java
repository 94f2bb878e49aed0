/*
 * Covers the nameplate and badge pages, point-coupon top-up, VIP orders and the invite code. Each
 * screen is opened by open, which signs in and sets up the activity. The shared await and shows
 * helpers then poll until the expected text appears. Server-side effects are checked by reading
 * store rows through row by table and id. The payment branches depend on PayTask's test result,
 * which the After hook clears after every test, and on the WeChat result event posted on the event
 * bus.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import static com.evratix.thinksnsplus.Screens.await;
import static com.evratix.thinksnsplus.Screens.find;
import static com.evratix.thinksnsplus.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alipay.sdk.app.PayTask;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StubServerRule;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppConfigDataHandler;
import com.evratix.thinksnsplus.data.beans.BadgeBean;
import com.evratix.thinksnsplus.data.beans.NameplateBean;
import com.evratix.thinksnsplus.data.beans.WXPayResult;
import com.evratix.thinksnsplus.modules.home.mine.invite.filinvitecode.FillInviteCodeActivity;
import com.evratix.thinksnsplus.modules.home.mine.nameplate.MineNameplateContainerActivity;
import com.evratix.thinksnsplus.modules.home.mine.nameplate.list.badge.BadgeListFragment;
import com.evratix.thinksnsplus.modules.home.mine.nameplate.list.container.NameplateContainerFragment;
import com.evratix.thinksnsplus.modules.home.mine.nameplate.list.nameplate.NameplateListFragment;
import com.evratix.thinksnsplus.modules.home.mine.pointcoupon.MinePointCouponActivity;
import com.evratix.thinksnsplus.modules.home.mine.pointcoupon.MinePointCouponFragment;
import com.evratix.thinksnsplus.modules.home.mine.vip.VipActivity;
import com.evratix.thinksnsplus.stubserver.StubServer;
import com.evratix.thinksnsplus.stubserver.StubStore;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;

import java.util.List;
import java.util.Map;

/** The "mine" screens opened as an Intent starts them, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MineJobsTest {

    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule();

    @After
    public void unpaid() { // Alipay's stand-in answers "cancelled" again
        PayTask.setTestResult(null);
    }

    @Test
    public void nameplatesShowCountsAndOnlyOneIsWorn() throws Exception {
        // Both tab titles must show their counts: one plate worn out of two owned.
        MineNameplateContainerActivity a = open(MineNameplateContainerActivity.class);
        await(() -> shows(a, "已佩戴（1）") && shows(a, "我的铭牌（2）"));
        // The child list holding two plates is chosen by its size, so the pick does not depend on
        // fragment order.
        NameplateListFragment grid = (NameplateListFragment) page(a, 1).getChildFragmentManager().getFragments().stream()
                .filter(f -> ((NameplateListFragment) f).getListDatas().size() == 2).findFirst().get();
        // taskeNamePlate needs the presenter, which is only set once the fragment has initialised.
        await(() -> grid.mNameplateListPresenter != null);
        List<NameplateBean> plates = grid.getListDatas();
        // Wearing a second plate while one is already worn is refused with a warning.
        grid.taskeNamePlate(plates.get(1), 1);
        await(() -> shows(a, "不要贪心哦!"));
        // Tapping the worn plate takes it off: the title count drops to zero, store row 1 loses
        // is_wear and the local bean follows.
        grid.taskeNamePlate(plates.get(0), 0);
        await(() -> shows(a, "已佩戴（0）"));
        assertFalse(row("user_nameplates", 1).get("is_wear").getAsBoolean());
        assertFalse(plates.get(0).isIs_wear());
        // With nothing worn, plate 1 can be put on and store row 2 records it.
        grid.taskeNamePlate(plates.get(1), 1);
        await(() -> plates.get(1).isIs_wear());
        assertTrue(row("user_nameplates", 2).get("is_wear").getAsBoolean());
    }

    @Test
    public void badgeTabsListTheUsersBadges() throws Exception {
        MineNameplateContainerActivity a = open(MineNameplateContainerActivity.class);
        // Type 2 is the badge page; both of its child lists must have data before they are
        // checked.
        Fragment badges = page(a, 2);
        await(() -> badges.getChildFragmentManager().getFragments().stream()
                .filter(f -> ((BadgeListFragment) f).getListDatas().size() > 0).count() == 2);
        for (Fragment f : badges.getChildFragmentManager().getFragments()) {
            List<BadgeBean> list = ((BadgeListFragment) f).getListDatas();
            // The selected list holds one badge and the other list two; both start with the same
            // worn badge.
            assertEquals(((BadgeListFragment) f).getType() == BadgeListFragment.TYPE_SELECTED ? 1 : 2, list.size());
            assertEquals("新人徽章", list.get(0).getName());
            assertTrue(list.get(0).isIs_wear());
        }
    }

    @Test
    public void pointCouponAmountsAndPayBranches() throws Exception {
        SERVER.signIn();
        // Amounts render from the currency config, so it must be loaded before the page opens.
        await(() -> AppConfigDataHandler.getInstance().getSystemConfigBean().getCurrency() != null);
        MinePointCouponActivity a = open(MinePointCouponActivity.class);
        MinePointCouponFragment f = a.getContanierFragment();
        EditText input = a.findViewById(R.id.et_input);
        View sure = a.findViewById(R.id.bt_sure);
        await(() -> shows(a, "300"));
        // A preset amount sets the money exactly.
        find(a.getWindow().getDecorView(), "5.00").performClick();
        assertEquals(5.0, f.getMoney(), 0);
        input.setText("12.5");
        assertEquals(12.5, f.getMoney(), 0);
        assertTrue(sure.isEnabled());
        // Empty input disables the confirm button; non-numeric text and a lone dot are cleared by
        // the field, the money falls to 0 and the button stays disabled until a valid amount
        // returns.
        input.setText("");
        assertFalse(sure.isEnabled());
        input.setText("abc");
        assertEquals("", input.getText().toString());
        assertEquals(0, f.getMoney(), 0);
        assertFalse(sure.isEnabled());
        input.setText("."); // a partial number is cleared, and the field keeps working
        assertEquals("", input.getText().toString());
        input.setText("7.5");
        assertEquals(7.5, f.getMoney(), 0);
        assertTrue(sure.isEnabled());

        // Alipay with no test result: the cancel text shows and order 1 is left unpaid.
        a.findViewById(R.id.layout_alipay).performClick();
        find(a.getWindow().getDecorView(), "1.00").performClick();
        sure.performClick();
        await(() -> shows(a, "用户取消"));
        assertEquals("unpaid", StubStore.str(row("point_coupon_orders", 1), "status"));

        // With this result set, order 2 is marked paid and the balance shows 400.
        PayTask.setTestResult(Map.of("resultStatus", "9000", "memo", "", "result", "{\"out_trade_no\":\"PC2\"}"));
        Thread.sleep(1100);
        sure.performClick();
        await(() -> shows(a, "400"));
        assertEquals("paid", StubStore.str(row("point_coupon_orders", 2), "status"));

        // For WeChat, the test waits until order 3 exists and the button is enabled again; posting
        // a result with code -2 on the event_wx_pay_result tag then shows the cancel text.
        a.findViewById(R.id.layout_wechat).performClick();
        Thread.sleep(1100);
        sure.performClick();
        await(() -> row("point_coupon_orders", 3) != null && sure.isEnabled());
        WXPayResult cancelled = new WXPayResult();
        cancelled.setCode(-2); // what WeChat answers when the user backs out
        EventBus.getDefault().post(cancelled, "event_wx_pay_result");
        await(() -> shows(a, "已取消充值"));
    }

    @Test
    public void vipConfigUnpaidOrderAndUpgradeOnlyWhenPaid() throws Exception {
        // The config line shows the first level and its price once loaded.
        VipActivity a = open(VipActivity.class);
        await(() -> shows(a, "初级会员  10.00"));
        // The Alipay payment is cancelled and vip order 1 stays unpaid, so the upgrade is refused
        // and the member stays junior.
        a.findViewById(R.id.bt_alipay).performClick();
        await(() -> shows(a, "用户取消"));
        assertEquals("unpaid", StubStore.str(row("vip_orders", 1), "status"));
        a.findViewById(R.id.bt_upgrade).performClick();
        await(() -> shows(a, "请先支付该等级会员费用"));
        assertEquals("junior", StubStore.str(row("vip_members", 1), "level"));
        // A paid middle-level order inserted straight into the store lets the next upgrade
        // succeed; a third tap is refused because that level is already held.
        SERVER.server.store.insert("vip_orders", StubServer.obj("user_id", 1, "level", "middle", "status", "paid"));
        a.findViewById(R.id.bt_upgrade).performClick();
        await(() -> shows(a, "会员已升级"));
        assertEquals("middle", StubStore.str(row("vip_members", 1), "level"));
        a.findViewById(R.id.bt_upgrade).performClick();
        await(() -> shows(a, "已是该等级会员"));
    }

    @Test
    public void inviteCodeIsRequiredThenMarksTheUserInvited() throws Exception {
        // Signs in as user 2 so the invite code is filled for that account.
        SERVER.signIn("13800000002", "stub-pass-2");
        FillInviteCodeActivity a = Robolectric.buildActivity(FillInviteCodeActivity.class).setup().get();
        // Submitting with no code shows the required-code warning.
        a.findViewById(R.id.bt_sure).performClick();
        await(() -> shows(a, "请输入邀请码"));
        ((EditText) a.findViewById(R.id.et_invite_code)).setText("MING01");
        a.findViewById(R.id.bt_sure).performClick();
        await(() -> shows(a, "邀请码填写成功"));
        // The code links user 2 to inviter 1 both in the store and in the cached login.
        assertEquals(1, StubStore.num(row("users", 2), "inviter"));
        assertEquals(1, AppApplication.getmCurrentLoginAuth().getUser().getInviter());
    }

    /**
     * Signs in before setup so the activity's first requests carry the signed-in user.
     */
    private static <T extends Activity> T open(Class<T> type) {
        SERVER.signIn();
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Waits for the container's two tab fragments and returns the one whose type matches; this
     * test uses 1 for nameplates and 2 for badges.
     */
    private static Fragment page(MineNameplateContainerActivity a, int type) throws Exception {
        Fragment host = a.getContanierFragment();
        await(() -> host.getChildFragmentManager().getFragments().size() == 2);
        return host.getChildFragmentManager().getFragments().stream().filter(f -> ((NameplateContainerFragment) f).getType() == type).findFirst().get();
    }

    /**
     * Returns the store row for the table and id, or null when it is absent, which the check for
     * order 3 relies on.
     */
    private static JsonObject row(String table, long id) {
        return SERVER.server.store.get(table, id);
    }
}
