/*
 * Drives an order confirmation screen for one shop goods item, priced in score when category_id is
 * 1 and in stamps otherwise. initView reads the GoodsBean and origin flag from the arguments, and
 * initData binds the click streams, asks the presenter for addresses and renders the goods and
 * price rows. Quantity, selected option, selected address and payWay are shared state: every
 * change flows through refreshPriceInfo, which recomputes originalAllPrice and goodAllPrice and
 * persists the pay way. The two confirm buttons check address, option, pay way, inventory and (for
 * bt_buy) balance in a fixed order before handing everything to the presenter's goPay. The
 * presenter reports back through the contract methods that show result popups or re-enable the
 * buttons.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.baseproject.widget.popwindow.ExchangeResultPopwindow
import com.evratix.baseproject.widget.popwindow.PayResultPopwindow
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOptionBean
import com.evratix.thinksnsplus.modules.home.HomeActivity
import com.evratix.thinksnsplus.modules.home.mine.pointcoupon.MinePointCouponActivity
import com.evratix.thinksnsplus.modules.shop.goods.paied.MineOrderContainerActivity
import com.evratix.thinksnsplus.modules.shop.goods.address.add.AddGoodsAddressActivity
import com.evratix.thinksnsplus.modules.shop.goods.address.list.GoodsAddressListActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsFragment
import com.evratix.thinksnsplus.modules.wallet.coins.MineCoinsActivity
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.utils.VipUtils
import com.evratix.thinksnsplus.widget.popwindow.PayReadingPopWindow

import kotlinx.android.synthetic.main.fragment_goods_order.*

import java.util.concurrent.TimeUnit

/**
 * Registered with the options adapter as its OnItemChoosedListener, so picking a sku row calls
 * onItemChoosed and reprices the order.
 */
class GoodsOrderFragment : TSFragment<GoodsOrderContract.Presenter>(), GoodsOrderContract.View, ChoosePayOptionsAdapter.OnItemChoosedListener {

    /**
     * Holds "WechatOrder" or "AlipayOrder" once a pay row is tapped, and null otherwise.
     * hidePayTypeContainer sets it back to null, so every reprice clears the choice. It is sent to
     * goPay and written to preferences by savePayWay.
     */
    private var payWay: String? = null

    /**
     * Set only by showDefaultAddress. While it is null, both confirm buttons stop at the
     * set-address tip before anything else is checked.
     */
    private var selectedAddress: GoodsAddressBean? = null

    /**
     * The chosen sku entry. Its extra is added to the unit price and its inventory is compared
     * with goodsCount before paying. showGoodsInfo preselects the first sku.
     */
    private var selectedOption: GoodsOptionBean? = null

    private var optionsAdapter: ChoosePayOptionsAdapter? = null

    /**
     * Comes from the IS_ORIGIN argument. When true, needsPayment only looks at market_price, and
     * bindClicks leaves the quantity field's text as laid out.
     */
    private var isOrigin = false

    /**
     * The score comparison in needsPayment only applies when this is non-null.
     */
    private var userScore: Int? = null

    /**
     * Assigned in initView, so initView has to run before anything reads it. A missing parcelable
     * falls back to an empty GoodsBean.
     */
    private lateinit var mGoodsBean: GoodsBean

    /**
     * Each popup is kept in a field so onBackPressed and onDestroyView can close it.
     */
    private var payResultPop: PayResultPopwindow? = null

    private var exchangeResultPop: ExchangeResultPopwindow? = null

    private var actionPop: ActionPopupWindow? = null

    private var readingPop: PayReadingPopWindow? = null

    /**
     * Amount actually charged, from calculateAmount(2). bt_buy compares it with the user's
     * balance, and the presenter reads it through getGoodAllPrice.
     */
    private var goodAllPrice: Long = 0

    /**
     * Undiscounted total from calculateAmount(1). Its difference from goodAllPrice is shown as the
     * saving.
     */
    private var originalAllPrice: Long = 0

    /**
     * Order quantity. It starts at order_min_qty (or 1 when that is 0), and the controls keep it
     * between 1 and 999.
     */
    private var goodsCount = 1

    private var goldName: String? = null

    /**
     * A type of "member" switches needsPayment to membership pricing and changes the first button
     * label of the pay result popup.
     */
    private val isMemberGoods: Boolean
        get() = mGoodsBean.type == "member"

