/*
 * Sends an invite code to the user repository and, on success, records on the cached login user
 * that an inviter is set, saves that user, then tells the view. An empty code is rejected locally
 * with a snackbar and no request. Server failures show their message, and exceptions go to
 * handleException.
 */
package com.evratix.thinksnsplus.modules.home.mine.invite.filinvitecode

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2

import javax.inject.Inject

@FragmentScoped
class FillInviteCodePresenter : AppBasePresenter<FillInviteCodeContract.View>,
        FillInviteCodeContract.Presenter {
    @Inject
    constructor(rootView: FillInviteCodeContract.View): super(rootView)

    override fun fillInviteCode(inviteCode: String) {
        // Only the empty string is caught here; a code made of spaces still goes to the server.
        if (inviteCode.isEmpty()) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.input_invite_code_tip))
            return
        }
        val subscribe = userInfoRepository.setUserInviteCode(inviteCode)
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(data: Any?) {
                        // The ?. chain skips the assignment when there is no auth bean or user,
                        // but the save and the success callback below still run.
                        userInfoRepository.authRepository.authBean?.user?.inviter = 1
                        // Persists the changed auth bean so the inviter flag lasts beyond this
                        // screen.
                        userInfoRepository.authRepository.saveAuthBean(userInfoRepository.authRepository.authBean)
                        mRootView.fillInviteCodeSuccess()
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        handleException(throwable)
                    }
                })

        // The subscription is handed to the base presenter's list of subscriptions.
        addSubscrebe(subscribe)
    }
}
