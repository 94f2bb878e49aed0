/*
 * Robolectric tests that drive the wallet screens (coins page, points recharge, withdrawal, points
 * detail) against one stub server, checking both what the screens show and what the stub store
 * records. Each test opens its activity through open(), which signs in and runs the full
 * lifecycle, then uses await for the results of asynchronous loads. balance() reads user 1's
 * currency sum straight from the store, so the screens can be compared with server state. The stub
 * server is a static class rule shared by every test here, so tests read the balance before acting
 * and assert relative to it rather than assuming a starting value.
 */
package com.evratix.thinksnsplus.modules.wallet;

import static com.evratix.thinksnsplus.Screens.await;
import static com.evratix.thinksnsplus.Screens.find;
import static com.evratix.thinksnsplus.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StubServerRule;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppConfigDataHandler;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.modules.register.ruletext.RuleTextActivity;
import com.evratix.thinksnsplus.modules.shop.goods.home.score.GoodsScoreHomeActivity;
import com.evratix.thinksnsplus.modules.shop.goods.list.exchange.ExchangeGoodsListFragment;
import com.evratix.thinksnsplus.modules.shop.goods.order.GoodsOrderActivity;
import com.evratix.thinksnsplus.modules.wallet.coins.MineCoinsActivity;
import com.evratix.thinksnsplus.modules.wallet.coins.v2.CoinsFragment;
import com.evratix.thinksnsplus.modules.wallet.integration.detail.IntegrationDetailListActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeFragment;
import com.evratix.thinksnsplus.modules.wallet.integration.withdrawal.IntegrationWithdrawalsActivity;
import com.evratix.thinksnsplus.modules.wallet.recharge.RechargeActivity;
import com.evratix.thinksnsplus.stubserver.StubServer;
import com.evratix.thinksnsplus.stubserver.StubStore;
import com.evratix.thinksnsplus.utils.ShopUtils;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** The wallet screens opened as an Intent starts them, against the stub server (user 1). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class WalletJobsTest {

    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule();

    /**
     * Runs after every test so that the pay result set in pointsRechargeAmountsAndPayBranches does
     * not carry over into the next test.
     */
    @After
    public void unpaid() {
        PayTask.setTestResult(null);
    }

    @Test
    public void coinsPageShowsBalanceHoldsExchangeListAndRefreshes() throws Exception {
        MineCoinsActivity a = open(MineCoinsActivity.class);
        CoinsFragment f = a.getContanierFragment();
        TextView coins = a.findViewById(R.id.tv_coins);
        // The balance arrives asynchronously, so the test waits until the shown text equals the
        // store's sum.
        await(() -> coins.getText().toString().equals(String.valueOf(balance())));
        assertTrue(f.getChildFragmentManager().findFragmentById(R.id.fl_container) instanceof ExchangeGoodsListFragment);
        // Raises the stored sum by 7, so the refresh below passes only if it fetches the new
        // value; later balance() calls already return the raised sum.
        SERVER.server.store.update("users", 1, StubServer.obj("currency", StubServer.obj("sum", balance() + 7)));
        View refresh = a.findViewById(R.id.iv_refresh);
        refresh.performClick();
        // The refresh button stays disabled while its request runs; the await below needs it
        // re-enabled and showing the new sum.
        assertFalse(refresh.isEnabled());
        await(() -> refresh.isEnabled() && coins.getText().toString().equals(String.valueOf(balance())));
        // getNextStartedActivity takes started intents off in order, so each click is checked
        // against only the launch it caused.
        a.findViewById(R.id.tv_recharge).performClick();
        assertEquals(IntegrationRechargeActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.tv_toolbar_right).performClick();
        assertEquals(IntegrationDetailListActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.tv_toolbar_right_left).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.ll_coins).performClick();
        assertEquals(GoodsScoreHomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        ExchangeGoodsListFragment list = (ExchangeGoodsListFragment) f.getChildFragmentManager().findFragmentById(R.id.fl_container);
        RecyclerView goods = list.getView().findViewById(R.id.swipe_target);
        await(() -> !list.getListDatas().isEmpty());
        // Measuring and laying out the list at 480 by 2000 makes it bind view holders; without
        // this, findViewHolderForAdapterPosition has nothing to return.
        goods.measure(0, 0);
        goods.layout(0, 0, 480, 2000);
        // Steps past goods for which checkGoodsConditionShow is true, stopping at the first one
        // with no conditions to show; that is the item clicked below.
        int free = 0;
        while (ShopUtils.checkGoodsConditionShow(list.getListDatas().get(free))) {
            free++;
        }
        goods.findViewHolderForAdapterPosition(free).itemView.performClick();
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order screen gets the clicked goods as the "goods_data" parcelable, matched by id.
        assertEquals(list.getListDatas().get(free).getId(), ((GoodsBean) order.getParcelableExtra("goods_data")).getId());
    }

    @Test
    public void pointsRechargeAmountsAndPayBranches() throws Exception {
        // The recharge screen is opened only after the system config's currency section has
        // loaded.
        SERVER.signIn();
        await(() -> AppConfigDataHandler.getInstance().getSystemConfigBean().getCurrency() != null);
        IntegrationRechargeActivity a = open(IntegrationRechargeActivity.class);
        IntegrationRechargeFragment f = a.getContanierFragment();
        EditText input = a.findViewById(R.id.et_input);
        View sure = a.findViewById(R.id.bt_sure);
        await(() -> shows(a, "5.00"));
        find(a.getWindow().getDecorView(), "5.00").performClick();
        // getAmount works in fen: the "5.00" preset gives 500, typing "12.5" gives 1250, and empty
        // input gives 0 with the confirm button disabled.
        assertEquals(500, f.getAmount());
        input.setText("12.5");
        assertEquals(1250, f.getAmount());
        input.setText("");
        assertEquals(0, f.getAmount());
        assertFalse(sure.isEnabled());

        // Without a pay test result, the Alipay attempt ends with the cancel message, re-enables
        // the button, leaves the new 500 order unpaid and the balance unchanged.
        long before = balance();
        a.findViewById(R.id.ll_alipay).performClick();
        assertTrue(a.findViewById(R.id.ck_alipay).isSelected());
        find(a.getWindow().getDecorView(), "5.00").performClick();
        sure.performClick();
        await(() -> shows(a, "用户取消") && sure.isEnabled());
        StubStore store = SERVER.server.store;
        assertEquals("unpaid", StubStore.str(store.first("currency_orders", "amount", 500L), "status"));
        assertEquals(before, balance());

        // Assumes the store numbers rows one after another, so the next order gets the unpaid
        // order's id plus one; for example, unpaid id 4 means the result names "CUR5", the order
        // the second click creates.
        long next = StubStore.num(store.first("currency_orders", "amount", 500L), "id") + 1;
        // The result given here takes the paid branch: the order with id next is marked paid and
        // the shown and stored balances rise by 500.
        PayTask.setTestResult(Map.of("resultStatus", "9000", "memo", "", "result", "{\"out_trade_no\":\"CUR" + next + "\"}"));
        sure.performClick();
        await(() -> shows(a, "我的积分：" + (before + 500)));
        assertEquals("paid", StubStore.str(store.get("currency_orders", next), "status"));
        assertEquals(before + 500, balance());
    }

    @Test
    public void withdrawalChecksTheBalanceAndLowersIt() throws Exception {
        IntegrationWithdrawalsActivity a = open(IntegrationWithdrawalsActivity.class);
        EditText input = a.findViewById(R.id.et_input);
        View sure = a.findViewById(R.id.bt_sure);
        long before = balance();
        // One point more than the balance disables confirm and shows the second input tip; empty
        // input also disables it.
        input.setText(String.valueOf(before + 1));
        assertFalse(sure.isEnabled());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_input_tip2).getVisibility());
        input.setText("");
        assertFalse(sure.isEnabled());
        input.setText("200");
        // 200 points is shown as 2.00 yuan available.
        assertTrue(shows(a, "可得 2.00 元"));
        sure.performClick();
        await(() -> shows(a, "提取申请已提交"));
        assertEquals(before - 200, balance());
        assertTrue(shows(a, String.valueOf(before - 200)));
        // The withdrawal is recorded as an order of 200 with type -1, and the balance falls by
        // 200.
        assertEquals(-1, StubStore.num(SERVER.server.store.first("currency_orders", "amount", 200L), "type"));
    }

    @Test
    public void pointsDetailListsPaidAndWithdrawnRecords() throws Exception {
        StubStore store = SERVER.server.store;
        // Three rows for user 1: a paid recharge of 42, an unpaid recharge of 43 and a withdrawal
        // of 44; the list shows +42 and -44 but never the unpaid +43.
        store.insert("currency_orders", StubServer.obj("user_id", 1, "title", "积分充值", "type", 1, "amount", 42, "status", "paid"));
        store.insert("currency_orders", StubServer.obj("user_id", 1, "title", "积分充值", "type", 1, "amount", 43, "status", "unpaid"));
        store.insert("currency_orders", StubServer.obj("user_id", 1, "title", "积分提取", "type", -1, "amount", 44, "status", "done"));
        IntegrationDetailListActivity a = open(IntegrationDetailListActivity.class);
        await(() -> shows(a, "+42") && shows(a, "-44"));
        assertFalse(shows(a, "+43"));
        a.findViewById(R.id.tv_rule).performClick();
        assertEquals(RuleTextActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    private static long balance() {
        // Reads sum from the "currency" object of user row 1 in the store.
        return StubStore.num(SERVER.server.store.get("users", 1L).getAsJsonObject("currency"), "sum");
    }

    /**
     * Signs in before building, so the activity's requests run as user 1; setup() takes it through
     * create, start and resume.
     */
    private static <T extends Activity> T open(Class<T> type) {
        SERVER.signIn();
        return Robolectric.buildActivity(type).setup().get();
    }
}
