/*
 * Binds shopping-cart rows for a RecyclerView. Each row shows the chosen option, whether the item
 * can still be bought, and its price in score or stamps. Availability comes from the goods'
 * deleted state and, when an option is chosen, from that option's stock. The companion helpers
 * find the option by exact SKU name to read its stock and extra cost. getPrice also picks a
 * member-level price for member goods. The plus, minus and goods-area taps are throttled. Quantity
 * taps go to the registered listener by row position, and a goods tap opens the goods detail
 * screen.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart

import android.content.Context
import android.graphics.Paint
import android.view.View
import com.jakewharton.rxbinding.view.RxView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.VipUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

class ShoppingCartAdapter(context: Context, datas: MutableList<ShoppingCartOrderBean>) : CommonAdapter<ShoppingCartOrderBean>(context, R.layout.item_shopping_cart, datas) {

    /**
     * When no listener is set, taps on the quantity buttons do nothing.
     */
    private var listener: OnGoodNumChangeLisenler? = null

    override fun convert(holder: ViewHolder, data: ShoppingCartOrderBean, position: Int) {
        data.run {
            // With no option chosen, the description is hidden and the stock check is skipped.
            val optionIsNul = commodity_option.isNullOrEmpty() // 规格是否为null
            // 属性
            if (optionIsNul) {
                holder.setVisible(R.id.tv_des, View.GONE)
                holder.setTextColorRes(R.id.tv_price, R.color.colorShopMoney)
            } else {
                holder.setVisible(R.id.tv_des, View.VISIBLE)
                holder.setText(R.id.tv_des, commodity_option ?: "")
            }
            // This is 0 when no option is chosen or when no SKU name matches the option.
            val inventory = getOptionInventory(this) // 库存
            // A row counts as deleted when its goods are missing or have a non-empty deleted_at.
            val deleted = commodity == null || !commodity!!.deleted_at.isNullOrEmpty() // 是否被删除
            // For example, a quantity of 3 against an option stock of 2 gives false.
            val hasInventory = if (optionIsNul) true else quantity <= inventory // 是否有库存
            // A row is on sale only when the goods are not deleted and, with an option chosen, the
            // quantity fits the option's stock.
            val hasSell = if (optionIsNul) !deleted else if (hasInventory) !deleted else hasInventory // 是否是在售的状态


            val disable = hasSell.not()
            // 是否失效
            if (!disable) {
                holder.setVisible(R.id.tv_des_tip, View.GONE)
                holder.setTextColorRes(R.id.tv_price, R.color.colorShopMoney)
            } else {
                holder.setVisible(R.id.tv_des_tip, View.VISIBLE)
                holder.setTextColorRes(R.id.tv_price, R.color.colorShopMoney_alpha60)
            }
            // A chosen row always shows the "on" icon, even when it is disabled. Otherwise a
            // sellable row shows the stroke icon and a disabled row shows choose_type.
            holder.setImageResource(R.id.iv_choose, if (choosed) R.mipmap.choose_img_on else if (!disable) R.mipmap.ico_choose_stroke else R.mipmap.choose_type)
        }
        data.commodity?.run {
            // The cover uses the first photo's URL, or an empty string when there are no photos.
            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_cover), (if (photos != null && photos.isNotEmpty()) photos[0].image.url else null)
                    ?: "")
            holder.setText(R.id.tv_title, title)
            // Limited goods (is_limited == 1) show a struck-through market price next to the
            // discount price. Other goods hide the market price but keep its space, because the
            // view is set to INVISIBLE rather than GONE.
            holder.setVisible(R.id.tv_market_prcie, if (is_limited == 1) View.VISIBLE else View.INVISIBLE)
            holder.setVisible(R.id.tv_market_prcie_line, if (is_limited == 1) View.VISIBLE else View.INVISIBLE)
            if (is_limited == 1) {
                holder.getTextView(R.id.tv_market_prcie).run { paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG } // 设置分割线，抗锯齿
                // category_id 1 is shown in score, and any other category in stamps.
                holder.setText(R.id.tv_market_prcie, if (category_id == 1) mContext.getString(R.string.num_with_score, score) else mContext.getString(R.string.num_with_stamps, stamps))
                // The limited price is discount_price alone, with no option extra added.
                holder.setText(R.id.tv_price, if (category_id == 1) mContext.getString(R.string.num_with_score, discount_price) else mContext.getString(R.string.num_with_stamps, discount_price))
            } else {
                // The option extra is added to the base price, so a score of 100 with an extra of
                // 20 shows 120.
                holder.setText(R.id.tv_price, if (category_id == 1) mContext.getString(R.string.num_with_score, score.plus(getOptionExtra(data))) else mContext.getString(R.string.num_with_stamps, stamps.plus(getOptionExtra(data))))
            }
        }
        holder.setText(R.id.tv_num, "${data.quantity}")
        holder.run {
            // throttleFirst passes the first tap and drops further taps for one second after it,
            // so rapid taps change the quantity only once.
            RxView.clicks(getView(R.id.iv_num_add)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
                onAddClick(position, it)
            }
        }
        holder.run {
            RxView.clicks(getView(R.id.iv_num_reduce)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
                onReduceClick(position, it)
            }
        }
        holder.run {
            RxView.clicks(getView(R.id.ll_goods)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
                onGoodsClick(data, holder, it)
            }
        }
    }

    private fun onAddClick(position: Int, v: Void?) {
        listener?.onGoodsNumAdd(position)
    }

    private fun onReduceClick(position: Int, v: Void?) {
        listener?.onGoodsNumReduce(position)

    }

    private fun onGoodsClick(data: ShoppingCartOrderBean, holder: ViewHolder, v: Void?) {
        // Rows without goods do not open the detail screen.
        if (data.commodity == null) return
        GoodsDetailActivity.start(holder.convertView.context, data.commodity!!)


    }

    fun setOnGoodNumChangeListener(l: OnGoodNumChangeLisenler?) {
        listener = l
    }

    companion object {
        /**
         * 获取规格的库存
         * @param data ShoppingCartOrderBean
         * @return Int 如果找不到规格，或者未指定规格返回0，否则返回规格库存
         */
        fun getOptionInventory(data: ShoppingCartOrderBean): Int {
            // The option must match a SKU name exactly, including case, and the first matching SKU
            // is used.
            if (!data.commodity_option.isNullOrEmpty()) {
                data.commodity?.let {
                    it.sku?.let {
                        data.commodity!!.sku.forEach {
                            if (data.commodity_option.equals(it.name, ignoreCase = false)) return it.inventory
                        }
                    }
                }

            }
            // The result is 0 for no option, missing goods or SKU list, or no matching name.
            return 0
        }

        /**
         * 获取规格的附加金额
         * @param data ShoppingCartOrderBean
         * @return Int
         */
        fun getOptionExtra(data: ShoppingCartOrderBean): Int {
            // This uses the same exact-name lookup as getOptionInventory, but returns the SKU's
            // extra cost.
            if (!data.commodity_option.isNullOrEmpty()) {
                data.commodity?.let {
                    it.sku?.let {
                        data.commodity!!.sku.forEach {
                            if (data.commodity_option.equals(it.name, ignoreCase = false)) return it.extra
                        }
                    }
                }

            }
            return 0
        }

        /**
         * 指定规格计算商品的总价格，如果是会员，根据等级找对应的价格
         * @param data ShoppingCartOrderBean
         * @return Int 商品市场价格+规格的附加金额
         */
        fun getPrice(data: ShoppingCartOrderBean): Int {
            val optionPrice = getOptionExtra(data)
            // The market price is truncated to an Int. Missing goods throw here because of the !!
            // operator.
            var price = data.commodity!!.market_price.toInt()
            // Only goods whose type is "member" get level pricing, and only for a logged-in user
            // who passes the membership check.
            if (data.commodity!!.type == "member") {// 会员商品需要计算打折
                val vipBean = AppApplication.getCurrentAuth()?.user
                if (vipBean != null && VipUtils.checkIsMember(vipBean.vip)) {
                    // For example, level "middle" with extra.middle 80 and an option extra of 10
                    // gives 90. A null level price counts as 0, and any other level keeps the
                    // market price.
                    when (vipBean.vip.level) {
                        "low" -> price = data.commodity!!.extra.low ?: 0
                        "middle" -> price = data.commodity!!.extra.middle ?: 0
                        else -> price = data.commodity!!.market_price.toInt()
                    }
                }
            }
            return price.plus(optionPrice)
        }
    }


    /**
     * The positions passed here are the adapter positions captured when the row was bound.
     */
    interface OnGoodNumChangeLisenler {
        /**
         * 某条数据add
         * @param position Int
         */
        fun onGoodsNumAdd(position: Int)

        /**
         * 某条数据reduce
         * @param position Int
         */
        fun onGoodsNumReduce(position: Int)
    }
}
