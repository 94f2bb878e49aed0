package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.badge

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.data.beans.BadgeBean
import com.evratix.thinksnsplus.data.source.repository.QARepository

import javax.inject.Inject

import rx.Subscription

@FragmentScoped
class BadgeListPresenter @Inject internal constructor(rootInfoListView: BadgeListContract.View) : AppBasePresenter<BadgeListContract.View>(rootInfoListView),
    BadgeListContract.Presenter {
    private var subscription: Subscription? = null

    @Inject
    lateinit var mQARepository: QARepository

    /**
     * Cache loading always reports an empty list.
     */
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(
            ArrayList(),
            isLoadMore
        )
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {

    }

    /**
     * Always returns false, reporting that nothing was stored.
     */
    override fun insertOrUpdateData(data: MutableList<BadgeBean>, isLoadMore: Boolean): Boolean {
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
