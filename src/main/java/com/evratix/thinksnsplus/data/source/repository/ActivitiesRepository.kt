/*
 * Exposes activity operations (create, edit, delete, list and fetch activities and categories,
 * mark interest or intent to join, list related users) by forwarding each call unchanged to an
 * ActivitiesClient taken once from ServiceManager. Every method subscribes the client's Observable
 * on the IO scheduler so the request work runs off the main thread. Most then move delivery to the
 * Android main thread so subscribers can update views. The repository keeps no state beyond the
 * client reference.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.base.BaseJson
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesUserBean
import com.evratix.thinksnsplus.data.beans.activities.PublishActivityRequestBean
import com.evratix.thinksnsplus.data.source.remote.ActivitiesClient
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import com.evratix.thinksnsplus.data.source.repository.i.IActivitiesRepository
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Built by dependency injection; the ServiceManager is used only during construction and is not
 * kept.
 */
class ActivitiesRepository @Inject constructor(serviceManager: ServiceManager) : IActivitiesRepository {
    /**
     * Assigned once in init and shared by every method; as a val it is never reassigned.
     */
    private val activitiesClient: ActivitiesClient

    /**
     * Runs at construction, so ServiceManager must be able to supply the client before any method
     * here is called.
     */
    init {
        activitiesClient = serviceManager.getActivitiesClient()
    }

    /**
     * Emits the activity bean the client returns for the publish request.
     */
    override fun createActivity(publishActivityRequestBean: PublishActivityRequestBean): Observable<ActivitiesBean> {
        return activitiesClient.createActivity(publishActivityRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun deleteActivity(id: Long): Observable<Any> {
        return activitiesClient.deleteActivity(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Takes the same request bean as creation, plus the id of the activity to change.
     */
    override fun editActivity(id: Long, publishActivityRequestBean: PublishActivityRequestBean): Observable<ActivitiesBean> {
        return activitiesClient.editActivity(id, publishActivityRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Nullable filters and paging values go straight to the client, and only offset is required;
     * the result is a plain list with no wrapper.
     */
    override fun getActivities(keyword: String?, categoryId: Int?,
                               area: String?, offset: Int,
                               limit: Int?, page: Int?, ob: String?, userId: Int?): Observable<List<ActivitiesBean>> {
        return activitiesClient.getActivities(keyword, categoryId, area, offset, limit, page, ob, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Without override this is not part of IActivitiesRepository, so callers need this concrete
     * class; it pages by limit and page and keeps the BaseJson wrapper around the list.
     */
    fun getUsersEventList(limit: Int, page: Int): Observable<BaseJson<List<ActivitiesBean>>> {
        return activitiesClient.getUsersEventList(limit, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Offset-based paging of categories, optionally narrowed by keyword.
     */
    override fun getActivitiesCategories(keyword: String?, offset: Int, limit: Int?): Observable<List<ActivitiesCategoryBean>> {
        return activitiesClient.getActivitiesCategories(keyword, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getActivitiesCategory(id: Long): Observable<ActivitiesCategoryBean> {
        return activitiesClient.getActivitiesCategory(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getActivity(id: Long): Observable<ActivitiesBean> {
        return activitiesClient.getActivity(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The result type is Any, so callers learn only success or failure from the stream.
     */
    override fun intrestActivity(id: Long): Observable<Any> {
        return activitiesClient.intrestActivity(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun wantJoinActivity(id: Long): Observable<Any> {
        return activitiesClient.wantJoinActivity(id)
                .subscribeOn(Schedulers.io())

    }
    /**
     * 获得对某一活动感兴趣的人
     */

    fun getInterestedLogs(user_id: Long? = null, event_id: Int? = null, offset: Int, limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE, with: String? = null): Observable<List<ActivitiesUserBean>> {

        // Also outside the interface; every parameter but offset has a default, with limit falling
        // back to the list page size, so passing event_id and offset is enough.
        return activitiesClient.getInterestedLogs(user_id, event_id, offset, limit, with)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获得想参加某一活动的人
     */

    fun getWangJoinLogs(user_id: Long? = null, event_id: Int? = null, offset: Int, limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE, with: String? = null): Observable<List<ActivitiesUserBean>> {

        // Uses the same parameters and defaults as getInterestedLogs but calls the client's
        // join-log request.
        return activitiesClient.getWangJoinLogs(user_id, event_id, offset, limit, with)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }
}
