/*
 * Binds GoodsBean items into item_goods_list_new cells for a RecyclerView list. convert loads a
 * resized thumbnail from the first photo, shows the title, and shows a condition button whose
 * clicks go to the listener set by setOnDoConditionClickListener. It prices each item in score or
 * stamps depending on category_id. Limited items get a badge, a struck-through original price and
 * the discount price. When margins are enabled, each cell's side margins alternate with its
 * position, so two-column cells split the spacing.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class GoodsListAdapter(
        context: Context,
        datas: List<GoodsBean>,
        private val neeedMargin: Boolean = false
) : CommonAdapter<GoodsBean>(context, R.layout.item_goods_list_new, datas) {

    private var spacing = mContext.resources.getDimensionPixelOffset(R.dimen.spacing_mid)
    /**
     * Square edge for the resize request: half the screen width left after three spacings, e.g.
     * 1080 px wide with 24 px spacing gives (1080 - 72) / 2 = 504.
     */
    private var imageSize = (DeviceUtils.getScreenWidth(mContext) - spacing * 3) / 2
    private var clickListener: OnDoConditionButtonClickLisenler? = null
    private var showTag = true

    /**
     * Only "member" goods get a value: market_price minus extra.mine, clamped at 0 (100 - 120
     * gives 0). Any other type returns null.
     */
    private fun formatMemberPrice(goodsBean: GoodsBean): String? {
        if ("member" == goodsBean.type) {
            var ex = goodsBean.market_price - goodsBean.extra.mine
            ex = if (ex < 0) 0 else ex
            return ShopUtils.convertPriceToStr(mContext, ex)
        }
        return null
    }


    override fun convert(holder: ViewHolder, data: GoodsBean, position: Int) {

        // Even positions get half spacing on the left and full spacing on the right; odd positions
        // get the reverse. The cast assumes RecyclerView layout params.
        if (neeedMargin){
            if (position%2 == 0){
                (holder.convertView.layoutParams as RecyclerView.LayoutParams).setMargins(spacing/2,0,spacing,0)
            }else{
                (holder.convertView.layoutParams as RecyclerView.LayoutParams).setMargins(spacing,0,spacing/2,0)
            }
        }

        // Uses the first photo's image when it has one, otherwise that photo's video vendor and
        // url. A null or empty photo list yields null, which becomes an empty string for the
        // loader below.
        val imageUrl = when {
            data.photos != null && data.photos!!.isNotEmpty() -> if (data.photos!![0].image != null) {
                ImageUtils.getImageResizeUrl(data.photos!![0].image.vendor,
                        data.photos!![0].image.url,
                        imageSize, imageSize, 100)
            } else {
                ImageUtils.getImageResizeUrl(data.photos!![0].video.vendor,
                        data.photos!![0].video.url,
                        imageSize, imageSize, 100)
            }
            else -> null
        }
        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_icon), if (TextUtils.isEmpty(imageUrl)) "" else imageUrl)
        holder.setText(R.id.tv_name, data.title)
        // Goods with buy conditions left to do show a button that leads to the first of them.
        holder.setVisible(R.id.tv_do_condition, if (showTag && ShopUtils.checkGoodsConditionShow(data)) View.VISIBLE else View.GONE)
        // The listener gets this cell's icon view along with the bean, so the receiver can reuse
        // the loaded drawable, for example as a share bitmap.
        holder.getView<View>(R.id.tv_do_condition).setOnClickListener { clickListener?.onDoConditionClicked(holder.getImageViwe(R.id.iv_icon), data) }

        holder.setVisible(R.id.tv_badge, if(data.is_limited == 1) View.VISIBLE else View.GONE)

        // Limited items strike through the original price (score for category 1, stamps for any
        // other id) and show discount_price as the current price. Other items show plain score or
        // stamps and hide the badge and the old price.
        if(data.is_limited == 1) {
            holder.setVisible(R.id.tv_badge, View.VISIBLE)
            holder.setVisible(R.id.tv_price_delete, View.VISIBLE)
            // Assigning flags replaces the paint's previous flags. Because views are recycled, the
            // strike-through persists, but the else branch hides that view.
            holder.getTextView(R.id.tv_price_delete).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            holder.setText(R.id.tv_price_delete, if (data.category_id == 1) mContext.getString(R.string.num_with_score,data.score) else mContext.getString(R.string.num_with_stamps,data.stamps))
            holder.setText(R.id.tv_unit, if (data.category_id == 1) mContext.getString(R.string.score) else mContext.getString(R.string.stamps))
            holder.setText(R.id.tv_price, data.discount_price.toString())
        }else{
            holder.setVisible(R.id.tv_badge, View.GONE)
            holder.setVisible(R.id.tv_price_delete, View.GONE)
            if (data.category_id == 1) {
                holder.setText(R.id.tv_unit, mContext.getString(R.string.score))
                holder.setText(R.id.tv_price, data.score.toString())
            }else{
                holder.setText(R.id.tv_unit, mContext.getString(R.string.stamps))
                holder.setText(R.id.tv_price, data.stamps.toString())
            }
        }

    }

    /**
     * Callback for the condition button; it receives the cell's icon view and the bound bean.
     */
    interface OnDoConditionButtonClickLisenler {
        fun onDoConditionClicked(imageView: ImageView, goodsBean: GoodsBean)
    }


    fun isNeedMargin(): Boolean {
        return neeedMargin
    }

    fun setOnDoConditionClickListener(l: OnDoConditionButtonClickLisenler) {
        clickListener = l
    }

    /**
     * Applies to every later bind; false hides the condition button for all items whatever their
     * conditions.
     */
    fun setShowTag(showTag: Boolean) {
        this.showTag = showTag
    }

    companion object {
        const val widthRatio = 0.6
    }
}
