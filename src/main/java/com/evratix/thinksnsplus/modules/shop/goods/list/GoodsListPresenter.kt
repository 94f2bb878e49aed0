/*
 * Builds each goods request from the filters its view reports and hands the page back to the list,
 * one list request at a time. It also loads the mall home's categories with the top advert, the
 * first brands and, for a signed-in user, the shopping cart count. It shares a goods item together
 * with an image. No cache is used: the view is told at once that there is none. Every subscription
 * is also registered with the base presenter through addSubscrebe.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import android.graphics.Bitmap
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.impl.share.ShareContent
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.common.utils.ActivityHandler
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.shop.BrandBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartCountBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.widget.popwindow.OnlySharePopWindwow
import com.google.gson.Gson
import com.google.gson.JsonObject
import javax.inject.Inject
import rx.Subscription

@FragmentScoped
class GoodsListPresenter @Inject constructor(rootView: GoodsListContract.View) : AppBasePresenter<GoodsListContract.View>(rootView), GoodsListContract.Presenter {

    /**
     * Set by the list component through ShopInjector's callback, before setup runs.
     */
    @Inject
    lateinit var mShopRepository: ShopRepository
    /**
     * The list request in flight, kept so that a new request or releaseRequst can drop it.
     */
    private var listSubscription: Subscription? = null

    override fun useEventBus(): Boolean = false

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // No cached goods are kept, so the view gets null for every cache request.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    /** The brand tab of the home lists one brand's goods across categories. */
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Dropping the older request first keeps a slow earlier page from arriving after the one
        // asked for now.
        releaseRequst()
        val view = mRootView
        // On the brand tab the category filter is left out (null), while the brand id still
        // applies.
        val brandTab = view.getCurrentTabType() == 1 // the home's brand tab
        // Load more uses the count already listed as the offset: with 20 goods shown, the next
        // page starts at 20; a refresh starts at 0.
        listSubscription = mShopRepository.getGoodsList(view.getCurrenCategoryId(), if (brandTab) null else view.categories?.id,
                view.getBrandId(), view.getCollect(), view.getKeyWords(), view.getUserId(),
                if (isLoadMore) view.getListDatas().size else 0, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(object : BaseSubscribeForV2<List<GoodsBean>>() {
                    override fun onSuccess(data: List<GoodsBean>) {
                        view.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        // A server failure shows its message before the error state; an exception
                        // only sets the error state.
                        view.showSnackErrorMessage(message)
                        view.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        view.onResponseError(throwable, isLoadMore)
                    }
                })
        addSubscrebe(listSubscription)
    }

    override fun releaseRequst() {
        // Does nothing when no request was made or when it has already ended.
        listSubscription?.run { if (!isUnsubscribed) unsubscribe() }
    }

    override fun insertOrUpdateData(data: MutableList<GoodsBean>, isLoadMore: Boolean): Boolean = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    override fun getShoppingCartCount() {
        // Without a signed-in user, no count is asked for.
        if (AppApplication.getAuthBean() != null) {
            addSubscrebe(mShopRepository.getShoppingCartCount().subscribe(object : BaseSubscribeForV2<ShoppingCartCountBean>() {
                override fun onSuccess(data: ShoppingCartCountBean) {
                    mRootView.updateShoppingCartCount(data)
                }
            }))
        }
    }

    /** The home's categories, and its top advert with them. */
    override fun getGoodsCategories() {
        addSubscrebe(mShopRepository.getGoodsCategories().subscribe(object : BaseSubscribeForV2<List<GoodsCategoriesBean>>() {
            override fun onSuccess(data: List<GoodsCategoriesBean>) {
                mRootView.updateGoodsCategories(data)
            }
        }))
        addSubscrebe(mShopRepository.getMallAdvert().subscribe(object : BaseSubscribeForV2<JsonObject?>() {
            override fun onSuccess(data: JsonObject?) {
                // A null advert reply reaches the view as null; otherwise the JSON is read into an
                // advert list with Gson.
                mRootView.showTopAdvert(data?.let { Gson().fromJson(it, RealAdvertListBean::class.java) })
            }
        }))
    }

    /** The home's brand grid: the first 17 brands. */
    override fun getGoodsBrands() {
        // With no filter and offset 0, the brands are taken from the start.
        addSubscrebe(mShopRepository.getBrandList(null, 0, 17).subscribe(object : BaseSubscribeForV2<MutableList<BrandBean>>() {
            override fun onSuccess(data: MutableList<BrandBean>) {
                mRootView.updateGoodsBrands(data)
            }
        }))
    }

    override fun shareGoods(goodsBean: GoodsBean, bitmap: Bitmap, shareType: OnlySharePopWindwow.ShareType) {
        val activity = ActivityHandler.getInstance().currentActivity() ?: return
        // The share type's enum name names the platform, and the title serves as both title and
        // text. The link is "commodity:" followed by the goods id, e.g. "commodity:42".
        UmengSharePolicyImpl(activity).share(shareType.name, ShareContent(goodsBean.title, goodsBean.title,
                "commodity:" + goodsBean.id, bitmap))
    }
}
