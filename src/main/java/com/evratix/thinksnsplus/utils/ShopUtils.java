/*
 * Formats shop amounts held in fen as yuan labels, finds the extra price of a cart line's chosen
 * option, and lists a goods' unmet buy conditions. convertPriceToStr does the number formatting
 * and convertPriceDisplay wraps it in the currency string resource. Both condition methods go
 * through getConditionNames, so they always agree on which conditions are pending.
 */
package com.evratix.thinksnsplus.utils;

import android.content.Context;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOptionBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop prices and buying conditions. Money amounts are kept in fen (1/100 yuan) and shown in yuan.
 */
public class ShopUtils {

    /**
     * An amount in fen as yuan, without trailing zeros: 1234 gives "12.34", 1250 "12.5", 1200
     * "12", 0 "0", -5 "-0.05".
     */
    public static String convertPriceToStr(Context context, long fen) {
        // Works on the absolute value and adds the sign afterwards, so -5 splits into 0 yuan and 5
        // fen rather than a negative remainder.
        long abs = Math.abs(fen);
        long yuan = abs / 100;
        long cents = abs % 100;
        String sign = fen < 0 ? "-" : "";
        if (cents == 0) {
            return sign + yuan;
        }
        // A whole multiple of ten fen drops the trailing zero: 1250 leaves cents 50, which is
        // written as "5".
        if (cents % 10 == 0) {
            return sign + yuan + "." + cents / 10;
        }
        // Single-digit fen need a leading zero: 1205 gives "12.05", not "12.5".
        return sign + yuan + "." + (cents < 10 ? "0" : "") + cents;
    }

    /**
     * A price label: "free" for 0, else the amount in yuan with the currency sign.
     */
    public static String convertPriceDisplay(Context context, long fen) {
        return convertPriceDisplay(context, fen, context.getString(R.string.shop_price_free));
    }

    /**
     * A price label, with zeroText for a price of 0.
     */
    public static String convertPriceDisplay(Context context, long fen, String zeroText) {
        // Only exactly 0 takes zeroText; negative amounts are formatted like any other amount.
        if (fen == 0) {
            return zeroText;
        }
        return context.getString(R.string.shop_price_format, convertPriceToStr(context, fen));
    }

    /**
     * The extra price of the option chosen for a cart line (the sku of the same name), 0 when
     * none is chosen or the goods has no such option.
     */
    public static long getCurrentGoodsOptionExtraPrice(ShoppingCartOrderBean cartOrderBean) {
        GoodsBean goods = cartOrderBean.getCommodity();
        String option = cartOrderBean.getCommodity_option();
        // A missing goods, option name or sku list means no extra charge.
        if (goods == null || option == null || goods.getSku() == null) {
            return 0;
        }
        // The first sku whose name equals the option wins; names are compared case-sensitively.
        for (GoodsOptionBean sku : goods.getSku()) {
            if (option.equals(sku.getName())) {
                return sku.getExtra();
            }
        }
        return 0;
    }

    /**
     * Whether the goods still has conditions to do before it can be bought (the server names
     * only those).
     */
    public static boolean checkGoodsConditionShow(GoodsBean goodsBean) {
        return !getConditionNames(goodsBean).isEmpty();
    }

    /**
     * The conditions still to do, one a line, under a heading and over a line telling to come
     * back once they are done.
     */
    public static String getBuyGoodsConditionWithDoneTip(Context context, GoodsBean goodsBean) {
        StringBuilder tip = new StringBuilder(context.getString(R.string.buy_condition_tip));
        // Each entry is a string resource id, resolved here into the user's language.
        for (int name : getConditionNames(goodsBean)) {
            tip.append('\n').append("· ").append(context.getString(name));
        }
        return tip.append('\n').append(context.getString(R.string.buy_condition_done_tip)).toString();
    }

    private static List<Integer> getConditionNames(GoodsBean goodsBean) {
        List<Integer> names = new ArrayList<>();
        // Each condition the server sends as a non-null field is listed, in this fixed order,
        // whatever its value; absent fields mean there is nothing to do.
        GoodsBean.BuyConditionsBean conditions = goodsBean.getBuy_conditions();
        if (conditions == null) {
            return names;
        }
        if (conditions.getCheckin() != null) {
            names.add(R.string.buy_condition_checkin);
        }
        if (conditions.getComments() != null) {
            names.add(R.string.buy_condition_comments);
        }
        if (conditions.getInvite_users() != null) {
            names.add(R.string.buy_condition_invite_users);
        }
        if (conditions.getShare_commodities() != null) {
            names.add(R.string.buy_condition_share_commodities);
        }
        if (conditions.getShare_topics() != null) {
            names.add(R.string.buy_condition_share_topics);
        }
        if (conditions.getTopic_feeds() != null) {
            names.add(R.string.buy_condition_topic_feeds);
        }
        if (conditions.getTopics() != null) {
            names.add(R.string.buy_condition_topics);
        }
        return names;
    }
}
