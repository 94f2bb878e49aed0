/*
 * Shows a shopping cart as a header above a two-column goods grid, and lets the user choose cart
 * rows to pay for or, in manage mode, to delete. The presenter loads the cart on every resume and
 * pushes it into a shared list through updateShoppingCardData. It reads that same list back
 * through getShoppingCartListData and getDefaultAddress when it deletes rows or changes
 * quantities. Row taps, choose-all and the manage toggle all change the choosed flag on the list's
 * beans. Each change then redraws the nested cart list, the bottom bar (total or delete) and the
 * choose-all icon. The grid below the cart comes from the base list fragment and opens goods
 * details or the action each goods needs to unlock it.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.widget.recycleview.CustomGridLayoutManager
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean
import com.evratix.thinksnsplus.modules.circle.create.CreateCircleActivity
import com.evratix.thinksnsplus.modules.home.HomeActivity
import com.evratix.thinksnsplus.modules.home.mine.circle.MineCircleListActivity
import com.evratix.thinksnsplus.modules.home.mine.invite.InvitePicActivity
import com.evratix.thinksnsplus.modules.shop.goods.address.add.AddGoodsAddressActivity
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListAdapter
import com.evratix.thinksnsplus.modules.shop.shopping_cart.order.ShoppingCartOrderActivity
import com.evratix.thinksnsplus.widget.popwindow.OnlySharePopWindwow
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import kotlinx.android.synthetic.main.fragment_shopping_cart.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ShoppingCartFragment : TSListFragment<ShoppingCartContract.Presenter, GoodsBean>(), ShoppingCartContract.View, MultiItemTypeAdapter.OnItemClickListener, ShoppingCartAdapter.OnGoodNumChangeLisenler, GoodsListAdapter.OnDoConditionButtonClickLisenler {

    @Inject
    lateinit var shoppingCartPresenter: ShoppingCartPresenter

    private lateinit var tvHeaderGoodsCount: TextView
    private lateinit var tvAddressAdd: TextView
    /**
     * Last address shown in the header; the presenter reads it back and it is passed on to the
     * order screen at checkout.
     */
    private var defaultAddress: GoodsAddressBean? = null
    /**
     * True while the bottom bar shows delete instead of pay; in this mode every row can be chosen,
     * whatever its stock or category.
     */
    private var inManageMode = false//是否在管理模式
    /**
     * Cached choose-all state; toggleChooseAllItems flips it before applying it, and
     * updateChooseAllIcon recomputes it from the rows.
     */
    private var allChosen = false
    private lateinit var shoppingCartAdapter: CommonAdapter<ShoppingCartOrderBean>
    private lateinit var rvShoppingCart: RecyclerView
    private lateinit var ivShoppingcartEmpty: ImageView
    private lateinit var addressContainer: View
    private var sharePopup: OnlySharePopWindwow? = null

    private lateinit var headerContainer: View

    /**
     * One list instance is shared with ShoppingCartAdapter and handed to the presenter, so it is
     * refilled in place rather than reassigned.
     */
    private var shoppingCartList = ArrayList<ShoppingCartOrderBean>()

    override fun isShowChooseBox(): Boolean {
        return true
    }

    override fun sethasFixedSize(): Boolean {
        return true
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return true
    }

    override fun setRightTitle(): String {
        return getString(R.string.manage)
    }

    /**
     * Flipping allChosen here cancels the flip inside toggleChooseAllItems, so the rows get the
     * current allChosen value again under the new mode's rules. For example, entering manage mode
     * with allChosen false clears every row, including unavailable ones.
     */
    override fun setRightClick() {
        if (inManageMode) {
            mToolbarRight.text = getString(R.string.manage)
            inManageMode = false
            tv_choose_all.visibility = View.INVISIBLE
            iv_choose_all.visibility = View.INVISIBLE
        } else {
            mToolbarRight.text = getString(R.string.complete)
            inManageMode = true
            tv_choose_all.visibility = View.VISIBLE
            iv_choose_all.visibility = View.VISIBLE
        }
        allChosen = !allChosen
        toggleChooseAllItems()
        updateChooseAllIcon()
        updateBottomBar()
    }

    override fun setCenterTitle(): String {
        return getString(R.string.shopping_cart)
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return CustomGridLayoutManager(context!!, 2)
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return LinearDecoration(0, ConvertUtils.dp2px(context!!, 15f), 0, 0)
    }

    override fun showTipNotEmptyView(): Boolean {
        return false
    }

    override fun getItemDecorationSpacing(): Float {
        return 0f
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_shopping_cart
    }

    /**
     * Adapter for the goods grid below the cart header; goods taps go to onItemClick and
     * unlock-condition taps go to onDoConditionClicked.
     */
    override fun getAdapter(): CommonAdapter<GoodsBean> {
        val adapter = GoodsListAdapter(context!!, mListDatas, true)
        adapter.setOnItemClickListener(this)
        adapter.setOnDoConditionClickListener(this)
        adapter.setShowTag(isShowChooseBox())
        return adapter
    }

    override fun updateShoppingCardData(data: List<ShoppingCartOrderBean>) {
        // Clearing and refilling keeps shoppingCartAdapter bound to the same list; assigning a new
        // list would leave the adapter showing stale rows.
        shoppingCartList.clear()
        shoppingCartList.addAll(data)
        shoppingCartAdapter.notifyDataSetChanged()
        updateEmptyState()
    }

    override fun deleteChoosedSuccess() {
        updateEmptyState()
        updateBottomBar()
        shoppingCartAdapter.notifyDataSetChanged()
    }

    override fun updateGoodsNumSuccess() {
        // The header text includes the cart count, so it is rebuilt after a quantity change.
        updateAddressUI(defaultAddress)
        updateBottomBar()
        shoppingCartAdapter.notifyDataSetChanged()
    }


    override fun getDefaultAddress(): GoodsAddressBean? {
        return defaultAddress
    }

    override fun getShoppingCartListData(): ArrayList<ShoppingCartOrderBean> {
        return shoppingCartList
    }

    private fun initHeader() {
        // The header holds the whole cart UI and stays INVISIBLE until updateAddressUI is called
        // with showUI true. All the lateinit header views and shoppingCartAdapter are set here, so
        // this must run before any presenter callback.
        headerContainer = LayoutInflater.from(mActivity).inflate(R.layout.header_shopping_cart, null)
        mHeaderAndFooterWrapper.addHeaderView(headerContainer)
        headerContainer.visibility = View.INVISIBLE
        tvHeaderGoodsCount = headerContainer.findViewById(R.id.tv_item1)
        tvAddressAdd = headerContainer.findViewById(R.id.tv_item2)
        rvShoppingCart = headerContainer.findViewById(R.id.rv_shopping_cart)
        ivShoppingcartEmpty = headerContainer.findViewById(R.id.iv_shoppingcart_empty)
        addressContainer = headerContainer.findViewById(R.id.ll_address_container)
        // Throttled to one click per second so a double tap opens the address screen only once;
        // the result comes back in onActivityResult.
        RxView.clicks(tvAddressAdd).throttleFirst(1, TimeUnit.SECONDS).subscribe { startActivityForResult(Intent(mActivity, AddGoodsAddressActivity::class.java), REQUEST_CODE_ADDRESS) }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        rvShoppingCart.layoutManager = LinearLayoutManager(mActivity)
        shoppingCartAdapter = createAdapter()
        rvShoppingCart.adapter = shoppingCartAdapter
    }

    private fun bindClicks() {
        RxView.clicks(iv_choose_all).throttleFirst(1, TimeUnit.SECONDS).subscribe { toggleChooseAllItems() }
        RxView.clicks(tv_choose_all).throttleFirst(1, TimeUnit.SECONDS).subscribe { toggleChooseAllItems() }
        RxView.clicks(tv_delete).throttleFirst(1, TimeUnit.SECONDS).subscribe { deleteChosen() }
        // Checkout only goes ahead with at least one chosen row; the chosen beans and the current
        // default address go to the order screen.
        RxView.clicks(tv_go_pay).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if (countChosen() > 0) {
                ShoppingCartOrderActivity.start(mActivity, getChosenItems(), defaultAddress)
            } else {
                showSnackWarningMessage(getString(R.string.please_choose_one_goods))
            }
        }
    }

    /**
     * Grid adapter positions count the header rows first. With one header, position 3 maps to
     * mListDatas[2].
     */
    private fun getListDataIndex(position: Int): Int {
        return position - mHeaderAndFooterWrapper.headersCount
    }

    override fun updateAddressUI(mDefaultAddress: GoodsAddressBean?, showUI: Boolean) {
        this.defaultAddress = mDefaultAddress
        //更新标题
        if (showUI) {
            // Without an address the header shows only the count and offers the add-address link;
            // with one it shows the count and the address.
            if (mDefaultAddress == null) {
                tvHeaderGoodsCount.text = getString(R.string.shopping_cart_num_format, shoppingCartList.size)
                tvAddressAdd.visibility = View.VISIBLE
            } else {
                // Joins city, county and detail with no separator and trims the result, so city
                // "X", county "Y", detail "Z " gives "XYZ".
                var address = ""
                if (!mDefaultAddress.city.isNullOrEmpty()) address += mDefaultAddress.city
                if (!mDefaultAddress.county.isNullOrEmpty()) address += mDefaultAddress.county
                address = (address + mDefaultAddress.detail).trim()
                tvHeaderGoodsCount.text = getString(R.string.shopping_cart_num_with_Address_format, shoppingCartList.size, address)
                tvAddressAdd.visibility = View.INVISIBLE
            }
            headerContainer.visibility = View.VISIBLE
        }
    }

    private fun createAdapter(): CommonAdapter<ShoppingCartOrderBean> {
        val adapter = ShoppingCartAdapter(mActivity, shoppingCartList)
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                // Mixed categories are blocked only outside manage mode. getChosenCategoryId gives
                // the category of the first chosen row (0 if none). If it is 1, the tapped row
                // must be category 1; otherwise it must be 2. A row with null commodity passes
                // this check.
                if (!inManageMode) {
                    //判断是否同种商品类型
                    val checkSameType = if (getChosenCategoryId() != 0 && shoppingCartList[position].commodity != null) {
                        if (getChosenCategoryId() == 1) {
                            shoppingCartList[position].getCommodity()!!.category_id == 1
                        } else {
                            shoppingCartList[position].getCommodity()!!.category_id == 2
                        }
                    } else {
                        true
                    }
                    if (!checkSameType) {
                        showSnackWarningMessage(getString(R.string.just_only_same_category_goods_order))
                        return
                    }
                }
                // Outside manage mode, rows with no commodity or a non-empty deleted_at can't be
                // toggled. Rows with an option whose quantity exceeds that option's inventory
                // can't be toggled either. In manage mode both checks are skipped so such rows can
                // still be deleted.
                val hasOption = !shoppingCartList[position].commodity_option.isNullOrEmpty()
                //判断商品是否下架，是否有库存，已经是否删除
                val taking = shoppingCartList[position].commodity == null || !shoppingCartList[position].commodity!!.deleted_at.isNullOrEmpty()
                if (taking && !inManageMode) return
                if (hasOption) {
                    val goodInventory = ShoppingCartAdapter.getOptionInventory(shoppingCartList[position])
                    if (shoppingCartList[position].quantity > goodInventory && !inManageMode) {
                        return
                    }
                }
                // The tap toggles the row's flag, so tapping a chosen row unchooses it; the bottom
                // bar and choose-all icon are then recomputed from the list.
                shoppingCartList[position].choosed = !shoppingCartList[position].choosed
                shoppingCartAdapter.notifyDataSetChanged()
                updateBottomBar()
                updateChooseAllIcon()
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }
        })
        adapter.setOnGoodNumChangeListener(this)
        return adapter
    }

    /**
     * The presenter reads the chosen rows from the shared list and calls deleteChoosedSuccess when
     * done.
     */
    private fun deleteChosen() {
        mPresenter.deleteChoosed()
    }

    private fun toggleChooseAllItems() {
        allChosen = !allChosen
        // In both modes rows take the new allChosen, so choose-all clears every row when it was
        // already on.
        for (i in shoppingCartList.indices) {
            // Manage mode selects every row so that any row can be deleted. Otherwise an
            // unavailable row, or a row with an option that is over stock, is forced off; other
            // rows follow allChosen.
            if (inManageMode) {
                shoppingCartList[i].choosed = allChosen
            } else {
                val hasOption = !shoppingCartList[i].commodity_option.isNullOrEmpty()
                val goodInventory = ShoppingCartAdapter.getOptionInventory(shoppingCartList[i])
                //判断商品是否下架，是否有库存，已经是否删除
                val taking = shoppingCartList[i].commodity == null || !shoppingCartList[i].commodity!!.deleted_at.isNullOrEmpty()
                if (taking || hasOption && shoppingCartList[i].quantity > goodInventory) {
                    shoppingCartList[i].choosed = false
                } else {
                    shoppingCartList[i].choosed = allChosen
                }
            }

        }
        // The icon is set straight from the flipped flag; the other paths call updateChooseAllIcon
        // instead, which checks the rows.
        iv_choose_all.setImageResource(if (allChosen) R.mipmap.choose_img_on else R.mipmap.ico_choose_stroke)
        shoppingCartAdapter.notifyDataSetChanged()
        updateBottomBar()
    }

    /**
     * 更新底部栏
     */
    private fun updateBottomBar() {
        if (inManageMode) {
            ll_price.visibility = View.INVISIBLE
            tv_go_pay.visibility = View.INVISIBLE
            tv_delete.visibility = View.VISIBLE
            tv_choose_all.visibility = View.VISIBLE
            iv_choose_all.visibility = View.VISIBLE

        } else {
            // Outside manage mode the bar shows the chosen total and the chosen-row count on the
            // pay button; the freight label is always hidden.
            ll_price.visibility = View.VISIBLE
            tv_go_pay.visibility = View.VISIBLE
            tv_delete.visibility = View.GONE
            tv_price_total.text = buildTotalText()
            tv_frienght.visibility = View.GONE

            tv_choose_all.visibility = View.INVISIBLE
            iv_choose_all.visibility = View.INVISIBLE
            tv_go_pay.text = getString(R.string.settle_accounts_format, countChosen())
        }

        // The bar is hidden whenever the cart is empty, in both modes.
        ll_bottom.visibility = if (shoppingCartList.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * 更新空数据显示状态
     */
    private fun updateEmptyState() {
        // An empty cart shows the empty image and hides the manage button, the bottom bar and the
        // address block.
        ivShoppingcartEmpty.visibility = if (shoppingCartList.isEmpty()) View.VISIBLE else View.GONE
        mToolbarRight.visibility = if (shoppingCartList.isEmpty()) View.GONE else View.VISIBLE
        ll_bottom.visibility = if (shoppingCartList.isEmpty()) View.GONE else View.VISIBLE
        addressContainer.visibility = if (!shoppingCartList.isEmpty()) View.VISIBLE else View.GONE
        updateAddressUI(defaultAddress)
    }

    override fun onNetResponseSuccess(data: List<GoodsBean>, isLoadMore: Boolean) {
        // After the base class handles the grid page, the header and bottom bar are refreshed so
        // they match the current cart.
        super.onNetResponseSuccess(data, isLoadMore)
        updateAddressUI(defaultAddress)
        updateBottomBar()
        mRvList.visibility = View.VISIBLE
    }

    /**
     * 更新全选按钮状态
     */
    private fun updateChooseAllIcon() {
        // Starts true and drops to false at the first row that could be chosen but isn't. Outside
        // manage mode, unavailable rows and option rows over stock are ignored. An empty cart
        // gives false.
        allChosen = true
        if (!shoppingCartList.isEmpty()) {
            for (i in shoppingCartList.indices) {
                if (inManageMode) {
                    if (!shoppingCartList[i].choosed) {
                        allChosen = false
                        break
                    }
                } else {
                    val hasOption = !shoppingCartList[i].commodity_option.isNullOrEmpty()
                    // For rows without an option the inventory is taken as the quantity itself, so
                    // the stock test always passes for them.
                    val goodInventory = if (hasOption) ShoppingCartAdapter.getOptionInventory(shoppingCartList[i]) else shoppingCartList[i].quantity
                    //判断商品是否下架，是否有库存，已经是否删除
                    val taking = shoppingCartList[i].commodity == null || !shoppingCartList[i].commodity!!.deleted_at.isNullOrEmpty()
                    if (!shoppingCartList[i].choosed && !taking && shoppingCartList[i].quantity <= goodInventory) {
                        allChosen = false
                        break
                    }
                }

            }
        } else {
            allChosen = false
        }
        iv_choose_all.setImageResource(if (allChosen) R.mipmap.choose_img_on else R.mipmap.ico_choose_stroke)
    }

    /**
     * Returns the category of the first chosen row in list order, or 0 when nothing is chosen.
     */
    private fun getChosenCategoryId(): Int {
        for (i in 0..shoppingCartList.size - 1) {
            if (shoppingCartList[i].choosed) {
                return shoppingCartList[i].commodity!!.category_id
            }
        }
        return 0
    }

    private fun getChosenItems(): ArrayList<ShoppingCartOrderBean> {
        val chosenItems = ArrayList<ShoppingCartOrderBean>()
        for (i in shoppingCartList.indices) {
            if (shoppingCartList[i].choosed) {
                chosenItems.add(shoppingCartList[i])
            }
        }
        return chosenItems
    }

    /**
     * True if any chosen row with a commodity has freight greater than zero.
     */
    private fun hasChosenFreight(): Boolean {
        for (i in shoppingCartList.indices) {
            if (shoppingCartList[i].choosed && shoppingCartList[i].commodity != null && shoppingCartList[i].commodity!!.freight > 0) {
                return true
            }
        }
        return false
    }

    private fun countChosen(): Int {
        var count = 0
        for (i in shoppingCartList.indices) {
            if (shoppingCartList[i].choosed) {
                count++
            }
        }
        return count
    }

    /**
     * The unit label follows the first chosen row's category: 1 is shown as score and anything
     * else as stamps. With nothing chosen it is score with 0. Limited-time rows add discount_price
     * times quantity. Other rows add the score (category 1) or stamps price plus the option's
     * extra, times quantity. For example, score 10, extra 2 and quantity 3 add 36.
     */
    private fun buildTotalText(): String {
        val chosenItems = getChosenItems()
        var titlePre = 1
        var price = 0.toLong()
        if (chosenItems.size > 0) {
            titlePre = chosenItems[0].commodity!!.category_id
            for (i in chosenItems.indices) {
                if (chosenItems[i].commodity!!.is_limited == 1) {//限时
                    price = price + chosenItems[i].commodity!!.discount_price * chosenItems[i].quantity
                } else {
                    val extra = getOptionExtra(chosenItems[i])
                    val real = if (chosenItems[i].commodity!!.category_id == 1) chosenItems[i].commodity!!.score else chosenItems[i].commodity!!.stamps
                    price += ((real + extra) * chosenItems[i].quantity).toLong()
                }
            }
        }

        return getString(R.string.total_num_with_str,
                (if (titlePre == 1) getString(R.string.num_with_score, price) else getString(R.string.num_with_stamps, price)))
    }

    /**
     * Looks up the sku whose name equals the row's chosen option and returns its extra; the first
     * match wins, and with no option, commodity or match it returns 0.
     */
    fun getOptionExtra(data: ShoppingCartOrderBean): Int {
        var extra = 0
        if (!data.commodity_option.isNullOrEmpty() && data.commodity != null && data.commodity!!.sku != null) {
            for (skuBean in data.commodity!!.sku) {
                if (data.commodity_option.equals(skuBean.name)) {
                    extra = skuBean.extra
                    break
                }
            }
        }
        return extra
    }

    override fun onResume() {
        super.onResume()
        // The cart is reloaded on every resume, so changes made on the order or detail screens
        // show when the user comes back.
        mPresenter?.requestShoppingCartData()
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // Grid taps arrive with header-inclusive positions, so they are shifted before indexing
        // mListDatas.
        GoodsDetailActivity.start(mActivity, mListDatas[getListDataIndex(position)])
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    override fun onGoodsNumAdd(position: Int) {
        // The list itself is not changed here; the presenter is given the new quantity and the row
        // index and reports back through updateGoodsNumSuccess.
        mPresenter.updateGoodsNum(shoppingCartList[position].quantity + 1, position)
    }

    override fun onGoodsNumReduce(position: Int) {
        // The quantity can't go below 1; reducing from 1 shows a warning and sends no request.
        if (shoppingCartList[position].quantity <= 1) {
            showSnackWarningMessage(getString(R.string.select_goods_min_num_tip))
            return
        }
        mPresenter.updateGoodsNum(shoppingCartList[position].quantity - 1, position)
    }

    override fun onDoConditionClicked(imageView: ImageView, goodsBean: GoodsBean) {
        val intent: Intent
        // Only the first non-null buy condition in this fixed order is acted on; check-in opens
        // home tab 2, while comments and topic feeds open home tab 0.
        if (goodsBean.buy_conditions.checkin != null) {//签到
            intent = Intent(context, HomeActivity::class.java)
            intent.putExtra(HomeActivity.CHOOSE_HOME_TAB, 2)
            startActivity(intent)
        } else if (goodsBean.buy_conditions.comments != null) {//评论
            intent = Intent(context, HomeActivity::class.java)
            intent.putExtra(HomeActivity.CHOOSE_HOME_TAB, 0)
            startActivity(intent)
        } else if (goodsBean.buy_conditions.invite_users != null) {//邀请
            startActivity(Intent(context, InvitePicActivity::class.java))
        } else if (goodsBean.buy_conditions.share_commodities != null) {//分享商品
            showSharePopup(imageView, goodsBean)
        } else if (goodsBean.buy_conditions.share_topics != null) {//分享圈子
            MineCircleListActivity.start(mActivity, false, AppApplication.getMyUserId())
        } else if (goodsBean.buy_conditions.topic_feeds != null) {//发布动态
            intent = Intent(context, HomeActivity::class.java)
            intent.putExtra(HomeActivity.CHOOSE_HOME_TAB, 0)
            startActivity(intent)
        } else if (goodsBean.buy_conditions.topics != null) {//创建圈子
            CreateCircleActivity.start(context)
        }
    }

    /**
     * A new popup is built on each call and kept in sharePopup so onDestroyView can dismiss it.
     */
    fun showSharePopup(goodsLogo: ImageView, goodsBean: GoodsBean) {
        sharePopup = OnlySharePopWindwow.builder()
                .tip(getString(R.string.share_goods_tip))
                .animationStyle(R.style.style_actionPopupAnimation)
                .onShareItemClickLisener { from, index ->
                    sharePopup!!.hide()
                    // The goods image is turned into a bitmap on a white background (R.mipmap.icon
                    // is passed along as well) and handed to the presenter with the chosen share
                    // target.
                    mPresenter.shareGoods(goodsBean, ConvertUtils.drawable2BitmapWithWhiteBg(mActivity, goodsLogo.drawable, R.mipmap.icon),
                            from)
                }
                .with(mActivity)
                .build()
        sharePopup!!.show()
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // The manage/complete text color is set once here, after the base class has created the
        // toolbar.
        mToolbarRight.setTextColor(ContextCompat.getColor(context!!, R.color.important_for_content))
    }

    override fun initData() {
        super.initData()
        // The header must exist before bindClicks and before the resume-time load calls back into
        // the cart views.
        initHeader()
        bindClicks()
    }

    override fun onDestroyView() {
        // The popup is dismissed before the base view teardown so it isn't left attached to a
        // destroyed view.
        dismissPop(sharePopup)
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result carrying a non-null BUNDLE_GOODS_ADDRESS parcelable updates
        // the address; anything else leaves it unchanged.
        if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
            val bundle = data.extras
            val mGoodsAddressBean = bundle!!.getParcelable<GoodsAddressBean>(AddGoodsAddressActivity.BUNDLE_GOODS_ADDRESS) ?: return
            // The address is parsed before the request code is checked, but only the add-address
            // request updates the header.
            if (requestCode == REQUEST_CODE_ADDRESS) {
                updateAddressUI(mGoodsAddressBean)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens in onCreate, which Android runs before the view is created, so
        // shoppingCartPresenter is set before any view code runs.
        injectDependencies()
    }

    private fun injectDependencies() {
        DaggerShoppingCartComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).shoppingCartModule(ShoppingCartModule(this)).build().inject(this)
    }

    companion object {
        /**
         * Request code for the add-address screen, compared in onActivityResult.
         */
        private const val REQUEST_CODE_ADDRESS = 1010

        fun newInstance(bundle: Bundle?): ShoppingCartFragment {

            val fragment = ShoppingCartFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
