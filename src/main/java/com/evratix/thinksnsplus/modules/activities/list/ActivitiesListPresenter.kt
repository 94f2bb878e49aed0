/*
 * Loads activity lists for a list fragment, choosing one of several repository queries from the
 * view's mode flags and passing the result or error back to the view. There is no local cache:
 * requestCacheData hands the view an empty list at once, so all content comes from requestNetData.
 * Each network request cancels a previous request that is still running before it starts. An
 * event-bus handler marks matching listed activities as wanted and sets needsRefresh.
 * setUserVisibleHint later clears that flag and refreshes the view once the fragment becomes
 * visible.
 */
package com.evratix.thinksnsplus.modules.activities.list

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.base.BaseJson
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesUserBean
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import rx.Observable
import rx.Subscription
import javax.inject.Inject

/**
 * des：活动列表
 */
@FragmentScoped
class ActivitiesListPresenter @Inject constructor(rootView: ActivitiesListContract.View) : AppBasePresenter<ActivitiesListContract.View>(rootView), ActivitiesListContract.Presenter {

    /**
     * Field-injected, so it must be set before requestNetData runs.
     */
    @Inject
    lateinit var mActivitiesRepository: ActivitiesRepository
    /**
     * Holds the latest network request so the next call can cancel it, which keeps a slow older
     * response from reaching the view after a newer request.
     */
    private var subscription: Subscription? = null

    override fun insertOrUpdateData(data: List<ActivitiesBean>, isLoadMore: Boolean): Boolean {
        return false
    }

