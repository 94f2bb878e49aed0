/*
 * Starts the knowledge detail screen with the item packed into the intent under BUNDLE_KNOWLEDGE;
 * the activity adds nothing to Activity itself.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean

/**
 * 知识详情: here only the screen an advert link opens (the knowledge in the extra [BUNDLE_KNOWLEDGE]).
 */
class KownledgeDetailActivity : Activity() {

    companion object {
        const val BUNDLE_KNOWLEDGE = "bundle_knowledge"

        fun startKownledgeDetailActivity(context: Context, kownledgeBean: KownledgeBean) {
            val intent = Intent(context, KownledgeDetailActivity::class.java).putExtra(BUNDLE_KNOWLEDGE, kownledgeBean)
            // Starting an activity from a context that is not an activity, such as the
            // application, needs FLAG_ACTIVITY_NEW_TASK; from an activity, the new screen stays in
            // the caller's task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
