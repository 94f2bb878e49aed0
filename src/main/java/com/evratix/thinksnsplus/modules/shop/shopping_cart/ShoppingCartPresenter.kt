/*
 * Drives the cart screen. Cart lines and the address go to the header, and a paged list of all
 * goods fills the list below. The view's getShoppingCartListData list is the shared state. A
 * reload reads which lines are marked chosen, while deleteChoosed and updateGoodsNum change the
 * list only after the server agrees, then tell the view to redraw. Recommended goods have no
 * cache, and sharing goes through Umeng from the current activity.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart

import android.graphics.Bitmap
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.impl.share.ShareContent
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.common.utils.ActivityHandler
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartUpdateRequestBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.widget.popwindow.OnlySharePopWindwow
import javax.inject.Inject

@FragmentScoped
class ShoppingCartPresenter @Inject constructor(rootView: ShoppingCartContract.View) : AppBasePresenter<ShoppingCartContract.View>(rootView), ShoppingCartContract.Presenter {

    @Inject
    lateinit var mShopRepository: ShopRepository

    /** The cart's lines, then the default address (or the first one). */
    override fun requestShoppingCartData() {
        // The lines and the address are two independent requests, so they can arrive in either
        // order.
        addSubscrebe(mShopRepository.getShoppingCart().subscribe(object : BaseSubscribeForV2<List<ShoppingCartOrderBean>>() {
            override fun onSuccess(data: List<ShoppingCartOrderBean>) {
                // The lines chosen before a reload stay chosen.
                val chosen = mRootView.getShoppingCartListData().filter { it.choosed }.map { it.id }.toSet()
                data.forEach { it.choosed = it.id in chosen }
                mRootView.updateShoppingCardData(data)
            }

            override fun onFailure(message: String?, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }
        }))
        // Only onSuccess is overridden, so an address failure shows nothing here beyond
        // BaseSubscribeForV2's own handling.
        addSubscrebe(getAddressRepository().goodsAddress.subscribe(object : BaseSubscribeForV2<List<GoodsAddressBean>>() {
            override fun onSuccess(data: List<GoodsAddressBean>) {
                // Passes null when the user has no addresses.
                mRootView.updateAddressUI(data.firstOrNull { it.isIs_default } ?: data.firstOrNull())
            }
        }))
    }

    override fun deleteChoosed() {
        val chosen = mRootView.getShoppingCartListData().filter { it.choosed }
        // With nothing chosen, no request is sent and no callback runs.
        if (chosen.isEmpty()) {
            return
        }
        // chosen is a list taken before the request. On success removeAll takes those lines out;
        // on failure or error the list is left as it was.
        addSubscrebe(mShopRepository.deleteShoppingCart(chosen.map { it.id }).subscribe(object : BaseSubscribeForV2<Any>() {
            override fun onSuccess(data: Any) {
                mRootView.getShoppingCartListData().removeAll(chosen)
                mRootView.deleteChoosedSuccess()
            }

            override fun onFailure(message: String?, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }

            override fun onException(throwable: Throwable?) {
                handleError(throwable)
            }
        }))
    }

    override fun updateGoodsNum(quantity: Int, position: Int) {
        // The line is taken by position now. Its local quantity changes only on success, so a
        // failed update leaves the shown count unchanged.
        val line = mRootView.getShoppingCartListData()[position]
        addSubscrebe(mShopRepository.updateShoppingCartGoodsNum(line.id, ShoppingCartUpdateRequestBean(quantity))
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(data: Any) {
                        line.quantity = quantity
                        mRootView.updateGoodsNumSuccess()
                    }

                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable?) {
                        handleError(throwable)
                    }
                }))
    }

    /** The recommended goods under the cart. */
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Six nulls leave every filter unset. The offset follows the list's row count: 0 on
        // refresh, e.g. 20 when loading more with 20 goods shown.
        addSubscrebe(mShopRepository.getGoodsList(null, null, null, null, null, null,
                if (isLoadMore) mRootView.getListDatas().size else 0, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(object : BaseSubscribeForV2<List<GoodsBean>>() {
                    override fun onSuccess(data: List<GoodsBean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    // A failure reply only ends the loading state; no message is shown for the
                    // recommended list.
                    override fun onFailure(message: String?, code: Int) {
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

    override fun insertOrUpdateData(data: MutableList<GoodsBean>, isLoadMore: Boolean): Boolean = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    override fun shareGoods(goodsBean: GoodsBean, bitmap: Bitmap, shareType: OnlySharePopWindwow.ShareType) {
        // Without a current activity the call does nothing.
        val activity = ActivityHandler.getInstance().currentActivity() ?: return
        // The title serves as both title and text. The third value is "commodity:" followed by the
        // id, e.g. "commodity:42", and the share platform is the ShareType's enum name.
        UmengSharePolicyImpl(activity).share(shareType.name, ShareContent(goodsBean.title, goodsBean.title,
                "commodity:" + goodsBean.id, bitmap))
    }
}
