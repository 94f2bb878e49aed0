/*
 * Tests ShopUtils: converting fen to yuan text, deciding whether goods have buy conditions to show
 * and writing their tip, and finding the extra price of a cart line's chosen option. Beans are
 * built with Gson from JSON shaped like the server's, so field names in the JSON must match the
 * beans.
 */
package com.evratix.thinksnsplus.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Prices in fen shown in yuan, and the buying conditions the server names. */
@RunWith(RobolectricTestRunner.class)
public class ShopUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fenAreShownAsYuanWithoutTrailingZeros() {
        // The value is fen divided by 100 with trailing zeros dropped: 1250 gives "12.5", 1200
        // gives "12", 5 gives "0.05".
        assertEquals("12.34", ShopUtils.convertPriceToStr(context, 1234));
        assertEquals("12.5", ShopUtils.convertPriceToStr(context, 1250));
        assertEquals("12", ShopUtils.convertPriceToStr(context, 1200));
        assertEquals("0.05", ShopUtils.convertPriceToStr(context, 5));
        assertEquals("0", ShopUtils.convertPriceToStr(context, 0));
        // A zero price displays as an empty string, not as a yuan sign with 0.
        assertEquals("", ShopUtils.convertPriceDisplay(context, 0, ""));
        assertEquals("¥12.5", ShopUtils.convertPriceDisplay(context, 1250, ""));
    }

    @Test
    public void onlyNamedConditionsAreToDo() {
        Gson gson = new Gson();
        // Both an empty buy_conditions object and no buy_conditions at all mean nothing needs to
        // be done first.
        GoodsBean free = gson.fromJson("{\"id\":1,\"buy_conditions\":{}}", GoodsBean.class);
        assertFalse(ShopUtils.checkGoodsConditionShow(free));
        assertFalse(ShopUtils.checkGoodsConditionShow(gson.fromJson("{\"id\":2}", GoodsBean.class)));

        // Each named condition becomes one bullet in the tip, here invite_users and then topics.
        GoodsBean bound = gson.fromJson("{\"id\":3,\"buy_conditions\":{\"invite_users\":3,\"topics\":1}}", GoodsBean.class);
        assertTrue(ShopUtils.checkGoodsConditionShow(bound));
        assertEquals("购买该商品需先完成：\n· 邀请好友\n· 创建圈子\n完成后再来购买。",
                ShopUtils.getBuyGoodsConditionWithDoneTip(context, bound));
    }

    @Test
    public void aCartLinePaysTheExtraOfItsChosenOption() {
        // The cart line's commodity_option is matched by name against the goods' sku list: "L"
        // gives 20, an unknown "XL" or no option at all gives 0.
        String goods = "\"commodity\":{\"score\":100,\"sku\":[{\"name\":\"M\",\"extra\":5},{\"name\":\"L\",\"extra\":20}]}";
        Gson gson = new Gson();
        assertEquals(20, ShopUtils.getCurrentGoodsOptionExtraPrice(
                gson.fromJson("{\"commodity_option\":\"L\"," + goods + "}", ShoppingCartOrderBean.class)));
        assertEquals(0, ShopUtils.getCurrentGoodsOptionExtraPrice(
                gson.fromJson("{\"commodity_option\":\"XL\"," + goods + "}", ShoppingCartOrderBean.class)));
        assertEquals(0, ShopUtils.getCurrentGoodsOptionExtraPrice(gson.fromJson("{" + goods + "}", ShoppingCartOrderBean.class)));
    }
}
