/*
 * Pairs the fill-invite-code view with a presenter that takes the entered code. The view hears
 * back only through fillInviteCodeSuccess.
 */
package com.evratix.thinksnsplus.modules.home.mine.invite.filinvitecode

import com.evratix.common.mvp.i.IBaseView

interface FillInviteCodeContract {
    interface View : IBaseView<Presenter> {
        /**
         * The code was accepted and the saved user is marked as invited.
         */
        fun fillInviteCodeSuccess()
    }

    interface Presenter {
        fun fillInviteCode(inviteCode: String)
    }
}
