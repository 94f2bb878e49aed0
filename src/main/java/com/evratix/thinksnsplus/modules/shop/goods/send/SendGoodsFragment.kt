/*
 * Builds the buying-limit wording that order pages show for a goods. formatLimitTip collects up to
 * two localized parts and joins them after a prefix; getLimitTip is that with an empty prefix.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import android.content.Context
import androidx.fragment.app.Fragment
import com.evratix.thinksnsplus.R

/**
 * The goods-sending page; here only its buying-limit wording, which the order pages show.
 */
class SendGoodsFragment : Fragment() {

    companion object {

        /** E.g. "至少购买2件，30天内限购1件"; empty when the goods has no limit. */
        @JvmStatic
        fun getLimitTip(context: Context, orderMinQty: Int, buyLimitDays: Int, buyLimitQty: Int): String =
                formatLimitTip(context, orderMinQty, buyLimitDays, buyLimitQty, "")

        /** The limits after the prefix, joined by a comma. */
        @JvmStatic
        fun formatLimitTip(context: Context, orderMinQty: Int, buyLimitDays: Int, buyLimitQty: Int, prefix: String): String {
            val parts = ArrayList<String>()
            // A minimum of 1 means no minimum, so only 2 or more adds the part.
            if (orderMinQty > 1) {
                parts.add(context.getString(R.string.goods_order_once_min_num_format, orderMinQty))
            }
            // The period limit needs both values positive. For example, (1, 0, 5) adds nothing
            // here, and with a minimum of 1 the whole tip is empty.
            if (buyLimitDays > 0 && buyLimitQty > 0) {
                parts.add(context.getString(R.string.goods_limit_days_format, buyLimitDays, buyLimitQty))
            }
            // Parts are joined with a full-width comma; with no parts the result is just the
            // prefix.
            return prefix + parts.joinToString("，")
        }
    }
}
