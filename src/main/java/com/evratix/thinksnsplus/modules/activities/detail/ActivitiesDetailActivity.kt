/*
 * Shows one event as formatted text in a TSTextFragment. The event arrives as a Parcelable extra.
 * When it already has a title it is shown directly; otherwise it is fetched by id through the app
 * component's activitiesClient. The companion's starter builds the intent so any Context can open
 * the screen.
 */
package com.evratix.thinksnsplus.modules.activities.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.evratix.baseproject.base.TSActivity
import com.evratix.baseproject.base.TSTextFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import rx.Observable

/**
 * 活动详情: the fields of the event in the extra [BUNDLE_ACTIVITIES].
 */
class ActivitiesDetailActivity : TSActivity<Any, TSTextFragment>() {

    override fun getFragment(): TSTextFragment = TSTextFragment.newInstance(getString(R.string.activities_detail))

    override fun componentInject() {
    }

    override fun initData() {
        // With no extra, the method stops here and the fragment shows nothing.
        val event = intent.getParcelableExtra<ActivitiesBean>(BUNDLE_ACTIVITIES) ?: return
        // An advert link hands over the event's id only: then the event is asked for.
        mContanierFragment.show(if (event.title != null) Observable.just(event)
        else AppApplication.getAppComponent().serviceManager().activitiesClient.getActivity(event.id)) {
            // A null date, area, address or content becomes an empty string, so the format never
            // prints null.
            getString(R.string.activities_detail_format, it.title, it.date ?: "", it.area ?: "", it.address ?: "",
                    it.want_joins_count, it.content ?: "")
        }
    }

    companion object {
        const val BUNDLE_ACTIVITIES = "bundle_activities"

        fun startActivitiesDetailActivity(context: Context, activitiesBean: ActivitiesBean) {
            // The cast selects the Parcelable overload of putExtra.
            val intent = Intent(context, ActivitiesDetailActivity::class.java).putExtra(BUNDLE_ACTIVITIES, activitiesBean as Parcelable)
            // Starting from a non-Activity context, such as the application, Android requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
