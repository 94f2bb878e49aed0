/*
 * Shows exchange goods in a two-column grid nested inside CoinsFragment, with the grid's own
 * pull-to-refresh turned off. When the base list finishes refreshing, the parent CoinsFragment is
 * told to finish its refresh. The fragment registers itself as the adapter's buy-condition
 * listener. It shows the condition text in an ActionPopupWindow, which is dismissed when the view
 * is destroyed.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list.exchange

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.baseproject.widget.recycleview.CustomGridLayoutManager
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration
import com.evratix.thinksnsplus.R
import com.zhy.adapter.recyclerview.CommonAdapter
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListFragment
import com.evratix.thinksnsplus.modules.wallet.coins.v2.CoinsFragment
import com.evratix.thinksnsplus.utils.ShopUtils

class ExchangeGoodsListFragment : GoodsListFragment(), CoinsFragment.RefreshListener, ExchangeGoodsLisatAdapter.ShowBuyConditionLisenler {

    private var popWindow: ActionPopupWindow? = null

    override fun onViewReady() {

    }

    override fun getAdapter(): CommonAdapter<GoodsBean> {
        // The adapter shares mListDatas with the base list, and registering this fragment routes
        // condition-gated taps to showBuyCondition.
        return ExchangeGoodsLisatAdapter(context!!, mListDatas).apply { setBuyConditionListener(this@ExchangeGoodsListFragment) }
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        // Adds 8dp on the left and bottom edges of each item.
        return LinearDecoration(ConvertUtils.dp2px(context!!, 8f), 0, 0, ConvertUtils.dp2px(context!!, 8f))
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return CustomGridLayoutManager(context!!, 2)
    }

    /**
     * Base cleanup runs first. Then, only when the parent is CoinsFragment, the parent's refresh
     * is finished, whether this was a load-more or a refresh and whether or not it succeeded.
     */
    override fun hideRefreshState(isLoadMore: Boolean, success: Boolean) {
        super.hideRefreshState(isLoadMore, success)
        val fragment = parentFragment
        if (fragment is CoinsFragment) {
            fragment.finishRefresh()
        }
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // Clears whatever padding the base layout gave the list.
        mRvList.setPadding(0, 0, 0, 0)
    }

    override fun isLayzLoad(): Boolean {
        return false
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return true
    }

    /**
     * The grid's own refresh is off; refreshing reaches it through onRefresh below.
     */
    override fun isRefreshEnable(): Boolean {
        return false
    }

    override fun onDestroyView() {
        // The popup is dismissed before the base teardown so it does not outlive the view.
        dismissPop(popWindow)
        super.onDestroyView()
    }

    override fun onRefresh() {
        // Forwards the argument-less refresh to the base handler with the base refresh layout.
        onRefresh(mRefreshlayout)
    }

    override fun showBuyCondition(goodsBean: GoodsBean) {
        showGoodsBuyLimitPop(ShopUtils.getBuyGoodsConditionWithDoneTip(context, goodsBean))
    }

    override fun autoLoadInitData(): Boolean {
        return false
    }

    private fun showGoodsBuyLimitPop(tipStr: String) {
        // Each call builds a new popup and overwrites popWindow, so onDestroyView dismisses only
        // the latest one.
        popWindow = ActionPopupWindow.builder()
                .desStr(tipStr)
                .bottomStr(getString(R.string.get_it))
                .isOutsideTouch(true)
                .isFocus(true)
                .with(activity)
                .bottomClickListener { hidePopWindow(this) }
                .build()
        popWindow!!.show()
    }

    private fun hidePopWindow(fragment: ExchangeGoodsListFragment) {
        fragment.popWindow!!.hide()
    }

    companion object {

        fun newInstance(): ExchangeGoodsListFragment {
            val fragment = ExchangeGoodsListFragment()
            val bundle = Bundle()
            // Tags the list as TYPE_OTHER through the base class's BUNDLE_TYPE argument.
            bundle.putInt(BUNDLE_TYPE, TYPE_OTHER)
            fragment.arguments = bundle
            return fragment
        }
    }
}
