/*
 * Drives a shopping-cart order confirmation screen. The goods and an optional address arrive in
 * the fragment arguments. initView loads them and wires throttled click handlers; initData then
 * shows the address, asking the presenter for one when none was passed, and builds the goods list
 * and price summary. Quantity changes go to the presenter, and updateGoodsNumSuccess redraws the
 * list and recomputes every price from goodsList. Buying checks for an address and enough points
 * or stamps for the first item's category, disables the buy button and passes the order to the
 * presenter. Result popups then lead on to home, order, recharge or task pages.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.baseproject.widget.popwindow.ExchangeResultPopwindow
import com.evratix.baseproject.widget.popwindow.PayResultPopwindow
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean
import com.evratix.thinksnsplus.modules.home.HomeActivity
import com.evratix.thinksnsplus.modules.home.mine.pointcoupon.MinePointCouponActivity
import com.evratix.thinksnsplus.modules.shop.goods.paied.MineOrderContainerActivity
import com.evratix.thinksnsplus.modules.shop.goods.address.add.AddGoodsAddressActivity
import com.evratix.thinksnsplus.modules.shop.goods.address.list.GoodsAddressListActivity
import com.evratix.thinksnsplus.modules.shop.shopping_cart.ShoppingCartAdapter
import com.evratix.thinksnsplus.modules.wallet.coins.MineCoinsActivity
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.utils.VipUtils
import com.evratix.thinksnsplus.widget.popwindow.PayReadingPopWindow

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_shopping_cart_order.*

/**
 * 订单确认
 */
class ShoppingCartOrderFragment : TSFragment<ShoppingCartOrderContract.Presenter>(), ShoppingCartOrderContract.View, ShoppingCartAdapter.OnGoodNumChangeLisenler {

    // Created only in setupGoodsList, so updateGoodsNumSuccess must not run before initData has
    // built the list.
    private lateinit var adapter: ShoppingCartOrderAdapter
    // Delivery address. It stays null until it comes from the arguments, from the presenter's
    // address list or from an address page result. onBuyClick refuses to buy while it is null.
    private var address: GoodsAddressBean? = null
    // The popups are kept in fields so onBackPressed can close a visible one instead of leaving,
    // and onDestroyView can dismiss them with the view.
    private var payResultPopup: PayResultPopwindow? = null
    private var actionPopup: ActionPopupWindow? = null

    private var payReadingPopup: PayReadingPopWindow? = null

    // Either "AlipayOrder", "WechatOrder" or null. resetPayButtonState clears it, and it is passed
    // to goPay as it stands.
    private var payType: String? = null

    // Currency name from the presenter, inserted into the insufficient-balance texts of the pay
    // result popup.
    private var goldName: String? = null

    // Sum of current line prices (calculatePriceByType(2)). It is compared with the user's balance
    // in onBuyClick and exposed to the presenter through getAllPrice.
    private var totalPrice: Long = 0 // 商品总价
    // 原价
    private var originalPrice: Long = 0

    // Shown by onBuyClick when the balance is short, and by showExchangeResultPop callers.
    // onBackPressed does not check it.
    private var exchangeResultPopup: ExchangeResultPopwindow? = null
    // 商品列表
    private val goodsList = ArrayList<ShoppingCartOrderBean>()
    // 商品分类（1 为积分商品）
    private var categoryId: Int = 1


