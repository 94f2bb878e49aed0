/*
 * Robolectric tests that open the mall's screens, the search, the brand picker, orders and the
 * cart the way an Intent starts them, as user 1 against a shared stub server. Tests run in name
 * order, and several change rows in the shared store, such as balances, brands, addresses and cart
 * lines; some restore those rows in finally blocks, while others leave the rows for later tests to
 * see. Every check waits through await, either on screen text via shows or on store rows, because
 * the screens load and post asynchronously. The helpers keep the steps uniform: open signs in as
 * user 1, order and cartOrder wait for the address text, click lets the looper and real time run,
 * row climbs to the list row, and assertPop checks that a refused buy writes no order.
 */
package com.evratix.thinksnsplus.modules.shop;

import static com.evratix.thinksnsplus.Screens.await;
import static com.evratix.thinksnsplus.Screens.find;
import static com.evratix.thinksnsplus.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.StubServerRule;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.shop.BrandBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean;
import com.evratix.thinksnsplus.modules.circle.create.CreateCircleActivity;
import com.evratix.thinksnsplus.modules.home.mine.invite.InvitePicActivity;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;
import com.evratix.thinksnsplus.modules.shop.goods.home.GoodsHomeFragment;
import com.evratix.thinksnsplus.modules.shop.goods.home.score.GoodsScoreHomeActivity;
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListFragment;
import com.evratix.thinksnsplus.modules.shop.goods.order.GoodsOrderActivity;
import com.evratix.thinksnsplus.modules.shop.goods.order.detail.OrderDetailActivity;
import com.evratix.thinksnsplus.modules.shop.goods.paied.MineOrderContainerActivity;
import com.evratix.thinksnsplus.modules.shop.goods.search.SearchGoodsContainerActivity;
import com.evratix.thinksnsplus.modules.shop.goods.send.brand_list.GoodsBrandListActivity;
import com.evratix.thinksnsplus.modules.shop.shopping_cart.ShoppingCartActivity;
import com.evratix.thinksnsplus.modules.shop.shopping_cart.order.ShoppingCartOrderActivity;
import com.evratix.thinksnsplus.stubserver.StubServer;
import com.evratix.thinksnsplus.widget.popwindow.MerchantInfoTipPopWindow;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The mall's screens opened as an Intent starts them, against the stub server (user 1). */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(application = AppApplication.class)
public class ShopJobsTest {

    /**
     * Shared by every test as a class rule; tests assert on its store rows as well as on the
     * screens.
     */
    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule();

