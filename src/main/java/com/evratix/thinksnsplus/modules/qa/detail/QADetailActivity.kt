/*
 * Opens the question screen for a question id, passed as a Long extra.
 */
package com.evratix.thinksnsplus.modules.qa.detail

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * 问答详情: here only the screen an advert link opens (the question's id in the extra [BUNDLE_QA_ID]).
 */
class QADetailActivity : Activity() {

    companion object {
        const val BUNDLE_QA_ID = "bundle_qa_id"

        fun startQADetailActivity(context: Context, id: Long) {
            val intent = Intent(context, QADetailActivity::class.java).putExtra(BUNDLE_QA_ID, id)
            // Starting an activity from a context that is not an Activity, such as the
            // application, requires a new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
