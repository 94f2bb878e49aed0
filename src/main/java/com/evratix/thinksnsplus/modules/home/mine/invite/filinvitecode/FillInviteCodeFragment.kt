/*
 * The sure button sends the trimmed code to the presenter. On success a message shows and the
 * button is disabled, so the same page cannot send a second code.
 */
package com.evratix.thinksnsplus.modules.home.mine.invite.filinvitecode

import android.view.View
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import kotlinx.android.synthetic.main.fragment_fill_invite_code.*

/**
 * Enter the inviter's invite code.
 */
class FillInviteCodeFragment : TSFragment<FillInviteCodeContract.Presenter>(), FillInviteCodeContract.View {

    override fun getBodyLayoutId(): Int = R.layout.fragment_fill_invite_code

    override fun setCenterTitle(): String = getString(R.string.fill_invite_code)

    override fun initView(rootView: View) {
        // The text is trimmed, so spaces around a pasted code are dropped. An empty field is still
        // sent.
        bt_sure.setOnClickListener { mPresenter.fillInviteCode(et_invite_code.text.toString().trim()) }
    }

    override fun fillInviteCodeSuccess() {
        showSnackSuccessMessage(getString(R.string.fill_invite_code_success))
        bt_sure.isEnabled = false
    }
}