    /** Mall tabs, categories, brands (sub-tab kept, its indicator too), the brand picker's answer, the advert. */
    @Test
    public void mallHomeSwitchesMallCategoryAndBrand() throws Exception {
        // Signs in as user 1 before the fragment makes its first requests.
        SERVER.signIn();
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GoodsHomeFragment home = GoodsHomeFragment.Companion.newInstance(true);
        // commitNow attaches the fragment synchronously, so its views exist before the first wait.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Titles compare as the list's toString, so both content and order must match.
        await(() -> titles(home).equals("[电子书阅读器, 蓝牙耳机]") && shows(a, "数码"));
        // The tab is searched for inside the sub-title view only, so other text on the screen with
        // the same words is not tapped.
        click(find(a.findViewById(R.id.tsv_sub_title), "点券商城"));
        await(() -> titles(home).equals("[书签套装, 精装笔记本]"));
        // Choosing this category in the points mall leaves an empty goods list.
        click(row(find(a, "数码")));
        await(() -> titles(home).equals("[]"));
        // The brand tab hides the category list but keeps category 2 as the current one, which the
        // asserts below check.
        click(a.findViewById(R.id.tv_home_tab_brand));
        await(() -> titles(home).equals("[书签套装]"));
        assertEquals(View.GONE, a.findViewById(R.id.rv_goods_home_classify).getVisibility());
        assertEquals(Long.valueOf(2), home.getCurrenCategoryId());
        // A picker result for brand 2 is delivered straight to the fragment with request code
        // 1021, without opening the picker.
        home.onActivityResult(1021, Activity.RESULT_OK, new Intent().putExtra("bundle_edit_goods_brand_data", (android.os.Parcelable) new BrandBean(2, "纸间")));
        await(() -> titles(home).equals("[精装笔记本]") && shows(a, "纸间"));
        click(a.findViewById(R.id.tv_home_tab_classify));
        await(() -> titles(home).equals("[]") && a.findViewById(R.id.rv_goods_home_brand).getVisibility() == View.GONE);
        // After switching back to categories, the points-mall tab keeps its text color 0xFF333333,
        // an opaque dark grey.
        assertEquals(0xFF333333, ((TextView) find(a.findViewById(R.id.tsv_sub_title), "点券商城")).getCurrentTextColor());
        // Tapping the header image starts goods detail.
        click(a.findViewById(R.id.iv_goods_home_header_bg));
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** The floating category bar shows once the header's categories scroll away; a brand picked from the full list takes the one brand's place. */
    @Test
    public void mallHomeFloatsCategoriesAndTakesAPickedBrand() throws Exception {
        SERVER.signIn();
        // Brands 2 and 3 are saved and then removed so that only one brand is listed; finally puts
        // the saved objects back for later tests.
        JsonObject paper = SERVER.server.store.get("commodity_brands", 2L), ink = SERVER.server.store.get("commodity_brands", 3L);
        SERVER.server.store.delete("commodity_brands", 2L);
        SERVER.server.store.delete("commodity_brands", 3L);
        try {
            AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            GoodsHomeFragment home = GoodsHomeFragment.Companion.newInstance(true);
            a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            await(() -> titles(home).equals("[电子书阅读器, 蓝牙耳机]") && shows(a, "数码"));
            click(find(a.findViewById(R.id.tsv_sub_title), "点券商城"));
            await(() -> titles(home).equals("[书签套装, 精装笔记本]") && ((RecyclerView) a.findViewById(R.id.rv_goods_home_brand)).getAdapter().getItemCount() == 1);
            ((RecyclerView) a.findViewById(R.id.swipe_target)).scrollBy(0, 2000);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, a.findViewById(R.id.fl_categories).getVisibility());
            // The picked brand arrives before the brand tab is opened, so the tab shows it in
            // place of the single listed brand.
            home.onActivityResult(1021, Activity.RESULT_OK, new Intent().putExtra("bundle_edit_goods_brand_data", (android.os.Parcelable) new BrandBean(2, "纸间")));
            click(a.findViewById(R.id.tv_home_tab_brand));
            await(() -> titles(home).equals("[精装笔记本]") && shows(a, "纸间"));
        } finally {
            SERVER.server.store.insert("commodity_brands", paper);
            SERVER.server.store.insert("commodity_brands", ink);
        }
    }

    /** The points mall lists only points goods. */
    @Test
    public void scoreMallListsPointsGoods() throws Exception {
        // open signs in as user 1 before building the activity.
        Activity a = open(GoodsScoreHomeActivity.class, new Intent());
        await(() -> shows(a, "蓝牙耳机") && shows(a, "电子书阅读器"));
        assertFalse(shows(a, "精装笔记本"));
    }