    // Returns the last value computed by refreshPriceInfo, not a fresh sum, so it lags behind
    // goodsList until that runs again.
    override fun getAllPrice(): Long {
        return totalPrice
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_shopping_cart_order
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    // Defaults to 1 and is overwritten from the first goods item each time refreshPriceInfo runs.
    override fun getCategoryId(): Int {
        return categoryId
    }

    override fun initData() {
        // Gives the remark box a rounded gray background and equal inner padding on all four
        // sides.
        et_mark_content.setConteBackgroundRes(R.drawable.shape_bg_box_radus_small_gray)
        val padding = resources.getDimensionPixelOffset(R.dimen.spacing_normal)
        et_mark_content.etContent.setPadding(padding, padding, padding, padding)
        // 禁止底部越界滑动
        overscroll.setBottomOverScrollEnable(false)
        // Hides the pay-type rows and clears payType before anything is shown.
        resetPayButtonState()

        // With no address passed in the arguments, the presenter is asked to load one; its list
        // comes back through updateDefaultAddress.
        if (address == null) {
            mPresenter.getAddress()
        } else {
            showDefaultAddress(address!!)
        }

        // The let block always runs because goodsList is never null. The price refresh reads
        // goodsList[0], so at least one item must have been passed in.
        goodsList.let {
            setupGoodsList()
            refreshPriceInfo()
        }
    }

    override fun getCurrentActivity(): Activity = mActivity

    // Hands the presenter the same mutable list the adapter and price methods read, not a copy.
    override fun getShoppingCartData() = goodsList

    override fun initView(rootView: View) {
        super.initView(rootView)

        // newInstance accepts a null bundle. In that case goodsList stays empty and address stays
        // null.
        if (arguments != null) {
            // A missing list adds nothing, and initData will then fail when it reads the first
            // item.
            arguments!!.getParcelableArrayList<ShoppingCartOrderBean>(ARG_SHOPPING_CART_DATA)?.let {
                goodsList.addAll(it)
            }

            address = arguments!!.getParcelable(ARG_ADDRESS_DATA)
        }

        setStatusPlaceholderViewBackgroundColor(android.R.color.transparent)
        goldName = mPresenter.getGoldName()
        // Both pay-method labels use the same format string, with the method name filled in.
        ck_wxpay.text = getString(R.string.choose_pay_style_formart, getString(R.string.wxpay))
        ck_alipay.text = getString(R.string.choose_pay_style_formart, getString(R.string.alipay))

        // Runs here, before the first layout pass, so the status-bar margin applies from the
        // start.
        adjustToolbarPadding()
        mSystemConfigBean = mPresenter.getSystemConfigBean()

        // 绑定事件
        bindClickListeners()
    }

    /**
     * 判断当前订单是否可支付
     */
    private fun isPayable() : Boolean {
        // isMemberGoods2 returns true, so an order counts as payable only when goods plus freight
        // cost more than zero.
        return !isMemberGoods2() || getTotalPayPrice() > 0
    }

    /**
     * 是否是会员二相关商品
     * true 表示属于会员商品相关，包括 1. 会员商品 2. 参与会员二价商品
     */
    private fun isMemberGoods2() : Boolean {
        // Returns true unconditionally, so every branch that tests it takes its member-goods side.
        return true
    }

    /**
     * 选择了支付宝
     */
    private fun selectAlipayPayType() {
        // The two radio buttons are set by hand so that exactly one is checked. The chosen label
        // is darkened and the other dimmed.
        payType = "AlipayOrder"
        rb_select_wxpay.isChecked = false
        rb_select_alipay.isChecked = true
        // Needs the fragment to be attached, because context is read with !!.
        ck_alipay.setTextColor(ContextCompat.getColor(context!!, R.color.important_for_content))
        ck_wxpay.setTextColor(ContextCompat.getColor(context!!, R.color.colorW3))
    }

    /**
     * 根据类型选择支付方式
     */
    private fun selectPayType(type: String?) {
        // "alipay" picks Alipay and "wechat" or "wx" pick WeChat. Any other value, including null,
        // leaves the current selection unchanged.
        when (type) {
            "alipay" -> selectAlipayPayType()
            "wechat", "wx" -> selectWechatPayType()
            else -> return
        }
    }

    /**
     * 选择了微信支付
     */
    private fun selectWechatPayType() {
        // Mirror of selectAlipayPayType, with WeChat as the checked and highlighted option.
        payType = "WechatOrder"
        rb_select_wxpay.isChecked = true
        rb_select_alipay.isChecked = false
        ck_wxpay.setTextColor(ContextCompat.getColor(context!!, R.color.important_for_content))
        ck_alipay.setTextColor(ContextCompat.getColor(context!!, R.color.colorW3))
    }

    /**
     * 展示默认选择的地址
     *
     * @param defaultAddress
     */
    private fun showDefaultAddress(defaultAddress: GoodsAddressBean) {
        // Also stores the address, so a later buy uses whatever was last shown.
        address = defaultAddress
        iv_addres.visibility = View.VISIBLE
        iv_phone.visibility = View.VISIBLE
        iv_arrow.visibility = View.VISIBLE
        tv_name.visibility = View.VISIBLE
        tv_address.visibility = View.VISIBLE
        // Switches the header from the add-address prompt to the filled address.
        // onAddressAreaClick relies on this visibility to choose which page to open.
        tv_add_address.visibility = View.GONE
        // Name and phone are joined with two spaces on one line.
        tv_name.text = defaultAddress.name + "  " + defaultAddress.phone
        // City and county are added only when non-empty, and detail is appended after them. The
        // result is trimmed, so a blank city and county leave just the detail without leading
        // spaces.
        var address = ""
        if (!defaultAddress.city.isNullOrEmpty()) {
            address += defaultAddress.city
        }
        if (!defaultAddress.county.isNullOrEmpty()) {
            address += defaultAddress.county
        }
        address += defaultAddress.detail
        address = address.trim()
        tv_address.text = address
    }

    /**
     * 设置商品
     */
    private fun setupGoodsList() {
        // 设置商品列表
        rv_goods.layoutManager = LinearLayoutManager(context)

        // The adapter is given goodsList itself, so notifyDataSetChanged shows the list's current
        // quantities.
        adapter = ShoppingCartOrderAdapter(context!!, goodsList)
        adapter.setOnGoodNumChangeListener(this)
        rv_goods.adapter = adapter
    }

    /**
     * 刷新价格信息
     */
    private fun refreshPriceInfo() {
        // 商品分类
        val bean = goodsList[0].commodity!!
        // The category of the first item decides the labels and which balance onBuyClick checks.
        // Later items are not consulted for this.
        categoryId = bean.category_id
        // Category 1 means points; any other value is shown as stamps.
        tv_score_useful_title.text = getString(if (categoryId == 1) R.string.title_score_limit else R.string.title_stamps_limit)
        // 原价
        originalPrice = calculatePriceByType(1)
        // 现价
        totalPrice = calculatePriceByType(2)
        // Shows three figures: the original total, the saving (original minus current) and the
        // final price. For example, original 240 and current 160 give a saving of 80 and a final
        // price of 160.
        tv_goods_price.text = if (categoryId == 1) getString(R.string.num_with_score, originalPrice)
        else getString(R.string.num_with_stamps, originalPrice)

        // 使用积分
        tv_score_useful.text = if (categoryId == 1) getString(R.string.num_with_score, originalPrice - totalPrice)
        else getString(R.string.num_with_stamps, originalPrice - totalPrice)
        // 最终价格
        tv_final_price.text = if (categoryId == 1) getString(R.string.num_with_score, totalPrice)
        else getString(R.string.num_with_stamps, totalPrice)

        // 重置支付方式及购买按钮显示
        resetPayButtonState()

        refreshGoodsNum()
    }

    /**
     * 刷新商品数量显示
     */
    private fun refreshGoodsNum() {
        // Counts lines in the cart, not the sum of quantities, so two of one item shows as 1.
        tv_goods_num.text = getString(R.string.total_goods_num_format, goodsList.size)
    }

    override fun onGoodsNumAdd(position: Int) {
        // Only the requested quantity goes to the presenter; the screen changes only when
        // updateGoodsNumSuccess runs.
        mPresenter.updateGoodsNum(goodsList[position].quantity + 1, position)
    }

    override fun onGoodsNumReduce(position: Int) {
        // Quantity never goes below 1 from here. At 1, a warning is shown instead of calling the
        // presenter.
        if (goodsList[position].quantity <= 1) {
            showSnackWarningMessage(getString(R.string.select_goods_min_num_tip))
            return
        }
        mPresenter.updateGoodsNum(goodsList[position].quantity - 1, position)
    }

    override fun updateGoodsNumSuccess() {
        // Redraws every row, then recomputes all prices and labels from the updated list.
        adapter.notifyDataSetChanged()
        refreshPriceInfo()
    }

    private fun getPayPrice(): Long {
        // Because isMemberGoods2 is true, members pay the VIP tier prices and everyone else pays
        // market price.
        return if(isMemberGoods2() && isMember()) {
            calculateVipPrice()
        } else {
            calculateMarketPrice()
        }
    }

    /**
     * 由于可能算上运费
     */
    private fun getTotalPayPrice(): Long {
        // Freight is added once per line on top of the goods price.
        return getPayPrice() + calculateFreight()
    }

    /**
     * 重置支付按钮状态
     */
    private fun resetPayButtonState() {
        // Buy button stays visible while the pay-type container is hidden.
        ll_pay_type_container.visibility = View.GONE
        payType = null
        bt_buy.visibility = View.VISIBLE
    }

    private fun isMember() : Boolean {
        // A missing user counts as not a member.
        val user = AppApplication.getCurrentLoginAuth().getUser()
        return user != null && VipUtils.checkIsMember(user.vip)
    }

    /**
     * 计算对应类型商品价格
     *
     * @param type 1：原价 2：现价
     */
    private fun calculatePriceByType(type: Int): Long {
        // Example for type 1: a points item with score 100, option extra 20 and quantity 2 adds
        // (100 + 20) × 2 = 240.
        var price: Long = 0
        // An empty list gives 0.
        if (goodsList.size <= 0) {
            return price
        }
        val bean = goodsList[0].commodity!!
        // 商品分类
        val category = bean.category_id
        for (i in goodsList.indices) {
            val linePrice: Long
            // 原价
            if (type == 1) {
                // Each line uses its own category, not the first item's, to choose between score
                // and stamps as its base price.
                linePrice = if (goodsList[i].commodity!!.category_id == 1) {
                    (goodsList[i].commodity!!.score + ShopUtils.getCurrentGoodsOptionExtraPrice(goodsList[i])) * goodsList[i].quantity
                } else {
                    (goodsList[i].commodity!!.stamps + ShopUtils.getCurrentGoodsOptionExtraPrice(goodsList[i])) * goodsList[i].quantity
                }
            } else if (type == 2) { // 现价
                // A limited item (is_limited == 1) uses discount_price × quantity, with no option
                // extra. For example, 80 × 2 = 160, while its original price would still include
                // the extra.
                linePrice = if (goodsList[i].commodity!!.is_limited == 1) {
                    goodsList[i].commodity!!.discount_price * goodsList[i].quantity
                } else {
                    if (goodsList[i].commodity!!.category_id == 1) (goodsList[i].commodity!!.score + ShopUtils.getCurrentGoodsOptionExtraPrice(goodsList[i])) * goodsList[i].quantity else (goodsList[i].commodity!!.stamps + ShopUtils.getCurrentGoodsOptionExtraPrice(goodsList[i])) * goodsList[i].quantity
                }
            } else {
                // Any type other than 1 or 2 adds nothing, so the result is 0.
                linePrice = 0
            }
            price += linePrice
        }
        return price
    }

    /**
     * 获取VIP专属价格
     */
    private fun calculateVipPrice() : Long {
        var price: Long = 0
        // The user and its vip are read without a null check, so a logged-in user with vip data is
        // required.
        val user = AppApplication.getCurrentLoginAuth().getUser()
        for (i in goodsList.indices) {
            val bean = goodsList[i]
            val optionExtra = ShoppingCartAdapter.getOptionExtra(bean)
            val linePrice = bean.commodity?.let {
                // "middle" and "low" use that tier's extra price plus the option extra when one is
                // set. Other levels, or a missing tier price, fall back to market price. For
                // example, market 100, middle 80, extra 10 and quantity 2 give 180. A line with no
                // commodity adds 0.
                when (user.vip.level) {
                    "middle" -> if (bean.commodity!!.extra.middle != null) {
                        ((bean.commodity!!.extra.middle + optionExtra) * bean.quantity).toLong()
                    } else {
                        (bean.commodity!!.market_price + optionExtra) * bean.quantity.toLong()
                    }
                    "low" -> if (bean.commodity!!.extra.low != null) {
                        ((bean.commodity!!.extra.low + optionExtra) * bean.quantity).toLong()
                    } else {
                        (bean.commodity!!.market_price + optionExtra) * bean.quantity.toLong()
                    }
                    else -> (bean.commodity!!.market_price + optionExtra) * bean.quantity.toLong()
                }
            } ?: 0L
            price += linePrice
        }
        return price
    }

    /**
     * 计算总运费
     */
    private fun calculateFreight() : Long {
        var freight = 0L
        for (i in goodsList.indices) {
            val bean = goodsList[i]

            // Freight is not multiplied by quantity. Two lines with freight 5 give 10 whatever
            // their quantities.
            val lineFreight = bean.commodity?.let {
                it.freight.toLong()
            } ?: 0L
            freight += lineFreight
        }
        return freight
    }

    /**
     * 获取市场价
     */
    private fun calculateMarketPrice() : Long {
        var price = 0L
        for (i in goodsList.indices) {
            val bean = goodsList[i]

            // Line price is (market_price + option extra) × quantity, and 0 when the commodity is
            // missing.
            val linePrice = bean.commodity?.let {
                (it.market_price + ShoppingCartAdapter.getOptionExtra(bean)) * bean.quantity
            }?:0L
            price += linePrice
        }
        return price
    }

    /**
     * 计算VIP折扣
     */
    private fun calculateVipDiscount() : Long {
        var discount: Long = 0
        val user = AppApplication.getCurrentLoginAuth().getUser()
        for (i in goodsList.indices) {
            val bean = goodsList[i]

            // Saving per line is (market_price − tier price) × quantity, with option extras left
            // out. For example, market 100, low 90 and quantity 3 give 30. Other levels, or a
            // missing tier price, give 0.
            val lineDiscount = bean.commodity?.let {
                when (user.vip.level) {
                    "middle" -> if (bean.commodity!!.extra.middle != null) {
                        (bean.commodity!!.market_price - bean.commodity!!.extra.middle) * bean.quantity.toLong()
                    } else {
                        0L
                    }
                    "low" -> if (bean.commodity!!.extra.low != null) {
                        (bean.commodity!!.market_price - bean.commodity!!.extra.low) * bean.quantity.toLong()
                    } else {
                        0L
                    }
                    else -> 0L
                }
            }?:0L
            discount += lineDiscount
        }
        return discount
    }

    override fun showGoodsBuyLimitPop(tipStr: String) {
        // Single-button notice; the button only hides it. The field keeps it so the back key can
        // close it first.
        actionPopup = ActionPopupWindow.builder()
                .desStr(tipStr)
                .bottomStr(getString(R.string.get_it))
                .isOutsideTouch(true)
                .isFocus(true)
                .with(activity)
                .bottomClickListener { actionPopup!!.hide() }
                .build()
        actionPopup!!.show()

    }


    /**
     * @param errorTipStr 错误提示内容
     * @param payTag 支付结果成功失败余额不足标志  0:成功  1:失败  2：余额不足
     */
    override fun showPayResultPop(payTag: Int, errorTipStr: String?) {
        // Prices are recomputed before the popup, which also resets the pay-type state.
        dismissSnackBar()
        refreshPriceInfo()
        val imageRes: Int
        val twoString: String
        val oneString: String
        val imageTip: String
        var imageTipColorid = 0
        // 0 is success and 2 is insufficient balance. Any other tag, such as 1, is shown as
        // failure.
        when (payTag) {
            TAG_SUCCESS -> {
                imageRes = R.mipmap.img_pay_succeed
                oneString = getString(if (isMemberGoods2()) R.string.go_buy else R.string.go_exchange)
                twoString = getString(R.string.back_to_home)
                imageTip = getString(R.string.pay_success)
                imageTipColorid = R.color.pay_result_success_color
            }
            //没钱
            TAG_INSUFFICIENT -> {
                imageRes = R.mipmap.img_pay_insufficient
                oneString = getString(R.string.do_task_get_gold, goldName)
                twoString = getString(R.string.go_recharge)
                imageTip = getString(R.string.insufficient_balance_format, goldName)
            }
            //支付失败
            else -> {
                imageRes = R.mipmap.img_pay_failure
                oneString = getString(if (isMemberGoods2()) R.string.go_buy else R.string.go_exchange)
                twoString = getString(R.string.back_to_home)
                imageTip = getString(R.string.pay_fail)
            }
        }

        payResultPopup = PayResultPopwindow.builder()
                .with(mActivity)
                .isFocus(false)
                .imageRes(imageRes)
                .oneText(oneString)
                .twoText(twoString)
                .errorTip(errorTipStr)
                .imageTip(imageTip)
                .imageTipColor(imageTipColorid)
                .isOutsideTouch(false)
                .backgroundAlpha(1f)
                .onOneClickLisenter {
                    // With too little balance, the first button opens the coins page. Otherwise it
                    // closes the popup and re-enables the buy buttons so the user can try again.
                    if (payTag == TAG_INSUFFICIENT) {
                        startActivity(Intent(mActivity, MineCoinsActivity::class.java))
                    } else {
                        payResultPopup!!.dismiss()
                        updatePayButtonState()
                    }
                    payResultPopup!!.dismiss()
                }
                .onTwoClickLisenter {
                    // With too little balance, the second button opens recharge. Otherwise it goes
                    // to the home screen.
                    if (payTag == TAG_INSUFFICIENT) {
                        // 去充值
                        startActivity(Intent(mActivity, IntegrationRechargeActivity::class.java))
                    } else {
                        payResultPopup!!.dismiss()
                        startActivity(Intent(mActivity, HomeActivity::class.java))
                    }
                    payResultPopup!!.dismiss()
                }
                .build()
        payResultPopup!!.show()
    }


    override fun showBuyingReadingPop(des: String, l: PayReadingPopWindow.CenterPopWindowItemClickListener) {
        // The item listener comes from the caller, so what the button does is decided outside this
        // fragment.
        payReadingPopup = PayReadingPopWindow.builder()
                .isFocus(false)
                .desStr(des)
                .isOutsideTouch(true)
                .with(activity)
                .buildCenterPopWindowItem1ClickListener(l)
                .build()
        payReadingPopup!!.show()
    }

    /**
     * 更新默认地址
     */
    override fun updateDefaultAddress(goodsAddressBeans: List<GoodsAddressBean>) {
        // No saved addresses: the add-address prompt is shown and the current address is left as
        // it was.
        if (goodsAddressBeans.isEmpty()) {
            tv_add_address.visibility = View.VISIBLE
            return
        }
        var defaultAddress: GoodsAddressBean? = null
        // The first address marked default wins. Without one, the first in the list is used.
        for (address in goodsAddressBeans) {
            if (address.isIs_default) {
                defaultAddress = address
                break
            }
        }
        if (defaultAddress == null) {
            defaultAddress = goodsAddressBeans[0]
        }

        showDefaultAddress(defaultAddress)
    }

    override fun updatePayButtonState() {
        // Undoes the disable done in onBuyClick and re-enables the second action button too.
        bt_buy.isEnabled = true
        bt_sure.isEnabled = true
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun showExchangeResultPop(payTag: Int, categoryId: Int) {
        dismissSnackBar()
        refreshPriceInfo()
        var imageRes: Int
        var twoString: String
        var oneString: String
        val imageTip: String
        // Success offers the order list. Insufficient balance offers tasks for points (category 1)
        // or recharge for stamps. Any other tag is a plain failure offering home.
        if (payTag == TAG_SUCCESS) {
            imageRes = R.mipmap.ico_choose_fill
            twoString = getString(R.string.cancel)
            oneString = "查看订单"
            imageTip = "兑换成功"
        } else if (payTag == TAG_INSUFFICIENT) {
            imageRes = R.mipmap.ico_choose_fail
            twoString = getString(R.string.cancel)
            oneString = if (categoryId == 1) "去做任务" else getString(R.string.go_recharge)
            imageTip = if (categoryId == 1) "积分不足，兑换失败" else "点券不足，去充值"
        } else {
            //兑换失败
            imageRes = R.mipmap.ico_choose_fail
            twoString = getString(R.string.cancel)
            oneString = getString(R.string.back_to_home)
            imageTip = "兑换失败"
        }

        // The labels are passed crosswise: the first button shows the cancel text and always goes
        // home, while the second shows the action label and runs the matching branch below.
        exchangeResultPopup = ExchangeResultPopwindow.builder()
                .with(mActivity)
                .isFocus(false)
                .imageRes(imageRes)
                .oneText(twoString)
                .twoText(oneString)
                .imageTip(imageTip)
                .imageTipColor(0)
                .isOutsideTouch(false)
                .backgroundAlpha(1f)
                .onOneClickLisenter {
                    exchangeResultPopup!!.dismiss()
                    startActivity(Intent(mActivity, HomeActivity::class.java))
                }
                .onTwoClickLisenter {
                    if (payTag == TAG_SUCCESS) {
                        exchangeResultPopup!!.dismiss()
                        startActivity(Intent(activity, MineOrderContainerActivity::class.java))
                    } else if (payTag == TAG_INSUFFICIENT) {
                        // Category 1 leads to the coins page and other categories to the
                        // point-coupon page. In this branch the popup is closed only by the
                        // dismiss after the if.
                        if (categoryId == 1) {
                            startActivity(Intent(mActivity, MineCoinsActivity::class.java))
                        } else {
                            startActivity(Intent(mActivity, MinePointCouponActivity::class.java))

                        }
                    } else {
                        exchangeResultPopup!!.dismiss()
                        startActivity(Intent(mActivity, HomeActivity::class.java))
                    }
                    exchangeResultPopup!!.dismiss()
                }
                .build()
        exchangeResultPopup!!.show()
    }

    /**
     * 在地址选择页面返回后，更新默认地址展示
     *
     *
     * 通常修改了默认地址或者新添加地址后，需要进行本页面地址展示的更新
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results without RESULT_OK, without extras or without the address extra change nothing.
        super.onActivityResult(requestCode, resultCode, data)
        //地址选择返回
        if (resultCode == Activity.RESULT_OK && null != data && null != data.extras) {
            val bundle = data.extras
            val addressbean = bundle!!.getParcelable<GoodsAddressBean>(AddGoodsAddressActivity.BUNDLE_GOODS_ADDRESS)
            if (addressbean == null) {
                return
            }
            // 1008 comes from openAddAddress and 1010 from openAddressList. Both must return the
            // address under BUNDLE_GOODS_ADDRESS, or the result is ignored.
            when (requestCode) {
            // 添加页面返回
                1008 -> showDefaultAddress(addressbean)
            // 选择页面返回
                1010 -> showDefaultAddress(addressbean)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Visible popups are closed one at a time in this order: pay result, notice, reading. Only
        // when none is showing does back finish the activity. The method always reports the press
        // as handled.
        if (payResultPopup != null) {
            if (payResultPopup!!.isShowing) {
                dismissPop(payResultPopup)
                return true
            }
        }

        if (actionPopup != null) {
            if (actionPopup!!.isShowing) {
                dismissPop(actionPopup)
                return true
            }
        }
        if (payReadingPopup != null) {
            if (payReadingPopup!!.isShowing) {
                dismissPop(payReadingPopup)
                return true
            }
        }
        mActivity.finish()
        return true
    }

    /**
     * adjust toolbar container top margin for the status bar
     */
    private fun adjustToolbarPadding() {
        if (setUseSatusbar()) {
            // The cast requires the toolbar container's parent to be a Toolbar. The top margin is
            // then set to the status bar height so the custom toolbar sits below it.
            val layoutParams = rl_toolbar_container.layoutParams as Toolbar.LayoutParams
            layoutParams.topMargin = DeviceUtils.getStatuBarHeight(mActivity)
        }
    }

    override fun showToolbar(): Boolean = false

    override fun onDestroyView() {
        // Every popup is dismissed before the view goes, so none outlives the views it refers to.
        dismissPop(payResultPopup)
        dismissPop(actionPopup)
        dismissPop(payReadingPopup)
        dismissPop(exchangeResultPopup)
        super.onDestroyView()
    }

    // Each click stream passes only the first tap in any one-second window. A double tap on buy
    // therefore starts one order, not two.
    private fun bindClickListeners() {
        // 返回
        RxView.clicks(tv_toolbar_left)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onBackClick() }
        // 购买
        RxView.clicks(bt_buy)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onBuyClick() }
        // 微信支付
        RxView.clicks(ll_wxpay)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onWechatPayClick() }
        // 支付宝支付
        RxView.clicks(ll_alipay)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onAlipayClick() }
        // 添加新地址
        RxView.clicks(tv_add_address)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onAddAddressClick() }
        // 更换地址
        RxView.clicks(iv_arrow)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onAddressArrowClick() }
        // 地址区域点击
        RxView.clicks(rl_address)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onAddressAreaClick() }
    }

    private fun onBackClick() {
        mActivity.finish()
    }

    /**
     * 点击购买
     */
    private fun onBuyClick() {
        val hasAddress = address != null
        // Reads the first item with !!, so the list must not be empty.
        val bean = goodsList[0].commodity!!
        // 判断余额是否足够
        val enough = if (bean.category_id == 1) AppApplication.getCurrentLoginAuth().getUser().currency.sum >= totalPrice else AppApplication.getCurrentLoginAuth().getUser().stamps_currency.sum >= totalPrice
        // The address is checked before the balance, so a missing address is reported even when
        // funds are also short.
        if (!hasAddress) {
            showGoodsBuyLimitPop(getString(R.string.pz_set_address))
            return
        }
        if (!enough) {
            showExchangeResultPop(TAG_INSUFFICIENT, goodsList[0].commodity!!.category_id)
            return
        }

        // Stays disabled until updatePayButtonState runs.
        bt_buy.isEnabled = false
        // An empty remark is sent as null rather than an empty string.
        mPresenter.goPay(payType, goodsList, address!!, et_mark_content.inputContent?.let {
            if (it.isNullOrEmpty()) null else et_mark_content.inputContent
        })
    }

    /**
     * 微信支付点击
     */
    private fun onWechatPayClick() {
        selectWechatPayType()
    }

    /**
     * 支付宝支付点击
     */
    private fun onAlipayClick() {
        selectAlipayPayType()
    }

    /**
     * 添加地址
     */
    private fun onAddAddressClick() {
        openAddAddress()
    }

    /**
     * 箭头改地址
     */
    private fun onAddressArrowClick() {
        openAddressList()
    }

    /**
     * 地址区域点击
     */
    private fun onAddressAreaClick() {
        // Shows the add page while the add prompt is visible, otherwise the address list.
        if (tv_add_address.visibility == View.VISIBLE) {
            openAddAddress()
        } else {
            openAddressList()
        }
    }

    /**
     * 打开添加地址页面
     */
    private fun openAddAddress() {
        // Request code 1008 is the one onActivityResult matches for this page.
        startActivityForResult(Intent(mActivity, AddGoodsAddressActivity::class.java), 1008)
    }

    /**
     * 打开地址列表
     */
    private fun openAddressList() {
        // 进入地址选择界面
        val intent = Intent(mActivity, GoodsAddressListActivity::class.java)
        val bundle = Bundle()
        // Passes the flag and, when one is shown, the current address, so the list page can start
        // from it.
        bundle.putBoolean("bundle_is_look", true)
        if (address != null) {
            bundle.putParcelable(AddGoodsAddressActivity.BUNDLE_GOODS_ADDRESS, address)
        }
        intent.putExtras(bundle)
        startActivityForResult(intent, 1010)
    }

    companion object {
        /**
         * Result tags read by both result popups.
         */
        private const val TAG_SUCCESS = 0//支付成功标志
        private const val TAG_INSUFFICIENT = 2//余额不足标志

        /**
         * 结算的商品数据
         */
        const val ARG_SHOPPING_CART_DATA = "shopping_cart_data"

        /**
         * 展示地址
         */
        const val ARG_ADDRESS_DATA = "address_data"


        /**
         * The bundle may be null, and the keys below define what initView reads from it.
         */
        fun newInstance(bundle: Bundle?): ShoppingCartOrderFragment {
            val fragment = ShoppingCartOrderFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
