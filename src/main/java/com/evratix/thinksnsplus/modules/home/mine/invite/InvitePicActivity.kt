/*
 * Shows the signed-in user's invite code as text in a TSTextFragment titled with the
 * invite-friends string.
 */
package com.evratix.thinksnsplus.modules.home.mine.invite

import com.evratix.baseproject.base.TSActivity
import com.evratix.baseproject.base.TSTextFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication

/**
 * 邀请海报: the signed-in user's invite code.
 */
class InvitePicActivity : TSActivity<Any, TSTextFragment>() {

    override fun getFragment(): TSTextFragment = TSTextFragment.newInstance(getString(R.string.invite_friends))

    override fun componentInject() {
    }

    override fun initData() {
        // If there is no user info or no code, an empty string fills the format.
        mContanierFragment.setText(getString(R.string.my_invite_code, AppApplication.getMyUserInfo()?.invite_code ?: ""))
    }
}
