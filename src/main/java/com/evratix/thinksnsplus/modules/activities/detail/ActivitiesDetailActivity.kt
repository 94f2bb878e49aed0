package com.evratix.thinksnsplus.modules.activities.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean

/**
 * 活动详情: here only the screen an advert link opens (the event in the extra [BUNDLE_ACTIVITIES]).
 */
class ActivitiesDetailActivity : Activity() {

    companion object {
        const val BUNDLE_ACTIVITIES = "bundle_activities"

        fun startActivitiesDetailActivity(context: Context, activitiesBean: ActivitiesBean) {
            val intent = Intent(context, ActivitiesDetailActivity::class.java).putExtra(BUNDLE_ACTIVITIES, activitiesBean as Parcelable)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