    /**
     * Returning true opts this presenter into event-bus delivery, which the tagged
     * updateActivityWantJodinStatus handler below depends on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * 请求缓存数据
     *
     * @param isLoadMore 是否是上拉加载
     */
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(ArrayList(), isLoadMore)
    }

    /**
     * 请求网络数据
     *
     * @param isLoadMore 是否是上拉加载
     */
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Cancels the previous request first, so a refresh and a load-more can never both deliver
        // results to the view.
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription!!.unsubscribe()
        }
        // The flags are checked in a fixed order: search, collect, look-user, want-joined,
        // interested, then the category list. The first true flag wins even if several are set.
        val observable: Observable<List<ActivitiesBean>>
        if (mRootView.isSearch) { // 搜索结果
            // Offset paging: on load-more the offset is the number of items already shown,
            // otherwise 0. For example, with 20 items listed a load-more asks for items from
            // offset 20.
            observable = mActivitiesRepository.getActivities(
                    mRootView.currenKeyWords, null, null,
                    if(isLoadMore) mRootView.getListDatas().size else 0, TSListFragment.DEFAULT_PAGE_SIZE)
        } else if (mRootView.isCollect) { // 收藏
            // Same query as the search branch but without keywords.
            observable = mActivitiesRepository.getActivities(
                    null, null, null, if(isLoadMore) mRootView.getListDatas().size else 0, TSListFragment.DEFAULT_PAGE_SIZE)
        } else if (mRootView.isLookUser) { // 查看用户参与的活动
            // This branch pages by page number from the view instead of by list size, and unwraps
            // the BaseJson payload into the plain list.
            observable = mActivitiesRepository.getUsersEventList(TSListFragment.DEFAULT_PAGE_SIZE, mRootView.getPage()).map({ jsonData: BaseJson<List<ActivitiesBean>> -> extractData(jsonData) })
        } else if (mRootView.isWantJoined) { // 想参加的活动
            // Join records are mapped to their events. Records without an event are dropped, so a
            // page can return fewer items than the page size.
            observable = mActivitiesRepository.getWangJoinLogs(
                    mRootView.currenUserId, null, if(isLoadMore) mRootView.getListDatas().size else 0, TSListFragment.DEFAULT_PAGE_SIZE, "event").map({ activitiesUserBeans: List<ActivitiesUserBean> -> extractWantJoinedActivities(activitiesUserBeans) })
        } else if (mRootView.isInterested) { // 点过兴趣的活动
            observable = mActivitiesRepository.getInterestedLogs(
                    mRootView.currenUserId, null, if(isLoadMore) mRootView.getListDatas().size else 0, TSListFragment.DEFAULT_PAGE_SIZE, "event").map({ activitiesUserBeans: List<ActivitiesUserBean> -> extractInterestedActivities(activitiesUserBeans) })
        } else {
            // A category id of -1 means no category filter. A stored location equal to the
            // nationwide string is sent as null, meaning no location filter. This call passes no
            // page size.
            val categoreId = mRootView.activitiesCategoreId
            val location = SharePreferenceUtils.getString(mContext, "sp_activity_coantiner_locaiton")
            observable = mActivitiesRepository.getActivities(
                    null, if (categoreId == -1L) null else categoreId.toInt(), if (mContext.getString(R.string.nationwide) == location) null else location, if(isLoadMore) mRootView.getListDatas().size else 0)
        }
        subscription = observable.subscribe(object : BaseSubscribeForV2<List<ActivitiesBean>>() {
            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                // Both error paths report to the view with isLoadMore, so it knows whether a
                // refresh or a load-more failed. onFailure passes a null throwable.
                mRootView.onResponseError(throwable, isLoadMore)
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                mRootView.onResponseError(null, isLoadMore)
            }

            override fun onSuccess(data: List<ActivitiesBean>?) {
                mRootView.onNetResponseSuccess(data, isLoadMore)
            }

        })
        addSubscription(subscription)
    }

    /**
     * fragment 可见且需要刷新时刷新数据
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The flag is cleared before refreshing, so any number of want-join events between visits
        // cause only one refresh.
        if (isVisibleToUser && needsRefresh) {
            needsRefresh = false
            mRootView.refreshData()
        }
    }

    /*****************************数据处理分割线**************************************************/
    //解析用户参与的活动
    companion object {
        /**
         * Stateless mappers used by the map steps in requestNetData.
         */
        @Throws(Exception::class)
        private fun extractData(jsonData: BaseJson<List<ActivitiesBean>>): List<ActivitiesBean> {
            return jsonData.getData()
        }

        @Throws(Exception::class)
        private fun extractWantJoinedActivities(activitiesUserBeans: List<ActivitiesUserBean>): List<ActivitiesBean> {
            // Same logic as extractInterestedActivities: keep each record's event in order and
            // skip records whose event is null. An empty input gives an empty list.
            val activitiesBeans: MutableList<ActivitiesBean> = ArrayList()
            for (data in activitiesUserBeans) {
                var bean  =  data.event
                if (null != bean) {
                    activitiesBeans.add(bean)
                }
            }
            return activitiesBeans
        }

        @Throws(Exception::class)
        private fun extractInterestedActivities(activitiesUserBeans: List<ActivitiesUserBean>): List<ActivitiesBean> {
            val activitiesBeans: MutableList<ActivitiesBean> = ArrayList()
            for (data in activitiesUserBeans) {
                var bean  =  data.event
                if (null != bean) {
                    activitiesBeans.add(bean)
                }
            }
            return activitiesBeans
        }
    }

    /**
     * Set by the event handler and consumed by setUserVisibleHint.
     */
    private var needsRefresh = false
    /**
     * 活动愿意参与
     *
     * @param activity_id 活动 id
     */
    @Subscriber(mode = ThreadMode.POST,tag = "activity_want_join")
    fun updateActivityWantJodinStatus(activity_id: Int) {
        // Items are changed in place and the adapter is not notified here. The visible update
        // waits for the refresh in setUserVisibleHint.
        for (data in mRootView.getListDatas()) {
            if (data.getId().toInt() == activity_id) {
                data.setWantJoin(true)
                // Adds one on every event, so a repeated event for the same id raises the count
                // again, for example from 5 to 7 after two events.
                data.setWant_joins_count(data.getWant_joins_count() + 1)
                // 需要刷新
                needsRefresh = true
            }
        }
    }

}
