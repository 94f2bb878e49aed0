/*
 * Loads the shop's brand list for a searchable, paged list screen, straight from the network. The
 * view supplies the search keywords and its current rows, and this presenter turns them into a
 * ShopRepository query. Results and errors go back to the view's list callbacks. Only one request
 * is kept in flight: a new request unsubscribes the previous one first, so a late reply from an
 * older search cannot overwrite newer results.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.brand_list

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.shop.BrandBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import javax.inject.Inject
import rx.Subscription

@FragmentScoped
class GoodsBrandListPresenter @Inject constructor(rootView: GoodsBrandListContract.View) : AppBasePresenter<GoodsBrandListContract.View>(rootView), GoodsBrandListContract.Presenter {

    @Inject
    lateinit var mShopRepository: ShopRepository
    /**
     * Holds the current brand request so that the next call to requestNetData can cancel it before
     * starting another.
     */
    private var subscription: Subscription? = null


    /**
     * There is no local cache: the view always gets null here, so the list is filled only by
     * requestNetData.
     */
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        rootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // 取消订阅
        subscription?.run { if (!isUnsubscribed) subscription?.unsubscribe() }
        // A load-more request starts after the rows already shown: with 20 brands on screen the
        // offset is 20. A refresh starts again at 0. Each page asks for the list's default page
        // size.
        subscription = mShopRepository.getBrandList(keyWords = rootView.getKeyWords(), offset = if (isLoadMore) rootView.getListDatas().size else 0, limint = TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(object : BaseSubscribeForV2<MutableList<BrandBean>>() {
                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        // A server-side failure reaches the view with a null throwable, while an
                        // exception passes its throwable through.
                        rootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        rootView.onResponseError(throwable, isLoadMore)
                    }

                    override fun onSuccess(data: MutableList<BrandBean>) {
                        rootView.onNetResponseSuccess(data, isLoadMore)
                    }
                })
        addSubscrebe(subscription)
    }


    /**
     * Returns false and stores nothing, because brands are never written to a local store.
     */
    override fun insertOrUpdateData(data: MutableList<BrandBean>, isLoadMore: Boolean): Boolean = false


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
