/*
 * Binds each goods order to a swipeable list row, showing its time, picture, order number, prices,
 * quantity and option, plus a state button and a comment button. What those two buttons say and do
 * depends on needShowComment, expresses_count, comment_id and receipt_at. Open and closed swipe
 * state lives in one shared SwipeItemRecyclerMangerImpl, which the SwipeItemMangerInterface
 * overrides pass through to and convert binds each row to. Taps are throttled to one per second.
 * They either start activities directly or go to the swipe and comment listeners, which report
 * nothing while unset.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.implments.SwipeItemMangerImpl
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.daimajia.swipe.interfaces.SwipeAdapterInterface
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface
import com.daimajia.swipe.util.Attributes
import com.jakewharton.rxbinding.view.RxView
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.modules.home.message.MessageAdapterV2
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.order.detail.OrderDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.order.express.ExpressInputActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

class GoodsOrderMsgListAdapter(context: Context, datas: List<GoodsOrderBean>) : CommonAdapter<GoodsOrderBean>(context, R.layout.item_goods_order_msg, datas), SwipeAdapterInterface, SwipeItemMangerInterface {
    private var swipeItemClickListener: MessageAdapterV2.OnSwipeItemClickListener? = null
    /**
     * One manager for all rows, built around this adapter. It tracks which positions are open, and
     * every swipe-interface override below reads or changes this single state.
     */
    private val itemManger: SwipeItemMangerImpl = SwipeItemRecyclerMangerImpl(this)

    /**
     * Every row uses the same id, which must match the SwipeLayout that convert looks up in the
     * item layout.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe
    }

    override fun closeAllExcept(swipeLayout: SwipeLayout) {
        itemManger.closeAllExcept(swipeLayout)
    }

    override fun openItem(position: Int) {
        itemManger.openItem(position)
    }

    override fun closeItem(position: Int) {
        itemManger.closeItem(position)
    }

    override fun getOpenLayouts(): MutableList<SwipeLayout> {
        return itemManger.getOpenLayouts()
    }

    override fun getMode(): Attributes.Mode {
        return itemManger.getMode()
    }

    override fun setMode(mode: Attributes.Mode) {
        itemManger.setMode(mode)
    }

    override fun closeAllItems() {
        itemManger.closeAllItems()
    }

    override fun isOpen(position: Int): Boolean {
        return itemManger.isOpen(position)
    }

    override fun removeShownLayouts(swipeLayout: SwipeLayout) {
        itemManger.removeShownLayouts(swipeLayout)
    }

    override fun getOpenItems(): MutableList<Int> {
        return itemManger.getOpenItems()
    }

    /**
     * Only the first entry of getOpenItems() is checked: a list that is empty or starts at -1 or
     * lower counts as no open item.
     */
    private fun hasOpenItem(): Boolean {
        return itemManger.getOpenItems().let {
            it.isNotEmpty() && it[0] > -1
        }
    }

    /**
     * 是否需要显示是否评论的按钮，自己的订单需要，否则不需要
     */
    private var needShowComment = true

    /**
     * convert reads the flag only when a row is bound, so rows already shown keep their look until
     * rebound. The click handler on tv_send_state reads it at tap time.
     */
    fun setNeedShowComment(isNeedShowComment: Boolean) {
        this.needShowComment = isNeedShowComment
    }

    /**
     * While null, comment taps and long presses reach no one.
     */
    private var commentBtClickListener: OnCommentBtClickLisener? = null

    fun setOnCommentBtClickListener(lisener: OnCommentBtClickLisener) {
        this.commentBtClickListener = lisener
    }

    /**
     * Called for each bind of a possibly recycled row, so each branch sets the text, visibility,
     * colour and background it depends on. Every handler below captures this call's data and
     * position.
     */
    override fun convert(holder: ViewHolder, data: GoodsOrderBean, position: Int) {
        val swipe: SwipeLayout = holder.getView<SwipeLayout>(R.id.swipe)
        val textView = holder.getTextView(R.id.tv_send_state)
        swipe.setShowMode(SwipeLayout.ShowMode.LayDown)
        swipe.addSwipeListener(object : SimpleSwipeListener() {})
        // bind the item's swipe state to the manager
        itemManger.bindView(holder.getConvertView(), position)

        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(data.created_at))

        // An empty photos list throws here; it is logged and the default image is shown instead
        // of whatever the recycled view showed before.
        try {
            // Uses only the first photo's URL.
            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_goods_pic), (data.commodity.photos[0]).image.url)
        } catch (e: Exception) {
            e.printStackTrace()
            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_goods_pic), "")
        }

        holder.setText(R.id.tv_order_num, getContext().getString(R.string.order_num, data.trade_no))
        // tv_market_prcie is shown only for limited items. Otherwise it is INVISIBLE, so the
        // strike-through flag left on a recycled view is never seen.
        holder.setVisible(R.id.tv_market_prcie, if (data.commodity.is_limited == 1) View.VISIBLE else View.INVISIBLE)

        // For category_id 1 both prices use the score format; any other category uses stamps. The
        // struck-through value is score or stamps, and the shown price is discount_price.
        if (data.commodity.is_limited == 1) {// 限时商品显示的钱不一样
            holder.getTextView(R.id.tv_market_prcie).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            holder.setText(R.id.tv_market_prcie, if (data.commodity.category_id == 1) mContext.getString(R.string.num_with_score, data.commodity.score) else mContext.getString(R.string.num_with_stamps, data.commodity.stamps))
            holder.setText(R.id.tv_single_price, if (data.commodity.category_id == 1) mContext.getString(R.string.num_with_score, data.commodity.discount_price) else mContext.getString(R.string.num_with_stamps, data.commodity.discount_price))

        } else {
            if (data.commodity.category_id == 1) {
                // The unit price is derived, not stored. For example, total_amount 300 with
                // quantity 3 shows 100.
                holder.setText(R.id.tv_single_price, mContext.getString(R.string.num_with_score, data.total_amount / data.quantity))

            } else {
                holder.setText(R.id.tv_single_price, mContext.getString(R.string.num_with_stamps, data.total_amount / data.quantity))

            }
        }
        // Here the unit word is chosen by category_id == 2 (stamps); every other value gets score.
        holder.setText(R.id.tv_price, getContext().getString(R.string.order_price_with_gold_name, data.total_amount, if (data.commodity.category_id == 2) getContext().getString(R.string.stamps) else getContext().getString(R.string.score)))
        holder.setText(R.id.tv_goods_name, data.commodity.title)
        holder.setText(R.id.tv_goods_num, "x " + data.quantity)
        // A null or empty option removes the view with GONE, so it takes no space.
        if (data.commodity_option.isNullOrEmpty()) {
            holder.setVisible(R.id.tv_goods_option, View.GONE)
        } else {
            holder.setText(R.id.tv_goods_option, data.commodity_option)
            holder.setVisible(R.id.tv_goods_option, View.VISIBLE)
        }
        // Comment mode: the state text is plain coloured text. The background is cleared because
        // the other branch may have set a drawable on this recycled view.
        if (needShowComment) {
            textView.background = null
            var isConfirmReceiptOrder = false

            // Once at least one express record exists, the state text offers tracking and the
            // comment button appears. Before that, the order reads as waiting to ship and the
            // comment button is hidden.
            if (data.expresses_count > 0) {
                holder.setVisible(R.id.tv_comment, View.VISIBLE)
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorW1))
                textView.text = getContext().getString(R.string.look_goods_express)


            } else {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.normal_for_disable_button_b3_text))
                textView.text = getContext().getString(R.string.wait_send_goods) //等待商家发货
                holder.setVisible(R.id.tv_comment, View.GONE)

            }
            // A positive comment_id marks the order as already commented: the button is grey and
            // takes no taps.
            if (data.comment_id > 0) {
                holder.setText(R.id.tv_comment, mContext.getString(R.string.had_commentd))
                holder.setBackgroundRes(R.id.tv_comment, R.drawable.shape_circle_box_gray)
                holder.setTextColorRes(R.id.tv_comment, R.color.general_for_loading_more)
                // A recycled view may still hold another order's handlers; a commented order
                // has none.
                holder.getView<View>(R.id.tv_comment).setOnClickListener(null)
                holder.getView<View>(R.id.tv_comment).setOnLongClickListener(null)

            } else {
                // A null or empty receipt_at means receipt is not yet confirmed, so the same
                // button first asks to confirm receipt and only later offers a comment.
                isConfirmReceiptOrder = data.receipt_at.isNullOrEmpty()
                holder.setText(R.id.tv_comment, mContext.getString(if (isConfirmReceiptOrder) R.string.confirm_receipt else R.string.goods_point_comment))
                holder.setBackgroundRes(R.id.tv_comment, R.drawable.shape_bg_circle_box_themcolor)
                holder.setTextColorRes(R.id.tv_comment, R.color.important_for_content)
                // comment_id is checked again when the tap arrives. Only the position is passed
                // on, so the listener must look the order up in its own list.
                RxView.clicks(holder.getView<View>(R.id.tv_comment)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
                    if (data.comment_id > 0) {
                        return@subscribe
                    }
                    commentBtClickListener?.onCommentBtClick(position)
                }
                // isConfirmReceiptOrder is the value from this bind. Long presses are dropped
                // until receipt is confirmed, so only received, uncommented orders reach
                // onCommentBtLongClick.
                RxView.longClicks(holder.getView<View>(R.id.tv_comment)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
                    if (isConfirmReceiptOrder) {
                        return@subscribe
                    }
                    commentBtClickListener?.onCommentBtLongClick(position)
                }
            }

        } else {
            // Other mode: with no express records the button asks for shipping details on a
            // stroked background; otherwise it shows a grey "sent" state.
            if (data.expresses_count.toInt() == 0) { //待发货
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorW1))
                textView.background = ContextCompat.getDrawable(getContext(), R.drawable.shape_button_user_follow_stroke)
                textView.text = getContext().getString(R.string.input_send_goods_info) // 待发货
            } else {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.normal_for_disable_button_b3_text))
                textView.background = ContextCompat.getDrawable(getContext(), R.drawable.shape_circle_box_gray)
                textView.text = getContext().getString(R.string.goods_sended) // 已发货
            }
            // Copies the current layout params into LinearLayout params with the right margin set
            // to 0, then applies them back. This assumes the parent is a LinearLayout.
            val layoutParams = LinearLayout.LayoutParams(holder.getTextView(R.id.tv_send_state).layoutParams)
            layoutParams.rightMargin = 0
            holder.getTextView(R.id.tv_send_state).layoutParams = layoutParams
            holder.setVisible(R.id.tv_comment, View.GONE)
        }
        // Comment mode always opens order detail with false. Otherwise, an order with no express
        // records opens express input, and a shipped one opens detail with true.
        RxView.clicks(textView).throttleFirst(1, TimeUnit.SECONDS).subscribe {

            if (needShowComment) {
                OrderDetailActivity.start(getContext(), data, false)

            } else {
                if (data.expresses_count.toInt() == 0) {
                    ExpressInputActivity.start(getContext(), null, data)
                } else {
                    OrderDetailActivity.start(getContext(), data, true)
                }
            }
        }

        // Tapping the goods area opens that commodity's detail page.
        RxView.clicks(holder.getView<View>(R.id.ll_goods)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            GoodsDetailActivity.start(getContext(), data.commodity)
        }
        // The right-hand swipe action reports the position, then closes every open row, not just
        // this one.
        RxView.clicks(holder.getView<View>(R.id.tv_right)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            swipeItemClickListener?.onRightClick(position)
            itemManger.closeAllItems()

        }

        RxView.clicks(holder.getView<View>(R.id.rl_left)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // While any item is open, a tap only calls closeAllItems() and opens nothing.
            if (hasOpenItem()) {
                closeAllItems()
                return@subscribe
            }
            // The flag matches the state button's choice: false in comment mode, true otherwise.
            OrderDetailActivity.start(getContext(), data, !needShowComment)
            // onLeftClick fires only when isOpen(position) is false for this row.
            if (!itemManger.isOpen(position)) {
                swipeItemClickListener?.onLeftClick(position)
            }
            itemManger.closeAllItems()
        }
    }

    fun setOnSwipeItemClickListener(listener: MessageAdapterV2.OnSwipeItemClickListener) {
        this.swipeItemClickListener = listener
    }

    /**
     * onCommentBtClick covers both confirm-receipt and comment taps. onCommentBtLongClick only
     * comes for received orders that have no comment yet.
     */
    interface OnCommentBtClickLisener {
        fun onCommentBtClick(position: Int)
        fun onCommentBtLongClick(position: Int)
    }

}
