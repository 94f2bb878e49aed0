package com.evratix.thinksnsplus.modules.home.mine.circle

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * 某用户的圈子: here only the screen the goods pages open (the user in [BUNDLE_USER_ID], the flag
 * in [BUNDLE_FLAG]).
 */
class MineCircleListActivity : Activity() {

    companion object {
        const val BUNDLE_FLAG = "bundle_flag"
        const val BUNDLE_USER_ID = "bundle_user_id"

        fun start(context: Context, flag: Boolean, userId: Long) {
            context.startActivity(Intent(context, MineCircleListActivity::class.java)
                    .putExtra(BUNDLE_FLAG, flag).putExtra(BUNDLE_USER_ID, userId))
        }
    }
}
