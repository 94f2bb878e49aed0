/*
 * Lists events of one kind, chosen by newInstance's type argument. The type is stored in the
 * arguments Bundle along with the category id, keywords and an optional user id. The View getters
 * read these back from the Bundle on every call, so the presenter always sees the values the
 * fragment was created with. initView injects the presenter through DaggerActivitiesListComponent
 * before the base setup runs. getAdapter binds each row's title and info line and opens
 * ActivitiesDetailActivity on a tap.
 */
package com.evratix.thinksnsplus.modules.activities.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.modules.activities.detail.ActivitiesDetailActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import javax.inject.Inject

/**
 * 活动列表: a category's events in the chosen city, or, by its type, search results, collected
 * events, the events the user joined, wants to join or marked interesting. A row opens the event.
 */
class ActivitiesListFragment : TSListFragment<ActivitiesListContract.Presenter, ActivitiesBean>(), ActivitiesListContract.View {

    @Inject
    lateinit var mActivitiesListPresenter: ActivitiesListPresenter

    companion object {
        const val BUNDLE_CATEGORY_ID = "bundle_category_id"
        const val BUNDLE_LIST_TYPE = "bundle_list_type"
        const val BUNDLE_KEY_WORDS = "bundle_key_words"
        const val BUNDLE_USER_ID = "bundle_user_id"
        const val TYPE_CATEGORY = "category"
        const val TYPE_SEARCH = "search"
        const val TYPE_COLLECT = "collect"
        const val TYPE_LOOK_USER = "look_user"
        const val TYPE_WANT_JOIN = "want_join"
        const val TYPE_INTERESTED = "interested"

        /**
         * @param categoreId the category listed, -1 for all
         * @param type       which events: one of the TYPE_ values
         * @param userId     whose marks the want-join and interested lists show; the signed-in user's when null
         */
        @JvmStatic
        fun newInstance(categoreId: Long, type: String = TYPE_CATEGORY, keyWords: String? = null, userId: Long? = null): ActivitiesListFragment {
            val fragment = ActivitiesListFragment()
            val bundle = Bundle()
            bundle.putLong(BUNDLE_CATEGORY_ID, categoreId)
            bundle.putString(BUNDLE_LIST_TYPE, type)
            bundle.putString(BUNDLE_KEY_WORDS, keyWords)
            // The key is written only for a non-null userId, so its absence is what makes
            // getCurrenUserId fall back to the signed-in user.
            if (userId != null) {
                bundle.putLong(BUNDLE_USER_ID, userId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A missing type reads as TYPE_CATEGORY; an unknown one makes every is-flag below false.
     */
    private val listType: String
        get() = arguments?.getString(BUNDLE_LIST_TYPE) ?: TYPE_CATEGORY

    override fun initView(rootView: View) {
        // Injection comes first, so mActivitiesListPresenter is set by the time the base class's
        // initView runs.
        DaggerActivitiesListComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .activitiesListPresenterModule(ActivitiesListPresenterModule(this))
                .build()
                .inject(this)
        super.initView(rootView)
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        // The adapter is given the same mListDatas list the base class fills, so rows bind from
        // whatever that list holds.
        val adapter = object : CommonAdapter<ActivitiesBean>(context, R.layout.item_activities_list, mListDatas) {
            override fun convert(holder: ViewHolder, activitiesBean: ActivitiesBean, position: Int) {
                holder.setText(R.id.tv_activity_title, activitiesBean.title)
                // A null area or date becomes an empty string in the info line; the want-join
                // count is formatted as it is.
                holder.setText(R.id.tv_activity_info, getString(R.string.activities_info_format,
                        activitiesBean.area ?: "", activitiesBean.date ?: "", activitiesBean.want_joins_count))
            }
        }
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // position indexes mListDatas directly, the same list the adapter binds from.
                ActivitiesDetailActivity.startActivitiesDetailActivity(requireContext(), mListDatas[position])
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                // false leaves long presses unhandled.
                return false
            }
        })
        return adapter
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean = true

    override fun isSearch(): Boolean = listType == TYPE_SEARCH

    override fun getCurrenKeyWords(): String? = arguments?.getString(BUNDLE_KEY_WORDS)

    override fun isCollect(): Boolean = listType == TYPE_COLLECT

    override fun isLookUser(): Boolean = listType == TYPE_LOOK_USER

    override fun isWantJoined(): Boolean = listType == TYPE_WANT_JOIN

    override fun isInterested(): Boolean = listType == TYPE_INTERESTED

    override fun getCurrenUserId(): Long? =
            if (arguments?.containsKey(BUNDLE_USER_ID) == true) arguments!!.getLong(BUNDLE_USER_ID) else AppApplication.getMyUserId()

    /**
     * A missing key and null arguments both give -1, the value meaning all categories.
     */
    override fun getActivitiesCategoreId(): Long = arguments?.getLong(BUNDLE_CATEGORY_ID, -1L) ?: -1L
}
