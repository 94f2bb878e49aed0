/*
 * Shows a user's circles as plain text in a TSTextFragment. initData asks the circle client for
 * the circles of the user whose id came in the intent, and the lambda joins their names with line
 * breaks. start is the way in: it puts both extras into the intent.
 */
package com.evratix.thinksnsplus.modules.home.mine.circle

import android.content.Context
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.baseproject.base.TSTextFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication

/**
 * 某用户的圈子: the names of the circles of the user in [BUNDLE_USER_ID], one a line (the flag is
 * in [BUNDLE_FLAG]).
 */
class MineCircleListActivity : TSActivity<Any, TSTextFragment>() {

    override fun getFragment(): TSTextFragment = TSTextFragment.newInstance(getString(R.string.circle_rank_my_circles))

    override fun componentInject() {
    }

    override fun initData() {
        // Only the user id argument is filled in; every other filter is null. Without a
        // BUNDLE_USER_ID extra, the signed-in user's id is used.
        mContanierFragment.show(AppApplication.getAppComponent().serviceManager().circleClient.getCircleListBean(null, null,
                null, null, null, intent.getLongExtra(BUNDLE_USER_ID, AppApplication.getMyUserId()), null, null)) { circles ->
            circles.joinToString("\n") { it.name }
        }
    }

    companion object {
        const val BUNDLE_FLAG = "bundle_flag"
        const val BUNDLE_USER_ID = "bundle_user_id"

        fun start(context: Context, flag: Boolean, userId: Long) {
            context.startActivity(Intent(context, MineCircleListActivity::class.java)
                    .putExtra(BUNDLE_FLAG, flag).putExtra(BUNDLE_USER_ID, userId))
        }
    }
}
