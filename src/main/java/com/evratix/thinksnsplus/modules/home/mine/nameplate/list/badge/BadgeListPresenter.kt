/*
 * Loads the user's medal-type nameplate list from the user repository. Depending on the view's
 * type, it keeps every entry or only worn ones, and turns each into a BadgeBean with its name and
 * worn flag. Cache loading returns an empty list at once, so only the network request fills the
 * list. Each new network request cancels the one still running.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.badge

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.BadgeBean
import com.evratix.thinksnsplus.data.source.repository.QARepository
import com.evratix.thinksnsplus.modules.home.mine.nameplate.list.container.NameplateContainerFragment

import javax.inject.Inject

import rx.Subscription

@FragmentScoped
class BadgeListPresenter @Inject internal constructor(rootView: BadgeListContract.View) : AppBasePresenter<BadgeListContract.View>(rootView),
    BadgeListContract.Presenter {
    /**
     * Holds the latest network request so the next request can cancel it.
     */
    private var subscription: Subscription? = null

    @Inject
    lateinit var mQARepository: QARepository

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // Reports an empty cache result at once.
        mRootView.onCacheResponseSuccess(
            ArrayList(),
            isLoadMore
        )
    }

    /**
     * The user's badges (worn ones only for TYPE_SELECTED), from the user repository.
     */
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Cancels the earlier request so a slow older response cannot overwrite a newer one.
        subscription?.unsubscribe()
        subscription = userInfoRepository.getNamePlateList(NameplateContainerFragment.TYPE_MEDAL)
                .map { list ->
                    list.filter { mRootView.type != BadgeListFragment.TYPE_SELECTED || it.is_wear }
                            .map { BadgeBean(it.name).apply { isIs_wear = it.is_wear } }
                }
                .subscribe(object : BaseSubscribeForV2<List<BadgeBean>>() {
                    override fun onSuccess(data: List<BadgeBean>?) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        // Shows the message, then reports the error to the list with no throwable.
                        mRootView.showSnackErrorMessage(message)
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                })
        addSubscrebe(subscription)
    }

    override fun insertOrUpdateData(data: MutableList<BadgeBean>, isLoadMore: Boolean): Boolean {
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
