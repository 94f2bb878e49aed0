/*
 * Fetches nameplate or badge data from the user repository and hands it to the container view. The
 * view comes in through the constructor and the repository through field injection.
 * getNameplateAll subscribes to the repository call and registers the subscription with
 * addSubscrebe.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.container

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.NameplateBean
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository
import javax.inject.Inject

@FragmentScoped
class NameplateContainerPresenter @Inject constructor(rootContainerView:NameplateContainerContract.ContainerView): AppBasePresenter<NameplateContainerContract.ContainerView>(rootContainerView), NameplateContainerContract.Presenter {

    @Inject
    lateinit var mUserInfoRepository:UserInfoRepository

    override fun getNameplateAll(type: Int) {

        addSubscrebe(mUserInfoRepository.getNamePlateList(type)
                .subscribe(object : BaseSubscribeForV2<ArrayList<NameplateBean>>(){
                    // Both error paths run the superclass handling first, then show the message as
                    // a snackbar; a null throwable leads to a null message.
                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(throwable?.message)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    // The list may be null; the view then shows zero counts and a null list on the
                    // first nameplate page.
                    override fun onSuccess(data: ArrayList<NameplateBean>?) {
                        mRootView.showNamePlateAll(data)

                    }
                }))
    }

}
