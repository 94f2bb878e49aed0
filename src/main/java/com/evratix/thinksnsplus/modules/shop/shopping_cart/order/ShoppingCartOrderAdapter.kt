/*
 * Binds each ShoppingCartOrderBean to a row of the order list, showing the cover, title, any
 * purchase-limit tip, the price, a freight line and the quantity. The price unit is chosen by
 * category_id (1 gives score, anything else stamps). When is_limited is 1, the row shows
 * discount_price beside the original price struck through. Taps on the add and reduce buttons and
 * on the row are throttled to the first per second. Add and reduce pass only the row position to
 * the listener set through setOnGoodNumChangeListener, and a row tap opens the goods detail
 * screen.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart.order

import android.content.Context
import android.graphics.Paint
import android.view.View

import com.jakewharton.rxbinding.view.RxView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsFragment
import com.evratix.thinksnsplus.modules.shop.shopping_cart.ShoppingCartAdapter
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

class ShoppingCartOrderAdapter(context: Context, datas: List<ShoppingCartOrderBean>) :
        CommonAdapter<ShoppingCartOrderBean>(context, R.layout.item_shopping_cart_order, datas) {
    /**
     * Stays null until setOnGoodNumChangeListener is called, and while it is null the add and
     * reduce taps have no effect.
     */
    private var onGoodNumChangeListener: ShoppingCartAdapter.OnGoodNumChangeLisenler? = null

    /**
     * Freight text is prefixed with the option content and a " · " separator only when that
     * content is non-empty; for example option "Red" with a positive freight gives "Red  ·  "
     * followed by the formatted freight.
     */
    private fun buildFreightDescription(shoppingCartOrderBean: ShoppingCartOrderBean): String {
        var frieghTip: String
        val optionContent = shoppingCartOrderBean.commodity_option
        // A missing commodity is shown as free freight, the same as a freight of zero or below.
        if (shoppingCartOrderBean.commodity == null || shoppingCartOrderBean.commodity!!.freight <= 0) {
            frieghTip = mContext.getString(R.string.free_frieght)
        } else {
            frieghTip = mContext.getString(R.string.freight_format_with_dot_on_member, ShopUtils.convertPriceToStr(getContext()!!, shoppingCartOrderBean.commodity!!.freight))
        }

        if (optionContent == null || optionContent.isEmpty()) {
            return frieghTip
        }

        return "$optionContent  ·  $frieghTip"
    }

    /**
     * 增加商品数量 *
     */
    private fun onGoodsNumAddClicked(adapter: ShoppingCartOrderAdapter, position: Int, aVoid: Void?) {
        // Only the position is passed on; the quantity itself is not changed here.
        if (onGoodNumChangeListener != null) {
            onGoodNumChangeListener!!.onGoodsNumAdd(position)
        }

    }

    /**
     * 减少商品数量 *
     */
    private fun onGoodsNumReduceClicked(adapter: ShoppingCartOrderAdapter, position: Int, aVoid: Void?) {
        if (onGoodNumChangeListener != null) {
            onGoodNumChangeListener!!.onGoodsNumReduce(position)
        }
    }

    /**
     * 商品详情 *
     */
    private fun onGoodsItemClicked(data: ShoppingCartOrderBean, holder: ViewHolder, aVoid: Void?) {
        // A row without a commodity has nothing to open, so the tap is ignored.
        if (data.commodity == null) {
            return
        }
        GoodsDetailActivity.start(holder.convertView.context, data.commodity!!)
    }

    override fun convert(holder: ViewHolder, data: ShoppingCartOrderBean, position: Int) {
        if (data.commodity != null) {

            var imgUrl: String? = null
            // The first photo is used as the cover; with no photos, an empty string is passed to
            // the image loader.
            if (data.commodity!!.photos != null && !data.commodity!!.photos.isEmpty()) {
                imgUrl = data.commodity!!.photos[0].image.url
            }

            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_cover), imgUrl
                    ?: "")
            holder.setText(R.id.tv_title, data.commodity!!.title)

            // An empty tip hides both the tip text and the divider above it, so rows without
            // limits take no extra space.
            val limitTip = SendGoodsFragment.formatLimitTip(getContext()!!, data.commodity!!.order_min_qty, data.commodity!!.buy_limit_days, data.commodity!!.buy_limit_qty, "")
            if (limitTip.isEmpty()) {
                holder.setVisible(R.id.line_price_bottom, View.GONE)
                holder.setVisible(R.id.tv_limit_tip, View.GONE)
            } else {
                holder.setVisible(R.id.line_price_bottom, View.VISIBLE)
                holder.setVisible(R.id.tv_limit_tip, View.VISIBLE)
                holder.setText(R.id.tv_limit_tip, limitTip)
            }

            // INVISIBLE rather than GONE keeps the space of the struck-through price, so the row
            // layout does not shift.
            holder.setVisible(R.id.tv_market_prcie, if (data.commodity!!.is_limited == 1) View.VISIBLE else View.INVISIBLE)
            holder.setVisible(R.id.tv_market_prcie_line, if (data.commodity!!.is_limited == 1) View.VISIBLE else View.INVISIBLE)
            if (data.commodity!!.is_limited == 1) {
                // 划线显示原价
                holder.getTextView(R.id.tv_market_prcie).paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                // Both the struck-through price and the discounted price use the same unit, score
                // or stamps, chosen by category_id.
                holder.setText(R.id.tv_market_prcie, if (data.commodity!!.category_id == 1) mContext.getString(R.string.num_with_score, data.commodity!!.score) else mContext.getString(R.string.num_with_stamps, data.commodity!!.stamps))
                holder.setText(R.id.tv_price, if (data.commodity!!.category_id == 1) mContext.getString(R.string.num_with_score, data.commodity!!.discount_price) else mContext.getString(R.string.num_with_stamps, data.commodity!!.discount_price))
            } else {
                if (data.commodity!!.category_id == 1) {
                    // Outside limited sales, the option's extra price is added to the base price;
                    // for example, a score of 100 plus an extra of 20 shows 120.
                    holder.setText(R.id.tv_price, mContext.getString(R.string.num_with_score, data.commodity!!.score + ShopUtils.getCurrentGoodsOptionExtraPrice(data)))
                } else {
                    holder.setText(R.id.tv_price, mContext.getString(R.string.num_with_stamps, data.commodity!!.stamps + ShopUtils.getCurrentGoodsOptionExtraPrice(data)))
                }
            }

        }
        // 填充运费
        holder.setText(R.id.tv_des, buildFreightDescription(data))
        // Freight and quantity are filled in even when the commodity is null.
        holder.setText(R.id.tv_num, data.quantity.toString() + "")
        // 监听事件
        RxView.clicks(holder.getView(R.id.iv_num_add)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { aVoid -> onGoodsNumAddClicked(this, position, aVoid) }
        RxView.clicks(holder.getView(R.id.iv_num_reduce)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { aVoid -> onGoodsNumReduceClicked(this, position, aVoid) }
        RxView.clicks(holder.convertView).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { aVoid -> onGoodsItemClicked(data, holder, aVoid) }
        // The divider is hidden on the last row only, where position equals itemCount - 1.
        holder.setVisible(R.id.line_bottom, if (position != itemCount - 1) View.VISIBLE else View.INVISIBLE)
    }


    fun setOnGoodNumChangeListener(onGoodNumChangeListener: ShoppingCartAdapter.OnGoodNumChangeLisenler?) {
        this.onGoodNumChangeListener = onGoodNumChangeListener
    }
}