    /**
     * Decides whether a cash pay way must be chosen. Origin purchases pay when market_price is
     * positive. Member goods pay when the total with freight is positive. Other goods pay when
     * freight or price is positive, or when the known score is below score times quantity: score
     * 100, quantity 3, userScore 250 gives 250 < 300, so payment is needed.
     */
    private val needsPayment: Boolean
        get() {
            var isPay = false
            if (checkIsBuyOrigin()) {
                if (mGoodsBean.market_price > 0) {
                    isPay = true
                }
            } else {
                if (isMemberGoods) {
                    // calculateTotalPrice goes through calculatePrice, which also rewrites the
                    // member price labels and their visibility, so reading this property refreshes
                    // those views.
                    if (calculateTotalPrice() > 0) {
                        isPay = true
                    }
                } else {
                    if (mGoodsBean.freight > 0) {
                        isPay = true
                    } else if (mGoodsBean.price > 0) {
                        isPay = true
                    } else if (userScore != null && userScore!! < mGoodsBean.score * goodsCount) {
                        isPay = true
                    }
                }
            }
            return isPay
        }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_goods_order
    }

    override fun setStatusbarGrey(): Boolean {
        return true
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Exposes the origin flag to the presenter through the contract.
     */
    override fun checkIsBuyOrigin(): Boolean {
        return isOrigin
    }

    override fun getCurrentActivity(): Activity {
        return mActivity
    }

    override fun getGoodAllPrice(): Long {
        return goodAllPrice
    }

    override fun getGoodsBean(): GoodsBean {
        return mGoodsBean
    }

    /**
     * Order matters here: the toolbar margin and system config come first, then the click and text
     * streams are bound, and only then are the goods and prices rendered. The address request is
     * answered later through updateDefaultAddress.
     */
    override fun initData() {
        adjustStatusBarMargin()
        // mSystemConfigBean is inherited and taken from the presenter before any view work.
        mSystemConfigBean = mPresenter!!.systemConfigBean
        bindClicks()
        // Gives the remark editor a small rounded gray box and pads its inner edit text by
        // spacing_normal on all sides.
        et_mark_content!!.setConteBackgroundRes(R.drawable.shape_bg_box_radus_small_gray)
        val dimen = resources.getDimensionPixelOffset(R.dimen.spacing_normal)
        et_mark_content!!.etContent!!.setPadding(dimen, dimen, dimen, dimen)
        // Disables bottom overscroll on the scroll container.
        overscroll!!.setBottomOverScrollEnable(false)
        // 隐藏支付方式选择框
        hidePayTypeContainer()
        // 获取默认地址，并且展示
        mPresenter!!.getAddress()
        // 展示商品信息
        showGoodsInfo()
    }

    override fun initView(rootView: View) {
        if (arguments != null) {
            // The parcelable is read on every creation, so a recreated fragment gets the same
            // goods from its arguments.
            mGoodsBean = arguments!!.getParcelable<GoodsBean>(GOODS_DATA) ?: GoodsBean()
            isOrigin = arguments!!.getBoolean(IS_ORIGIN, false)
        }
        // An order_min_qty of 0 gives a starting quantity of 1. An order_min_qty of 3 starts the
        // order at 3.
        goodsCount = if (mGoodsBean.order_min_qty == 0) 1 else mGoodsBean.order_min_qty
        setStatusPlaceholderViewBackgroundColor(android.R.color.transparent)
        // mIvRefresh is an inherited field, bound here to the layout's iv_refresh view.
        mIvRefresh = mRootView.findViewById(R.id.iv_refresh)
        tv_toolbar_center!!.setTextColor(ContextCompat.getColor(mActivity, R.color.black))
        // goldName is read before the score titles below, because both titles are formatted with
        // it.
        goldName = mPresenter!!.goldName
        tv_toolbar_center!!.text = getString(R.string.sure_order)
        tv_toolbar_left!!.setCompoundDrawables(UIUtils.getCompoundDrawables(context, R.mipmap.topbar_back), null, null, null)
        // Both pay rows share one format string and differ only by the pay name inserted.
        ck_wxpay!!.text = getString(R.string.choose_pay_style_formart, getString(R.string.wxpay))
        ck_alipay!!.text = getString(R.string.choose_pay_style_formart, getString(R.string.alipay))
        tv_score_max_title!!.text = getString(R.string.score_max_title, goldName)
        tv_score_useful_title!!.text = getString(R.string.score_useful_title, goldName)
    }

    /**
     * Only RESULT_OK results carrying a GoodsAddressBean under BUNDLE_GOODS_ADDRESS are used.
     * Request codes 1008 (add address) and 1010 (address list) both make the returned address the
     * selected one, and any other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && null != data && null != data.extras) {

            val bundle = data.extras
            val addressBean = bundle!!.getParcelable<GoodsAddressBean>(AddGoodsAddressActivity.BUNDLE_GOODS_ADDRESS)
            if (addressBean == null) {
                return
            }
            when (requestCode) {
                1008 -> showDefaultAddress(addressBean)
                1010 -> showDefaultAddress(addressBean)
                else -> {
                }
            }
        }
    }

    /**
     * 购买支付结果
     *
     * @param payTag 0 成功，1 失败，2 兑换券不足
     */
    override fun showPayResultPop(payTag: Int, errorTipStr: String?) {

        // Hides the snackbar and reprices before the popup appears, so the price rows are current
        // behind it.
        dismissSnackBar()
        refreshPriceInfo()
        val imageRes: Int
        val payResut: String
        val payFail: String
        val payResutDes: String
        var payResutDesColor = 0
        // Member goods and other goods differ only in the first button label (go_buy versus
        // go_exchange). Only success sets a text color, and every other tag leaves it at 0. An
        // unknown tag gets the failure visuals.
        if (isMemberGoods) {
            when (payTag) {
                TAG_SUCCESS -> {
                    imageRes = R.mipmap.img_pay_succeed
                    payResut = getString(R.string.go_buy)
                    payFail = getString(R.string.back_to_home)
                    payResutDes = getString(R.string.pay_success)
                    payResutDesColor = R.color.pay_result_success_color
                }
                TAG_INSUFFICIENT -> {
                    imageRes = R.mipmap.img_pay_insufficient
                    payResut = getString(R.string.do_task_get_gold, goldName)
                    payFail = getString(R.string.go_recharge)
                    payResutDes = getString(R.string.insufficient_balance_format, goldName)
                }
                TAG_FAILURE -> {
                    imageRes = R.mipmap.img_pay_failure
                    payResut = getString(R.string.go_buy)
                    payFail = getString(R.string.back_to_home)
                    payResutDes = getString(R.string.pay_fail)
                }
                else -> {

                    imageRes = R.mipmap.img_pay_failure
                    payResut = getString(R.string.go_buy)
                    payFail = getString(R.string.back_to_home)
                    payResutDes = getString(R.string.pay_fail)
                }
            }
        } else {
            when (payTag) {
                TAG_SUCCESS -> {
                    imageRes = R.mipmap.img_pay_succeed
                    payResut = getString(R.string.go_exchange)
                    payFail = getString(R.string.back_to_home)
                    payResutDes = getString(R.string.pay_success)
                    payResutDesColor = R.color.pay_result_success_color
                }
                TAG_INSUFFICIENT -> {
                    imageRes = R.mipmap.img_pay_insufficient
                    payResut = getString(R.string.do_task_get_gold, goldName)
                    payFail = getString(R.string.go_recharge)
                    payResutDes = getString(R.string.insufficient_balance_format, goldName)
                }
                TAG_FAILURE -> {
                    imageRes = R.mipmap.img_pay_failure
                    payResut = getString(R.string.go_exchange)
                    payFail = getString(R.string.back_to_home)
                    payResutDes = getString(R.string.pay_fail)
                }
                else -> {

                    imageRes = R.mipmap.img_pay_failure
                    payResut = getString(R.string.go_exchange)
                    payFail = getString(R.string.back_to_home)
                    payResutDes = getString(R.string.pay_fail)
                }
            }
        }
        // The popup is not focusable, ignores touches outside it and draws a fully opaque
        // background, so only its two buttons close it.
        payResultPop = PayResultPopwindow.builder()
                .with(mActivity)
                .isFocus(false)
                .imageRes(imageRes)
                .oneText(payResut)
                .twoText(payFail)
                .errorTip(errorTipStr)
                .imageTip(payResutDes)
                .imageTipColor(payResutDesColor)
                .isOutsideTouch(false)
                .backgroundAlpha(1.0f)
                .onOneClickLisenter { v ->
                    if (payTag == TAG_INSUFFICIENT) {
                        startActivity(Intent(mActivity, MineCoinsActivity::class.java))
                    } else {
                        payResultPop!!.dismiss()
                        updatePayButtonState()
                    }
                    payResultPop!!.dismiss()
                }.onTwoClickLisenter { v ->
                    if (payTag == TAG_INSUFFICIENT) {
                        startActivity(Intent(mActivity, IntegrationRechargeActivity::class.java))
                    } else {
                        payResultPop!!.dismiss()
                        startActivity(Intent(mActivity, HomeActivity::class.java))
                    }
                    payResultPop!!.dismiss()
                }.build()
        payResultPop!!.show()
    }

    /**
     * 兑换结果
     *
     * @param payTag 0 成功，1 失败，2 兑换券不足
     */
    override fun showExchangeResultPop(payTag: Int, categoryId: Int) {

        // The defaults below are the failure visuals. The when only replaces them, and the image
        // changes only on success.
        dismissSnackBar()
        refreshPriceInfo()
        var imageRes = R.mipmap.ico_choose_fail
        var payResut: String
        payResut = getString(R.string.cancel)
        var payFail = getString(R.string.back_to_home)
        var payResutDes = getString(R.string.exchange_fail)
        when (payTag) {
            TAG_SUCCESS -> {
                imageRes = R.mipmap.ico_choose_fill
                payResut = getString(R.string.cancel)
                payFail = getString(R.string.view_goods_order)
                payResutDes = getString(R.string.exchange_sus)
            }
            TAG_FAILURE -> {
                payResut = getString(R.string.cancel)
                payFail = getString(R.string.back_to_home)
                payResutDes = getString(R.string.exchange_fail)
            }
            TAG_INSUFFICIENT -> {
                payResut = getString(R.string.cancel)
                // categoryId 1 is score-priced goods, matching calculateAmount. For example,
                // categoryId 2 with TAG_INSUFFICIENT labels the button go_recharge and shows
                // stamps_not_enough_go_recharge.
                payFail = if (categoryId == 1) getString(R.string.go_task) else getString(R.string.go_recharge)
                payResutDes = if (categoryId == 1) getString(R.string.score_not_enough_exchange_fail) else getString(R.string.stamps_not_enough_go_recharge)
            }
            else -> {
                payResut = getString(R.string.cancel)
                payFail = getString(R.string.back_to_home)
            }
        }
        // Second button: success opens the order list, insufficient opens coins (categoryId 1) or
        // point coupons, and anything else goes home. After any branch the popup is dismissed and
        // the host activity finishes, closing this screen.
        exchangeResultPop = ExchangeResultPopwindow.builder().with(mActivity).isFocus(false).imageRes(imageRes).oneText(payResut).twoText(payFail).imageTip(payResutDes).imageTipColor(0).isOutsideTouch(false).backgroundAlpha(1.0f).onTwoClickLisenter { v ->
            when (payTag) {

                TAG_SUCCESS -> {
                    exchangeResultPop!!.dismiss()
                    startActivity(Intent(activity, MineOrderContainerActivity::class.java))
                }
                TAG_INSUFFICIENT -> if (categoryId == 1) {
                    startActivity(Intent(mActivity, MineCoinsActivity::class.java))
                } else {
                    startActivity(Intent(mActivity, MinePointCouponActivity::class.java))
                }
                else -> {
                    exchangeResultPop!!.dismiss()
                    startActivity(Intent(mActivity, HomeActivity::class.java))
                }
            }
                exchangeResultPop!!.dismiss()
                activity!!.finish()

        }.onOneClickLisenter { v ->
            exchangeResultPop!!.dismiss()
            activity!!.finish()
            startActivity(Intent(mActivity, HomeActivity::class.java))

        }.build()
        exchangeResultPop!!.show()
    }

    /**
     * 显示阅读须知
     */
    override fun showBuyingReadingPop(des: String, l: PayReadingPopWindow.CenterPopWindowItemClickListener) {
        // Builds the notice popup from the given text and the caller's click listener. A touch
        // outside closes it. After it shows, the current pay way is persisted.
        readingPop = PayReadingPopWindow
                .builder()
                .isFocus(false)
                .desStr(des)
                .isOutsideTouch(true)
                .with(activity)
                .buildCenterPopWindowItem1ClickListener(l).build()

        readingPop!!.show()
        savePayWay()
    }

    /**
     * Single-button tip popup used for every validation message. Its "got it" button only hides
     * it, and a touch outside also closes it.
     */
    override fun showGoodsBuyLimitPop(tipStr: String) {
        actionPop = ActionPopupWindow.builder().desStr(tipStr).bottomStr(getString(R.string.get_it)).isOutsideTouch(true).isFocus(true).with(activity).bottomClickListener { actionPop!!.hide() }.build()
        actionPop!!.show()
    }

    /**
     * Re-enables both confirm buttons, which the click handlers disable just before calling goPay.
     */
    override fun updatePayButtonState() {
        bt_sure!!.isEnabled = true
        bt_buy!!.isEnabled = true
    }

    /**
     * An empty list shows the add-address prompt and leaves selectedAddress null. Otherwise the
     * first default entry wins, falling back to the first entry: [A, B(default)] selects B, and
     * [A, B] with no default selects A.
     */
    override fun updateDefaultAddress(goodsAddressBeans: List<GoodsAddressBean>) {
        if (goodsAddressBeans.isEmpty()) {
            tv_add_address.visibility = View.VISIBLE
            return
        }
        var bean: GoodsAddressBean? = null
        for (goodsAddressBean in goodsAddressBeans) {
            if (goodsAddressBean.isIs_default) {
                bean = goodsAddressBean
                break
            }
        }
        showDefaultAddress(bean
                ?: goodsAddressBeans[0])
    }

    /**
     * Stores the chosen option, reprices with its extra, then persists the pay way.
     */
    override fun onItemChoosed(positon: Int, data: GoodsOptionBean) {
        selectedOption = data
        refreshPriceInfo()
        savePayWay()
    }

    /**
     * Closes the first showing popup among pay result, action and reading, in that order; if none
     * is showing, it finishes the activity. It always returns true, so the back press is always
     * consumed here.
     */
    override fun onBackPressed(): Boolean {
        if (payResultPop != null && payResultPop!!.isShowing()) {
            dismissPop(payResultPop)
            return true
        }
        if (actionPop != null && actionPop!!.isShowing()) {
            dismissPop(actionPop)
            return true
        }
        if (readingPop != null && readingPop!!.isShowing()) {
            dismissPop(readingPop)
            return true
        }
        mActivity.finish()
        return true
    }

    /**
     * Each popup goes through dismissPop before the view hierarchy is torn down.
     */
    override fun onDestroyView() {
        dismissPop(payResultPop)
        dismissPop(actionPop)
        dismissPop(readingPop)
        dismissPop(exchangeResultPop)
        super.onDestroyView()
    }

    private fun showGoodsInfo() {

        // A null or empty sku list hides the option list and its divider, and selectedOption stays
        // null.
        if (mGoodsBean.sku == null || mGoodsBean.sku.isEmpty()) {
            rv_goods_options!!.visibility = View.GONE // 商品没有选项，隐藏规格选择
            v_line_center!!.visibility = View.GONE // 分隔线
        } else {
            rv_goods_options!!.visibility = View.VISIBLE
            v_line_center!!.visibility = View.VISIBLE
            // The adapter gets the sku list and the current quantity, and calls back into
            // onItemChoosed.
            optionsAdapter = ChoosePayOptionsAdapter(context!!, mGoodsBean.sku!!, 0, goodsCount)
            rv_goods_options!!.adapter = optionsAdapter
            optionsAdapter!!.setOnItemChoosedListener(this)
            // The first sku is preselected so its extra is in the price before the user taps
            // anything.
            selectedOption = mGoodsBean.sku[0]

            savePayWay()
        }
        // Missing photo data (null, or an empty photo list) is caught so the rest of the goods info
        // still renders.
        try {
            ImageUtils.loadImageDefault(iv_goods_pic!!, mGoodsBean.photos[0].image!!.url)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

        tv_goods_name!!.text = mGoodsBean.title
        // Goods with a purchase limit window get a one-line ellipsized title plus a limit tip
        // built from min quantity, days and max quantity.
        if (mGoodsBean.buy_limit_days > 0) {
            tv_goods_name!!.setSingleLine(true)
            tv_goods_name!!.ellipsize = TextUtils.TruncateAt.END
            tv_goods_limit_tip!!.visibility = View.VISIBLE
            tv_goods_limit_tip!!.text = SendGoodsFragment.getLimitTip(context!!, mGoodsBean.order_min_qty, mGoodsBean.buy_limit_days, mGoodsBean.buy_limit_qty)
        }
        // INVISIBLE rather than GONE keeps the original-price slot in the layout when there is no
        // time-limited discount.
        tv_market_prcie!!.visibility = if (mGoodsBean.is_limited == 1) View.VISIBLE else View.INVISIBLE // 限时折扣场景 显示商品原价
        if (mGoodsBean.is_limited == 1) {
            tv_market_prcie!!.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // Limited goods show the base score or stamps struck through, and the discount_price
            // as the unit price, without the option extra.
            tv_market_prcie!!.text = if (mGoodsBean.category_id == 1) getString(R.string.num_with_score, mGoodsBean.score) else getString(R.string.num_with_stamps, mGoodsBean.stamps)
            tv_single_price!!.text = if (mGoodsBean.category_id == 1) getString(R.string.num_with_score, mGoodsBean.discount_price) else getString(R.string.num_with_stamps, mGoodsBean.discount_price)
        } else {
            // Non-limited unit price is base plus option extra: score 200 with extra 30 shows 230.
            val extra = if (selectedOption == null) 0 else selectedOption!!.extra
            if (mGoodsBean.category_id == 1) {
                tv_single_price!!.text = getString(R.string.num_with_score, mGoodsBean.score + extra)
            } else {
                tv_single_price!!.text = getString(R.string.num_with_stamps, mGoodsBean.stamps + extra)
            }
        }

        refreshPriceInfo()
    }

    private fun refreshPriceInfo() {
        // At quantity 1 the minus button gets the disabled icon. The handler itself also floors
        // the quantity at 1.
        iv_goods_num_reduce!!.setImageResource(if (goodsCount > 1) R.mipmap.ico_mall_subtract else R.mipmap.ico_reduce_disable)
        val categoryId = mGoodsBean.category_id
        tv_score_useful_title!!.text = getString(if (categoryId == 1) R.string.title_score_limit else R.string.title_stamps_limit)

        // With is_limited 1, score 100, discount_price 80 and quantity 2, the original total is
        // 200 and the paid total 160, so the saving row shows 40. Without a discount both totals
        // are equal and the saving shows 0.
        originalAllPrice = calculateAmount(1)
        goodAllPrice = calculateAmount(2)

        tv_goods_price!!.text = if (categoryId == 1) getString(R.string.num_with_score, originalAllPrice) else getString(R.string.num_with_stamps, originalAllPrice)
        tv_score_useful!!.text = if (categoryId == 1) getString(R.string.num_with_score, originalAllPrice - goodAllPrice) else getString(R.string.num_with_stamps, originalAllPrice - goodAllPrice)
        tv_final_price!!.text = if (categoryId == 1) getString(R.string.num_with_score, goodAllPrice) else getString(R.string.num_with_stamps, goodAllPrice)
        // Hiding the pay type container also nulls payWay, so any reprice drops an earlier WeChat
        // or Alipay choice before savePayWay runs.
        hidePayTypeContainer()
        savePayWay()
    }

    /**
     * Finds the option's extra by matching its name against the goods sku list. It takes the first
     * match, and returns 0 when nothing is selected or no name matches.
     */
    private fun getSkuExtra(): Int {
        val option = selectedOption ?: return 0
        var extra = 0
        for (sku in mGoodsBean.sku) {
            if (option.name == sku.name) {
                extra = sku.extra
                break
            }
        }

        return extra
    }

    /**
     * 计算金额
     */
    private fun calculatePrice(): Long {

        // Returns a unit price, never multiplied by quantity. Member goods start from market_price
        // plus the sku extra; other goods end up with mGoodsBean.price. For member goods it also
        // fills and shows or hides the member saving and exclusive price rows.
        var price = mGoodsBean.market_price + if (isMemberGoods) getSkuExtra() else 0
        if (isMemberGoods) {
            val user = AppApplication.getMyUserInfo()
            if (user != null && VipUtils.checkIsMember(user.vip)) {
                // 会员的优惠价格
                when (user.vip.level) {
                    "low" -> if (mGoodsBean.extra.low != null) {
                        // Tier price replaces market_price. With market_price 1000, low 800 and
                        // quantity 2, the saving is (1000 - 800) × 2 = 400, and a negative
                        // difference is shown as 0. The saving ignores the sku extra.
                        price = mGoodsBean.extra.low.toLong() + getSkuExtra()
                        val difference = (mGoodsBean.market_price - mGoodsBean.extra.low) * goodsCount
                        val saved = if (difference >= 0) difference else 0L
                        tv_member_save!!.text = getString(R.string.goods_order_member_save_forat, ShopUtils.convertPriceToStr(context!!, saved))
                        tv_score_max!!.text = getString(R.string.goods_caculate_price_str, ShopUtils.convertPriceToStr(context, price), goodsCount, ShopUtils.convertPriceToStr(context, price * goodsCount))
                    } else {
                        tv_member_save!!.text = getString(R.string.goods_order_member_save_forat, "0")
                        tv_score_max!!.text = getString(R.string.goods_caculate_price_str, ShopUtils.convertPriceToStr(context, price), goodsCount, ShopUtils.convertPriceToStr(context, price * goodsCount))
                    }
                    "middle" -> if (mGoodsBean.extra.middle != null) {
                        price = mGoodsBean.extra.middle.toLong() + getSkuExtra()
                        val difference = (mGoodsBean.market_price - mGoodsBean.extra.middle) * goodsCount
                        val saved = if (difference >= 0) difference else 0L
                        tv_member_save!!.text = getString(R.string.goods_order_member_save_forat, ShopUtils.convertPriceToStr(context!!, saved))
                        tv_score_max!!.text = getString(R.string.goods_caculate_price_str, ShopUtils.convertPriceToStr(context, price), goodsCount, ShopUtils.convertPriceToStr(context, price * goodsCount))
                    } else {
                        tv_member_save!!.text = getString(R.string.goods_order_member_save_forat, "0")
                        tv_score_max!!.text = getString(R.string.goods_caculate_price_str, ShopUtils.convertPriceToStr(context, price), goodsCount, ShopUtils.convertPriceToStr(context, price * goodsCount))
                    }
                    else -> {
                        tv_member_save!!.text = getString(R.string.goods_order_member_save_forat, "0")
                        tv_score_max!!.text = getString(R.string.goods_caculate_price_str, "0", goodsCount, "0")
                    }
                }
                tv_member_save_title!!.text = getString(R.string.member_save_tip, user.vip.name)
                tv_score_max_title!!.text = getString(R.string.member_exclusive_price_tip, user.vip.name)
                tv_score_max!!.visibility = View.VISIBLE
                tv_score_max_title!!.visibility = View.VISIBLE
                tv_score_useful_title!!.visibility = View.GONE
                tv_score_useful!!.visibility = View.GONE
                tv_member_save_title!!.visibility = View.VISIBLE
                tv_member_save!!.visibility = View.VISIBLE
            } else {
                tv_score_max!!.visibility = View.GONE
                tv_score_max_title!!.visibility = View.GONE
                tv_score_useful_title!!.visibility = View.GONE
                tv_score_useful!!.visibility = View.GONE
                tv_member_save_title!!.visibility = View.GONE
                tv_member_save!!.visibility = View.GONE
            }

        } else {
            // 普通商品
            tv_score_useful_title!!.visibility = View.VISIBLE
            tv_score_useful!!.visibility = View.VISIBLE
            price = mGoodsBean.price
            // The score line converts both unit score and total score through the presenter's
            // currency2Fen before formatting.
            val score = mGoodsBean.score + getSkuExtra()
            tv_score_max!!.text = getString(R.string.goods_caculate_price_str, ShopUtils.convertPriceToStr(context, mPresenter!!.currency2Fen(score)), goodsCount, ShopUtils.convertPriceToStr(context, mPresenter!!.currency2Fen(score * goodsCount)))
        }
        return price
    }

    /**
     * 计算金额，含运费
     */
    private fun calculateTotalPrice(): Long {
        // Freight is added once per order, not per item: unit 500 with freight 100 gives 600
        // whatever the quantity.
        return calculatePrice() + mGoodsBean.freight
    }

    /**
     * 计算金额
     *
     * @return 金额
     * @ param_type 1 原价   2  购买
     */
    private fun calculateAmount(param_type: Int): Long {
        // Type 1 always uses the base path. Type 2 returns discount_price × quantity for limited
        // goods and otherwise falls through to the same base path. Any other type returns 0.
        var amount: Long = 0
        when (param_type) {
            1 // 原价
            -> {
            }
            2 -> if (mGoodsBean.is_limited == 1) {
                amount += mGoodsBean.discount_price * goodsCount
                return amount
            }
            else -> return amount
        }

        val price = if (mGoodsBean.category_id == 1) mGoodsBean.score else mGoodsBean.stamps

        // Base path: score 100 (category 1) with extra 20 and quantity 3 gives (100 + 20) × 3 =
        // 360.
        amount += (price + if (selectedOption == null) 0 else selectedOption!!.extra) * goodsCount
        return amount
    }

    /**
     * Skips the write only when payment is required and no way is chosen. Otherwise it stores
     * payWay, which may be null, under "recharge_integration_way".
     */
    private fun savePayWay() {
        var needSave = true

        if (needsPayment && payWay == null) {
            needSave = false
        }

        if (needSave) {
            SharePreferenceUtils.saveString(mActivity, "recharge_integration_way", payWay)
        }
    }

    /**
     * Besides hiding the pay selector and clearing payWay, it keeps bt_buy visible as the purchase
     * button.
     */
    private fun hidePayTypeContainer() {
        ll_pay_type_container!!.visibility = View.GONE
        payWay = null
        bt_buy!!.visibility = View.VISIBLE
    }

    private fun bindClicks() {
        // Navigation and purchase buttons take one click per second. The quantity buttons use 500
        // ms so quick repeated steps still register.
        val unit = TimeUnit.SECONDS
        val mil = TimeUnit.MILLISECONDS
        RxView.clicks(tv_toolbar_left!!)
                .throttleFirst(1, unit)
                .subscribe { mActivity.finish() }

        // Checks run in a fixed order and stop at the first failure: address, option when the
        // goods has skus, pay way when needsPayment, then inventory. For example, inventory 2 with
        // quantity 3 shows the inventory tip.
        RxView.clicks(bt_sure!!)
                .throttleFirst(1, unit)
                .subscribe { o ->
                    // 在此处异常拦截
                    var needSave = true
                    val needsPay = needsPayment
                    if (needsPay && payWay == null) {
                        needSave = false
                    }
                    if (needSave) {
                        SharePreferenceUtils.saveString(mActivity, "recharge_integration_way", payWay)
                    }
                    if (selectedAddress == null) {
                        showGoodsBuyLimitPop(getString(R.string.pz_set_address))
                        return@subscribe
                    } else if (mGoodsBean.sku != null && !mGoodsBean.sku.isEmpty() && selectedOption == null) {
                        showGoodsBuyLimitPop(getString(R.string.pz_choose_goods_option))
                        return@subscribe
                    } else if (needsPay && payWay == null) {
                        showGoodsBuyLimitPop(getString(R.string.pz_choose_pay_type))
                        return@subscribe
                    } else if (selectedOption != null && selectedOption!!.inventory < goodsCount) {
                        showGoodsBuyLimitPop(getString(R.string.inventory_not_enupgh_tip))
                        return@subscribe
                    }
                    // The button stays disabled until updatePayButtonState, which blocks a second
                    // order while goPay is running. A blank remark is sent as null.
                    bt_sure!!.isEnabled = false
                    var mark: String? = null
                    if (et_mark_content!!.inputContent != null && !et_mark_content!!.inputContent.isEmpty()) {
                        mark = et_mark_content!!.inputContent
                    }
                    mPresenter!!.goPay(payWay, mGoodsBean, goodsCount, selectedAddress!!, mark, selectedOption, checkIsBuyOrigin())

                }
        // The balance is read up front but only checked after the address, option and inventory
        // checks. Category 1 compares the currency sum and other goods the stamps sum: balance 150
        // against goodAllPrice 160 shows the insufficient exchange popup without calling the
        // presenter.
        RxView.clicks(bt_buy!!)
                .throttleFirst(1, unit)
                .subscribe { o ->
                    val isCanPay: Boolean
                    // A balance of at least goodAllPrice covers the order. getUser() is assumed
                    // non-null here.
                    isCanPay = if (mGoodsBean.category_id == 1) {
                        AppApplication.getMyUserInfo().getCurrency().sum >= goodAllPrice
                    } else {
                        AppApplication.getMyUserInfo().getStamps_currency().sum >= goodAllPrice
                    }
                    if (selectedAddress == null) {
                        showGoodsBuyLimitPop(getString(R.string.pz_set_address))
                        return@subscribe
                    } else if (mGoodsBean.sku != null && !mGoodsBean.sku.isEmpty() && selectedOption == null) {
                        showGoodsBuyLimitPop(getString(R.string.pz_choose_goods_option))
                        return@subscribe
                    } else if (selectedOption != null && selectedOption!!.inventory < goodsCount) {
                        showGoodsBuyLimitPop(getString(R.string.inventory_not_enupgh_tip))
                        return@subscribe
                    }
                    if (!isCanPay) {
                        showExchangeResultPop(TAG_INSUFFICIENT, mGoodsBean.category_id)
                        return@subscribe
                    }
                    bt_buy!!.isEnabled = false
                    var mark: String? = null
                    if (et_mark_content!!.inputContent != null && !et_mark_content!!.inputContent.isEmpty()) {
                        mark = et_mark_content!!.inputContent
                    }
                    mPresenter!!.goPay(payWay, mGoodsBean, goodsCount, selectedAddress!!, mark, selectedOption, checkIsBuyOrigin())
                }
        RxView.clicks(ll_wxpay!!)
                .throttleFirst(1, unit)
                .subscribe { o -> selectWechat() }
        RxView.clicks(ll_alipay!!)
                .throttleFirst(1, unit)
                .subscribe { o -> selectAlipay() }
        RxView.clicks(tv_add_address!!)
                .throttleFirst(1, unit)
                .subscribe { o -> goAddAddress() }
        RxView.clicks(iv_arrow!!)
                .throttleFirst(1, unit)
                .subscribe { o -> goAddressList() }
        // Tapping the address row opens the add screen while the add prompt is visible, and the
        // address list otherwise.
        RxView.clicks(rl_address!!)
                .throttleFirst(1, unit)
                .subscribe { o ->
                    if (tv_add_address!!.visibility == View.VISIBLE) {
                        goAddAddress()
                    } else {
                        goAddressList()
                    }
                }
        // Only writes the field; the text listener below applies the 999 cap and reprices. The
        // adapter is told the new quantity.
        RxView.clicks(iv_goods_num_add!!)
                .throttleFirst(500, mil)
                .subscribe { o ->
                    goodsCount++
                    tv_goods_num!!.setText(goodsCount.toString() + "")
                    tv_goods_num!!.setSelection((goodsCount.toString() + "").length)
                    if (optionsAdapter != null) optionsAdapter!!.setCount(goodsCount)
                }
        // Floors the quantity at 1 before writing the field, which then triggers repricing through
        // the text listener.
        RxView.clicks(iv_goods_num_reduce!!)
                .throttleFirst(500, mil)
                .subscribe { o ->
                    goodsCount--
                    if (goodsCount <= 1) {
                        goodsCount = 1
                    }
                    tv_goods_num!!.setText(goodsCount.toString() + "")
                    tv_goods_num!!.setSelection((goodsCount.toString() + "").length)
                    if (optionsAdapter != null) optionsAdapter!!.setCount(goodsCount)
                }
        // Non-empty input other than "0" is parsed into goodsCount and reprices. A leading zero is
        // stripped by rewriting the field, which runs this handler again: "05" becomes "5".
        RxTextView.afterTextChangeEvents(tv_goods_num!!).subscribe { newValue ->
            if (newValue.editable() != null && newValue.editable()!!.length != 0 && newValue.editable().toString() != "0") {
                val input = newValue.editable().toString()
                if (input.startsWith("0") && input.length > 1) {
                    val num = input.substring(1, input.length)
                    tv_goods_num!!.setText(num)
                    tv_goods_num!!.setSelection(num.length)
                    return@subscribe
                }
                goodsCount = Integer.valueOf(input)
                // 限制最大数量
                if (goodsCount > 999) {
                    tv_goods_num!!.setText(999.toString() + "")
                    tv_goods_num!!.setSelection((999.toString() + "").length)
                    return@subscribe
                }
                refreshPriceInfo()
            } else {
                // An emptied field or a lone "0" resets to "1", which re-enters this handler and
                // reprices.
                tv_goods_num!!.setText("1")

            }
        }
        // 特殊处理 ，原价购买
        if (!checkIsBuyOrigin()) {
            // Writing the initial quantity fires the text listener, which reprices for that
            // quantity. In origin mode the field keeps its laid-out text.
            tv_goods_num!!.setText(goodsCount.toString() + "")
        }

        // 将光标放到末尾
        tv_goods_num!!.setSelection(tv_goods_num!!.text.length)
    }

    /**
     * Sets the Alipay code, checks its radio, highlights its label, greys the WeChat label, then
     * persists the choice.
     */
    private fun selectAlipay() {
        payWay = "AlipayOrder"
        rb_select_wxpay!!.isChecked = false
        rb_select_alipay!!.isChecked = true
        ck_alipay!!.setTextColor(ContextCompat.getColor(context!!, R.color.important_for_content))
        ck_wxpay!!.setTextColor(ContextCompat.getColor(context!!, R.color.colorW3))
        savePayWay()
    }

    /**
     * Maps "alipay", "wechat" or "wx" to the matching selector. Any other value leaves the pay way
     * unchanged.
     */
    private fun selectPayType(type: String) {
        when (type) {
            "alipay" -> selectAlipay()
            "wechat", "wx" -> selectWechat()
            else -> {
            }
        }

    }

    /**
     * Mirror of selectAlipay for WeChat: sets "WechatOrder" and swaps which radio and label are
     * highlighted.
     */
    private fun selectWechat() {
        payWay = "WechatOrder"
        rb_select_wxpay!!.isChecked = true
        rb_select_alipay!!.isChecked = false
        ck_wxpay!!.setTextColor(ContextCompat.getColor(context!!, R.color.important_for_content))
        ck_alipay!!.setTextColor(ContextCompat.getColor(context!!, R.color.colorW3))
        savePayWay()
    }

    private fun goAddAddress() {
        // Request code 1008 is handled in onActivityResult.
        startActivityForResult(Intent(mActivity, AddGoodsAddressActivity::class.java), 1008)
    }

    private fun goAddressList() {

        val intent = Intent(mActivity, GoodsAddressListActivity::class.java)

        val bundle = Bundle()
        // Opens the list with bundle_is_look set and, when one exists, the current address, under
        // request code 1010.
        bundle.putBoolean("bundle_is_look", true)
        if (selectedAddress != null) {
            bundle.putParcelable(AddGoodsAddressActivity.BUNDLE_GOODS_ADDRESS, selectedAddress)
        }
        intent.putExtras(bundle)

        startActivityForResult(intent, 1010)
    }

    /**
     * Stores the address, swaps the add prompt for the address views, and shows "name  phone"
     * separated by two spaces.
     */
    private fun showDefaultAddress(defaultAddress: GoodsAddressBean) {
        selectedAddress = defaultAddress

        iv_addres!!.visibility = View.VISIBLE
        iv_phone!!.visibility = View.VISIBLE
        iv_arrow!!.visibility = View.VISIBLE

        tv_name!!.visibility = View.VISIBLE
        tv_address!!.visibility = View.VISIBLE
        tv_add_address!!.visibility = View.GONE

        tv_name!!.text = defaultAddress.name + "  " + defaultAddress.phone
        var address = ""
        // City, county and detail are joined with no separator and null or empty parts are
        // skipped, then trimmed: city "A", no county, detail " B " gives "A B".
        if (defaultAddress.city != null && !defaultAddress.city.isEmpty()) {
            address += defaultAddress.city
        }
        if (defaultAddress.county != null && !defaultAddress.county.isEmpty()) {
            address += defaultAddress.county
        }
        address += defaultAddress.detail
        address = address.trim()
        tv_address!!.text = address
        savePayWay()
    }

    /**
     * 调整statusbar位置
     */
    private fun adjustStatusBarMargin() {
        if (setUseSatusbar()) {
            // The cast expects the toolbar container's layout params to be Toolbar.LayoutParams.
            // The top margin is set to the status bar height so the custom toolbar sits below it.
            val params = (rl_toolbar_container!!.layoutParams as Toolbar.LayoutParams)
            params.topMargin = DeviceUtils.getStatuBarHeight(mActivity) // 增加距离为statusbar的高度
        }
    }

    companion object {
        /**
         * Result codes shared with the presenter: 0 success, 1 failure, 2 insufficient balance.
         */
        const val TAG_SUCCESS = 0
        const val TAG_FAILURE = 1
        const val TAG_INSUFFICIENT = 2
        const val GOODS_DATA = "goods_data"
        const val IS_ORIGIN = "is_origin"

        /**
         * The bundle should carry the goods under GOODS_DATA and may carry IS_ORIGIN, which
         * defaults to false.
         */
        fun newInstance(bundle: Bundle?): GoodsOrderFragment {
            val fragment = GoodsOrderFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
