/*
 * Lists goods-order messages from the inherited mListDatas through GoodsOrderMsgListAdapter, with
 * the presenter injected by Dagger in onCreateView. A right-swipe on a row asks the presenter to
 * delete by position. An event-bus message replaces one changed order in place and redraws just
 * that row. Success snacks appear only while this page is visible inside
 * MineOrderContainerActivity.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.ActivityHandler
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.modules.home.message.MessageAdapterV2
import com.evratix.thinksnsplus.modules.shop.goods.paied.MineOrderContainerActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import org.simple.eventbus.Subscriber
import javax.inject.Inject

open class GoodsOrderMsgListFragment : TSListFragment<GoodsOrderMsgListContract.Presenter, GoodsOrderBean>(), GoodsOrderMsgListContract.View, MessageAdapterV2.OnSwipeItemClickListener {

    /**
     * Set by the inject call in onCreateView, so it must not be read before that call runs.
     */
    @Inject lateinit var mGoodsOrderMsgListPresenter: GoodsOrderMsgListPresenter


    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * The adapter shares mListDatas, so edits to the list here are what it draws. The comment
     * listener is never set, and needShowComment keeps its default of true.
     */
    override fun getAdapter(): CommonAdapter<GoodsOrderBean> = GoodsOrderMsgListAdapter(context!!, mListDatas).apply {
        setOnSwipeItemClickListener(this@GoodsOrderMsgListFragment)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Injection runs before super.onCreateView builds the view.
        DaggerGoodsOrderMsgListPresenterComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).goodsOrderMsgListPresenterModule(GoodsOrderMsgListPresenterModule(this)).build().inject(this)

        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun getItemDecorationSpacing(): Float {
        return 0f
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return true
    }

    override fun setEmptView(): Int {
        return R.mipmap.img_default_nothing
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun sethasFixedSize(): Boolean {
        return true
    }

    override fun setUseSatusbar(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun onRightClick(position: Int) {
        // The position is the row index the adapter passed with the right-swipe tap.
        mPresenter.deleteOrder(position)
    }

    /**
     * Nothing to do here, because the adapter already opens order detail on a row tap.
     */
    override fun onLeftClick(position: Int) {

    }

    /**
     * Only delivered because useEventBus returns true. The lookup takes the first entry with the
     * same id. For example, id 42 at index 3 replaces mListDatas[3] and refreshes row 3; with no
     * match, nothing changes.
     */
    @Subscriber(tag = "event_update_goods_order")
    fun updateOrderItem(goodsOrderBean: GoodsOrderBean) {
        var position: Int? = null
        for (index in mListDatas.indices) {
            if (mListDatas[index].id == goodsOrderBean.id) {
                position = index
                break
            }
        }
        position?.let {
            mListDatas[position!!] = goodsOrderBean
            refreshData(position!!)
        }
    }

    override fun confirmOrderSuccess(position: Int) {
        // Refreshes only the row at this position.
        refreshData(position)
    }

    override fun showSnackSuccessMessage(message: String?) {
        // 只在订单页可见时提示
        if (userVisibleHint && ActivityHandler.getInstance().currentActivity() is MineOrderContainerActivity) {
            super.showSnackSuccessMessage(message)
        }

    }

    companion object {
        /**
         * A null bundle leaves arguments unset rather than empty.
         */
        fun newInstance(bundle: Bundle? = null): GoodsOrderMsgListFragment {
            var fragment = GoodsOrderMsgListFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
