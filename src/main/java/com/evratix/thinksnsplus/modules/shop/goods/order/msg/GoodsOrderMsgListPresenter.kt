/*
 * Loads and deletes the signed-in user's goods orders for a list view. Pages come from
 * ShopRepository, using the number of rows already shown as the offset. There is no cache:
 * requestCacheData reports null and insertOrUpdateData stores nothing. Deleting reads the row at a
 * position, asks the repository to delete it by id and, on success, removes that same object from
 * the view's list.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import javax.inject.Inject

@FragmentScoped
class GoodsOrderMsgListPresenter @Inject constructor(rootView: GoodsOrderMsgListContract.View) : AppBasePresenter<GoodsOrderMsgListContract.View>(rootView), GoodsOrderMsgListContract.Presenter {

    @Inject
    lateinit var mShopRepository: ShopRepository

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // A refresh asks from offset 0. Loading more asks from the current row count, so with 20
        // rows shown the next page starts at 20.
        addSubscrebe(mShopRepository.getGoodsOrders(if (isLoadMore) mRootView.getListDatas().size else 0, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(object : BaseSubscribeForV2<List<GoodsOrderBean>>() {
                    override fun onSuccess(data: List<GoodsOrderBean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    // A failure reply shows the server's message, then ends the loading state with
                    // no throwable. An exception only ends the loading state.
                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                }))
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun insertOrUpdateData(data: MutableList<GoodsOrderBean>, isLoadMore: Boolean): Boolean = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    override fun deleteOrder(position: Int) {
        // The order object is captured before the request, so the removal on success goes by this
        // object rather than by a position that may have shifted meanwhile.
        val order = mRootView.getListDatas()[position]
        addSubscrebe(mShopRepository.deleteGoodsOrder(order.id).subscribe(object : BaseSubscribeForV2<Any>() {
            override fun onSuccess(data: Any) {
                // The list is changed only after the server confirms. A failure leaves every row
                // in place and shows the message.
                mRootView.getListDatas().remove(order)
                mRootView.refreshData()
            }

            override fun onFailure(message: String?, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }

            override fun onException(throwable: Throwable?) {
                handleError(throwable)
            }
        }))
    }
}