    /** Search by keyword; the buy-condition button routes to the first condition's screen. */
    @Test
    public void goodsSearchAndConditionRouting() throws Exception {
        SearchGoodsContainerActivity a = open(SearchGoodsContainerActivity.class, new Intent());
        EditText input = a.findViewById(R.id.et_search);
        input.setText("笔记");
        // The search action on the keyboard's editor runs the search, as pressing the key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> shows(a, "精装笔记本") && !shows(a, "蓝牙耳机"));
        GoodsListFragment list = (GoodsListFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_search_result);
        // The first key of buy_conditions decides the route: invite_users leads to the invite
        // screen even though topics is also set.
        list.onDoConditionClicked(new ImageView(a), goods("{\"buy_conditions\":{\"invite_users\":1,\"topics\":1}}"));
        assertEquals(InvitePicActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // checkin first routes to the home screen with tab 2 chosen.
        list.onDoConditionClicked(new ImageView(a), goods("{\"buy_conditions\":{\"checkin\":1,\"comments\":1}}"));
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals("com.evratix.thinksnsplus.modules.home.HomeActivity", home.getComponent().getClassName());
        assertEquals(2, home.getIntExtra("choose_home_tab", -1));
        list.onDoConditionClicked(new ImageView(a), goods("{\"buy_conditions\":{\"topics\":1}}"));
        // This launch is checked through peek, which leaves it for the assert below, because it is
        // started later than the other two.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(CreateCircleActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** The brand picker searches by keyword and answers with the brand tapped. */
    @Test
    public void brandPickerSearchesAndAnswers() throws Exception {
        GoodsBrandListActivity a = open(GoodsBrandListActivity.class, new Intent());
        await(() -> shows(a, "声悦") && shows(a, "墨阅"));
        ((EditText) a.findViewById(R.id.et_search)).setText("纸");
        await(() -> shows(a, "纸间") && !shows(a, "声悦"));
        // Tapping a row answers with RESULT_OK and the brand as a parcelable extra.
        click(row(find(a, "纸间")));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        BrandBean brand = shadowOf(a).getResultIntent().getParcelableExtra(GoodsBrandListActivity.BUNDLE_BRAND);
        assertEquals(2, brand.getId());
    }

    /** The merchant tip shows its text; right calls back, close calls left and hides. */
    @Test
    public void merchantTipShowsItsText() throws Exception {
        Activity a = open(SearchGoodsContainerActivity.class, new Intent());
        StringBuilder calls = new StringBuilder();
        // The listener records each callback as a letter, so the order in which they were called
        // can be checked.
        MerchantInfoTipPopWindow pop = MerchantInfoTipPopWindow.Companion.builder().with(a).tipStr("先完善商家信息")
                .OnMerchantInfoTipButtonClicklisenler(new MerchantInfoTipPopWindow.OnMerchantInfoTipButtonClicklisenler() {
                    public void onLeftClicke() { calls.append('L'); }
                    public void onRightClicke() { calls.append('R'); }
                }).build();
        pop.show();
        View content = pop.getContentView();
        assertEquals("先完善商家信息", ((TextView) content.findViewById(R.id.tv_tip)).getText().toString());
        content.findViewById(R.id.tv_right).performClick();
        // Close calls the left callback and hides the popup, giving "RL".
        content.findViewById(R.id.tv_close).performClick();
        assertEquals("RL", calls.toString());
        assertFalse(pop.isShowing());
    }

    /** My orders with their status; a row opens its detail; the swipe row's delete removes it. */
    @Test
    public void myOrdersOpenAndDelete() throws Exception {
        MineOrderContainerActivity a = open(MineOrderContainerActivity.class, new Intent());
        await(() -> shows(a, "订单号：T00000001"));
        // The list holds every order of user 1 in the store, not a filtered page.
        assertEquals(SERVER.server.store.count("commodity_orders", r -> r.get("user_id").getAsLong() == 1),
                a.getContanierFragment().getListDatas().size());
        View row = row(find(a, "订单号：T00000001"));
        assertEquals("等待商家发货", ((TextView) row.findViewById(R.id.tv_send_state)).getText().toString());
        // Only the row's left part opens the detail, which carries the order as a serializable
        // extra.
        click(row.findViewById(R.id.rl_left));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, ((GoodsOrderBean) detail.getSerializableExtra(OrderDetailActivity.BUNDLE_ORDER)).getId());
        ((SwipeLayout) row.findViewById(R.id.swipe)).open();
        click(row.findViewById(R.id.tv_right));
        await(() -> SERVER.server.store.get("commodity_orders", 1L) == null && !shows(a, "T00000001"));
    }

    /** Exchanging one goods pays from the point coupons, on the server and locally. */
    @Test
    public void orderOneGoodsPaysWithCoupons() throws Exception {
        Activity a = order(2, "人民南路1号");
        // Both snapshots are taken before buying so the checks below are relative to them.
        long coupons = wallet("stamps_currency");
        int orders = SERVER.server.store.count("commodity_orders", r -> true);
        click(a.findViewById(R.id.bt_buy));
        await(() -> SERVER.server.store.count("commodity_orders", r -> true) == orders + 1);
        // Goods 2 costs 20 coupons: for example, 300 before buying leaves 280 in the store, and
        // the signed-in user's local info must match it.
        assertEquals(coupons - 20, wallet("stamps_currency"));
        await(() -> AppApplication.getMyUserInfo().getStamps_currency().getSum() == coupons - 20);
        // The new order row carries option A5.
        assertTrue(SERVER.server.store.first("commodity_orders", "commodity_option", "A5") != null);
        // The result popup's second button leads to my orders.
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_result_pop_two).performClick();
        assertEquals(MineOrderContainerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Order checks: out of stock, short balance, min and max quantity, remote area; no address (a user with no balances). */
    @Test
    public void orderChecksStopBeforeTheServer() throws Exception {
        // A balance of 300 is set so that only the check under test refuses each buy.
        SERVER.server.store.update("users", 1L, StubServer.obj("stamps_currency", StubServer.obj("sum", 300)));
        Activity a = order(1, "人民南路1号");
        ((com.evratix.thinksnsplus.modules.shop.goods.order.GoodsOrderFragment) ((com.evratix.baseproject.base.TSActivity<?, ?>) a)
                .getContanierFragment()).onItemChoosed(1, goods(1).getSku().get(1));
        assertPop(a, "库存不足");
        // Goods 4 is refused with a popup even at 300 coupons; its text is not checked.
        assertPop(order(4, "人民南路1号"), null);
        Activity min = order(5, "人民南路1号");
        ((EditText) min.findViewById(R.id.tv_goods_num)).setText("1");
        assertPop(min, "单次至少购买2件");
        ((EditText) min.findViewById(R.id.tv_goods_num)).setText("7");
        assertPop(min, "单次最多购买6件");
        // The address is moved to a province that is not served, then moved back so later orders
        // can ship.
        SERVER.server.store.update("commodity_addresses", 1L, StubServer.obj("province", "西藏自治区"));
        assertPop(order(1, "人民南路1号"), "该地址暂不支持配送");
        SERVER.server.store.update("commodity_addresses", 1L, StubServer.obj("province", "四川省"));
        // The second account has no address and no balances.
        SERVER.signIn("13800000002", "stub-pass-2"); // no address and no balances
        // Built directly rather than through open, which would sign back in as user 1.
        Activity none = Robolectric.buildActivity(GoodsOrderActivity.class, new Intent().putExtra("goods_data", (android.os.Parcelable) goods(2))).setup().get();
        await(() -> shows(none, "请设置收货地址"));
        assertPop(none, "请设置收货地址");
    }

    /** The visible + and − change a count; one mall at a time, totals, settle, then manage mode: select all and delete. */
    @Test
    public void cartKeepsOneMallThenDeletesAll() throws Exception {
        Activity a = open(ShoppingCartActivity.class, new Intent());
        await(() -> shows(a, "精装笔记本") && shows(a, "蓝牙耳机"));
        View add = row(find(a, "精装笔记本")).findViewById(R.id.iv_num_add);
        // The + button must fit inside the window, not be pushed past its right edge.
        assertInWindow(add);
        click(add);
        await(() -> SERVER.server.store.get("shopping_carts", 1L).get("quantity").getAsInt() == 2
                && ((TextView) row(find(a, "精装笔记本")).findViewById(R.id.tv_num)).getText().toString().equals("2"));
        click(row(find(a, "精装笔记本")).findViewById(R.id.iv_num_reduce));
        await(() -> SERVER.server.store.get("shopping_carts", 1L).get("quantity").getAsInt() == 1);
        // Tapping a row chooses it: 1 × 20 coupons gives a total of 20 and a settle count of 1.
        click(row(find(a, "精装笔记本")));
        await(() -> shows(a, "合计：20点券") && shows(a, "结算(1)"));
        // Choosing a line from the other mall is refused with a message, and the first choice
        // stays.
        click(row(find(a, "蓝牙耳机")));
        await(() -> shows(a, "只能同时结算同一商城的商品"));
        click(find(a, "结算(1)"));
        Intent settle = shadowOf(a).getNextStartedActivity();
        assertEquals(ShoppingCartOrderActivity.class.getName(), settle.getComponent().getClassName());
        // Only the one chosen line is passed to the cart's order page.
        assertEquals(1, settle.getExtras().getParcelableArrayList("shopping_cart_data").size());
        // Manage mode, select all and delete empty the store's cart table for this account.
        click(find(a, "管理"));
        click(find(a, "全选"));
        click(find(a, "删除"));
        await(() -> SERVER.server.store.count("shopping_carts", r -> true) == 0 && !shows(a, "蓝牙耳机"));
    }

    /** The chosen lines are ordered together and leave the cart; the coupons pay. */
    @Test
    public void cartOrdersTheChosenLines() throws Exception {
        SERVER.signIn();
        ArrayList<ShoppingCartOrderBean> lines = new ArrayList<>();
        for (long goodsId : new long[]{2, 5}) {
            // Each line gets its goods embedded as "commodity" before being turned into the bean,
            // so the order page has both the line and the goods.
            JsonObject line = SERVER.server.store.insert("shopping_carts", StubServer.obj("user_id", 1, "commodity_id", goodsId, "quantity", 2));
            line.add("commodity", SERVER.server.store.get("goods", goodsId));
            lines.add(new Gson().fromJson(line, ShoppingCartOrderBean.class));
        }
        long coupons = wallet("stamps_currency");
        int orders = SERVER.server.store.count("commodity_orders", r -> true);
        Intent intent = new Intent().putParcelableArrayListExtra("shopping_cart_data", lines);
        Activity a = Robolectric.buildActivity(ShoppingCartOrderActivity.class, intent).setup().get();
        await(() -> shows(a, "人民南路1号"));
        assertInWindow(a.findViewById(R.id.iv_num_add));
        click(a.findViewById(R.id.bt_buy));
        await(() -> SERVER.server.store.count("commodity_orders", r -> true) == orders + 2);
        // Two of goods 2 at 20 and two of goods 5 at 30 take 40 + 60 = 100 coupons.
        assertEquals(coupons - 2 * 20 - 2 * 30, wallet("stamps_currency"));
        // The ordered line has left the cart in the store.
        assertEquals(0, SERVER.server.store.count("shopping_carts", r -> r.get("id").getAsLong() == lines.get(0).getId()));
    }

    /** A balance equal to the total pays, on the order page of goods without photos and on the cart's order page. */
    @Test
    public void ordersTakeTheWholeBalance() throws Exception {
        // 20 coupons equals exactly one of goods 2, so an equal balance must still pay.
        SERVER.server.store.update("users", 1L, StubServer.obj("stamps_currency", StubServer.obj("sum", 20)));
        JsonObject noPhotos = SERVER.server.store.get("goods", 2L);
        // The goods JSON is given an empty photos array before the order page is opened with it.
        noPhotos.add("photos", new JsonArray());
        Activity a = open(GoodsOrderActivity.class, new Intent().putExtra("goods_data", (android.os.Parcelable) goods(noPhotos.toString())));
        await(() -> shows(a, "人民南路1号"));
        int orders = SERVER.server.store.count("commodity_orders", r -> true);
        click(a.findViewById(R.id.bt_buy));
        // The local user info must also reach 0, not only the store.
        await(() -> SERVER.server.store.count("commodity_orders", r -> true) == orders + 1 && AppApplication.getMyUserInfo().getStamps_currency().getSum() == 0);
        assertEquals(0, wallet("stamps_currency"));
        // 60 coupons equals two of goods 5 at 30 each, for the cart's order page below.
        SERVER.server.store.update("users", 1L, StubServer.obj("stamps_currency", StubServer.obj("sum", 60)));
        Activity cart = cartOrder(5, 2);
        click(cart.findViewById(R.id.bt_buy));
        await(() -> SERVER.server.store.count("commodity_orders", r -> true) == orders + 2);
        assertEquals(0, wallet("stamps_currency"));
    }

    /** An order refused because the sign-in lapsed gives the buy button back, on the order page and the cart's order page. */
    @Test
    public void orderButtonsComeBackWhenTheSignInLapses() throws Exception {
        // With 300 coupons the balance checks pass, so the buy reaches the server.
        SERVER.server.store.update("users", 1L, StubServer.obj("stamps_currency", StubServer.obj("sum", 300)));
        Activity a = order(2, "人民南路1号");
        Activity cart = cartOrder(5, 2);
        JsonObject account = SERVER.server.store.get("accounts", 1L);
        // Changing the stored token makes the server refuse the signed-in requests; finally
        // restores it for later tests.
        SERVER.server.store.update("accounts", 1L, StubServer.obj("token", "lapsed"));
        try {
            for (Activity page : new Activity[]{a, cart}) {
                page.findViewById(R.id.bt_buy).performClick();
                // The server's refusal text must show and the buy button must be enabled again.
                await(() -> shows(page, "Unauthenticated.") && page.findViewById(R.id.bt_buy).isEnabled());
            }
        } finally {
            SERVER.server.store.update("accounts", 1L, StubServer.obj("token", account.get("token")));
        }
    }

    /** A cart line whose goods are gone shows as unavailable; neither a tap nor leaving manage mode chooses it, and the total leaves it out. */
    @Test
    public void cartLeavesOutGoodsThatAreGone() throws Exception {
        SERVER.signIn();
        // Clears user 1's cart, then adds a line for goods 99, which has no row in goods, and one
        // for goods 2.
        SERVER.server.store.deleteWhere("shopping_carts", "user_id", 1);
        JsonObject gone = SERVER.server.store.insert("shopping_carts", StubServer.obj("user_id", 1, "commodity_id", 99, "quantity", 1, "commodity_option", ""));
        JsonObject kept = SERVER.server.store.insert("shopping_carts", StubServer.obj("user_id", 1, "commodity_id", 2, "quantity", 1, "commodity_option", "A5"));
        try {
            Activity a = open(ShoppingCartActivity.class, new Intent());
            await(() -> shows(a, "精装笔记本"));
            RecyclerView lines = a.findViewById(R.id.rv_shopping_cart);
            // Row order is not fixed, so the gone line is whichever of the first two children is
            // not the notebook's row.
            View goneRow = lines.getChildAt(lines.getChildAt(0) == row(find(a, "精装笔记本")) ? 1 : 0);
            assertEquals(View.VISIBLE, goneRow.findViewById(R.id.tv_des_tip).getVisibility());
            click(row(find(a, "精装笔记本")));
            await(() -> shows(a, "结算(1)"));
            // Tapping the gone row, then entering and leaving manage mode, must still leave only
            // one line chosen, 20 coupons in total.
            click(goneRow);
            click(find(a, "管理"));
            click(find(a, "完成"));
            await(() -> shows(a, "合计：20点券") && shows(a, "结算(1)"));
        } finally {
            SERVER.server.store.delete("shopping_carts", gone.get("id").getAsLong());
            SERVER.server.store.delete("shopping_carts", kept.get("id").getAsLong());
        }
    }

    // ---- helpers

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Always signs in as user 1, so a test that switched accounts is back on user 1.
        SERVER.signIn();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The order page of the goods, once it shows the text (its address, or the prompt for one). */
    private static Activity order(long goodsId, String text) throws Exception {
        // The goods go in as the parcelable extra goods_data, built from the store row.
        Activity a = open(GoodsOrderActivity.class, new Intent().putExtra("goods_data", (android.os.Parcelable) goods(goodsId)));
        await(() -> shows(a, text));
        return a;
    }

    /** The cart's order page for one line of the goods, once it shows the address. */
    private static Activity cartOrder(long goodsId, int quantity) throws Exception {
        SERVER.signIn();
        // The new line stays in the store; the caller's buy is what removes it.
        JsonObject line = SERVER.server.store.insert("shopping_carts", StubServer.obj("user_id", 1, "commodity_id", goodsId, "quantity", quantity));
        line.add("commodity", SERVER.server.store.get("goods", goodsId));
        ArrayList<ShoppingCartOrderBean> lines = new ArrayList<>();
        lines.add(new Gson().fromJson(line, ShoppingCartOrderBean.class));
        Activity a = Robolectric.buildActivity(ShoppingCartOrderActivity.class, new Intent().putParcelableArrayListExtra("shopping_cart_data", lines)).setup().get();
        await(() -> shows(a, "人民南路1号"));
        return a;
    }

    /**
     * Joins the list's titles into one string such as [a, b] for direct comparison.
     */
    private static String titles(GoodsListFragment list) {
        ArrayList<String> titles = new ArrayList<>();
        list.getListDatas().forEach(g -> titles.add(g.getTitle()));
        return titles.toString();
    }

    private static GoodsBean goods(long id) {
        return new Gson().fromJson(SERVER.server.store.get("goods", id), GoodsBean.class);
    }

    private static GoodsBean goods(String json) {
        return new Gson().fromJson(json, GoodsBean.class);
    }

    private static long wallet(String name) {
        // Reads the balance from user 1's row in the store, not from the app's local user info.
        return SERVER.server.store.get("users", 1L).getAsJsonObject(name).get("sum").getAsLong();
    }

    /** Buying shows a popup (with the text, when given) and leaves the orders as they were. */
    private static void assertPop(Activity a, String text) throws Exception {
        // The order count taken before the buy must be unchanged after the popup.
        int orders = SERVER.server.store.count("commodity_orders", r -> true);
        click(a.findViewById(R.id.bt_buy));
        await(() -> {
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop != null && pop.isShowing() && (text == null || find(pop.getContentView(), text) != null);
        });
        // Dismissing this popup means a later call waits for a new one to be showing instead of
        // matching this one.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        assertEquals(orders, SERVER.server.store.count("commodity_orders", r -> true));
    }

    private static void click(View v) throws InterruptedException {
        v.performClick();
        // Idling runs the work the click posted to the main thread; the 1.1 s real sleep gives
        // work off the main thread time to progress before the caller's next step.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1100);
    }

    private static void assertInWindow(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The view's left edge plus its width must stay within the root's width: at 1000 with
        // width 80 in a 1080 root, it passes.
        assertTrue(at[0] + v.getWidth() <= v.getRootView().getWidth());
    }

    private static View row(View v) {
        // Climbs parents until the view is a direct child of a RecyclerView, which is the row
        // itself.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
