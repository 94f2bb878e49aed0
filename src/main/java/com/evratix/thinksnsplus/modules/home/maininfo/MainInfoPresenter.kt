/*
 * Presenter that turns repository calls for news categories into callbacks on the container view.
 * getInfoCategores fetches the category list and passes it to updateInfoCategores, and
 * getInfoCategoriesRecommend does the same for the recommended list through
 * onGainCategoriesRecommend. addCategory and removeCategory send the change and then call
 * getInfoCategores, so the view receives a freshly fetched list instead of editing its own. Every
 * subscription is registered through addSubscribe.
 */
package com.evratix.thinksnsplus.modules.home.maininfo

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.infomation.InfoCategoriesBean
import com.evratix.thinksnsplus.data.source.repository.InfoRepository

import javax.inject.Inject

@FragmentScoped
class MainInfoPresenter @Inject constructor(rootContainerView: MainInfoContract.InfoContainerView) : AppBasePresenter<MainInfoContract.InfoContainerView>(rootContainerView), MainInfoContract.Presenter {

    /**
     * This field is injected after construction, so it must not be used from the constructor.
     */
    @Inject
    lateinit var mInfoRepository: InfoRepository

    override fun addCategory(cate: List<String>) {
        addSubscribe(mInfoRepository.addCategory(cate).subscribe(object : BaseSubscribeForV2<Any>() {
            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                // An IllegalArgumentException still triggers a reload, which brings the view back
                // in line with the repository's list even when the change fails this way.
                if (throwable is IllegalArgumentException) {
                    getInfoCategores()
                }
            }

            // Failures that carry a message and code get only the base handling, with no reload,
            // so the view keeps its current categories.
            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
            }

            override fun onSuccess(data: Any) {
                getInfoCategores()
            }
        }))
    }

    override fun getInfoCategores() {
        addSubscribe(mInfoRepository.getInfoCategories().subscribe(object : BaseSubscribeForV2<List<InfoCategoriesBean>>() {
            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
            }

            override fun onSuccess(data: List<InfoCategoriesBean>) {
                mRootView.updateInfoCategores(data)
            }
        }))
    }

    override fun getInfoCategoriesRecommend() {
        addSubscribe(mInfoRepository.getInfoCategoriesRecommend().subscribe(object : BaseSubscribeForV2<List<InfoCategoriesBean>>() {
            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
            }

            override fun onSuccess(data: List<InfoCategoriesBean>) {
                mRootView.onGainCategoriesRecommend(data)
            }
        }))
    }

    override fun removeCategory(cate: List<String>) {
        addSubscribe(mInfoRepository.removeCategory(cate).subscribe(object : BaseSubscribeForV2<Any>() {
            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                // Same reload rule as addCategory: of all the errors, only
                // IllegalArgumentException leads to a fresh fetch.
                if (throwable is IllegalArgumentException) {
                    getInfoCategores()
                }
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
            }

            override fun onSuccess(data: Any) {
                getInfoCategores()
            }
        }))
    }
}
