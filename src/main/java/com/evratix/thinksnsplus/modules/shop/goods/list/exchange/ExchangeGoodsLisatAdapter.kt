/*
 * Binds goods records into grid rows that show the first photo, the title and a price line
 * combining money and score, and turns a tap on a row into a purchase attempt. A tap goes through
 * dispatchBuy. When ShopUtils.checkGoodsConditionShow reports no condition to show, openOrderPage
 * starts GoodsOrderActivity with the goods and the origin flag. Otherwise the registered
 * ShowBuyConditionLisenler is asked to show the condition, so setBuyConditionListener must be
 * called before taps happen for those rows to respond.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list.exchange

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.modules.shop.goods.order.GoodsOrderActivity
import com.evratix.thinksnsplus.modules.shop.goods.order.GoodsOrderFragment
import com.evratix.thinksnsplus.utils.CommonTools
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.utils.Spanny
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class ExchangeGoodsLisatAdapter(context: Context, datas: List<GoodsBean>) :
        CommonAdapter<GoodsBean>(context, R.layout.item_coin_product, datas) {

    /**
     * Receives goods whose buy condition must be shown; while it is null, taps on such goods do
     * nothing because the call is null-safe.
     */
    private var buyConditionListener: ShowBuyConditionLisenler? = null
    private var imageSize: Int = 0

    init {
        // Square edge in pixels for the requested thumbnail, read once here rather than on every
        // bind.
        imageSize = context.resources.getDimensionPixelOffset(R.dimen.exchange_goods_list_item_image_size)
    }

    /**
     * isFromOrigin defaults to false, and the row tap in convert uses that default, so taps from
     * this list never request the origin price.
     */
    private fun dispatchBuy(isFromOrigin: Boolean = false, goodsBean: GoodsBean) {
        if (!ShopUtils.checkGoodsConditionShow(goodsBean)) {
            openOrderPage(isFromOrigin, goodsBean)
        } else {
            buyConditionListener?.showBuyCondition(goodsBean)
        }
    }

    private fun openOrderPage(isFromOrigin: Boolean, goodsBean: GoodsBean) {
        val intent = Intent(mContext, GoodsOrderActivity::class.java)
        val bundle = Bundle()
        // These extras carry the goods and the origin-price choice to GoodsOrderActivity.
        bundle.putParcelable(GoodsOrderFragment.GOODS_DATA, goodsBean)
        bundle.putBoolean(GoodsOrderFragment.IS_ORIGIN, isFromOrigin)
        intent.putExtras(bundle)
        mContext.startActivity(intent)
    }

    override fun convert(holder: ViewHolder, data: GoodsBean, position: Int) {
        // The listener is set again on every bind because holders are recycled; capturing data
        // here makes the tap act on the goods currently shown.
        holder.convertView.setOnClickListener { dispatchBuy(goodsBean = data) }

        // Only the first photo is used; when photos are null or empty, url stays null and the
        // loader is given an empty string instead.
        val url = if (data.getPhotos() != null && !data.getPhotos().isEmpty())
            ImageUtils.getImageResizeUrl(data.getPhotos()[0].getImage().getVendor(), data.getPhotos()[0].getImage().getUrl(),
                    imageSize, imageSize, 100)
        else
            null

        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_icon), if (TextUtils.isEmpty(url)) "" else url!!)

        holder.setText(R.id.tv_name, data.getTitle())
        // Zero-price goods get colorW3 and priced goods get colorShopMoney.
        holder.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, if (data.price == 0L) R.color.colorW3 else R.color.colorShopMoney))
        holder.setText(R.id.tv_price, ShopUtils.convertPriceDisplay(mContext, data.price))

        val priceStr = ShopUtils.convertPriceDisplay(mContext, data.price, "")
        // When the formatted price is non-empty the row reads price, " + ", score, then the
        // suffix, with price and score at 15sp in one fixed colour; this text replaces the one set
        // just above. For example, price 500 and score 20 give the formatted 500, then " + 20" and
        // the suffix.
        if (!TextUtils.isEmpty(priceStr)) {
            holder.setText(R.id.tv_price,
                    Spanny(priceStr, AbsoluteSizeSpan(CommonTools.sp2px(15f)), ForegroundColorSpan(Color.parseColor("#FF3E3E")))
                            .append(" + ")
                            .append(data.score.toString(), AbsoluteSizeSpan(CommonTools.sp2px(15f)), ForegroundColorSpan(Color.parseColor("#FF3E3E")))
                            .append("积分"))
        } else {
            // When the formatted price is empty, only the score and suffix are shown.
            holder.setText(R.id.tv_price,
                    Spanny()
                            .append(data.score.toString(), AbsoluteSizeSpan(CommonTools.sp2px(15f)), ForegroundColorSpan(Color.parseColor("#FF3E3E")))
                            .append("积分"))
        }
    }

    fun setBuyConditionListener(l: ShowBuyConditionLisenler) {
        buyConditionListener = l
    }

    interface ShowBuyConditionLisenler {
        fun showBuyCondition(goodsBean: GoodsBean)
    }
}
