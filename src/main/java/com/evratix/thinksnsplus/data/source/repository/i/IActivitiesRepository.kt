/*
 * Contract for event data, where every call returns an rx Observable. Only getActivities has
 * defaults: limit is TSListFragment.DEFAULT_PAGE_SIZE, and page, ob and userId are null. Kotlin
 * callers may omit these. Java callers must pass every argument, since no @JvmOverloads is
 * declared.
 */
package com.evratix.thinksnsplus.data.source.repository.i

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean
import com.evratix.thinksnsplus.data.beans.activities.PublishActivityRequestBean
import rx.Observable

/**
 * Events: create, edit, list and mark.
 */
interface IActivitiesRepository {

    fun createActivity(publishActivityRequestBean: PublishActivityRequestBean): Observable<ActivitiesBean>

    fun deleteActivity(id: Long): Observable<Any>

    fun editActivity(id: Long, publishActivityRequestBean: PublishActivityRequestBean): Observable<ActivitiesBean>

    /**
     * Pages by offset; page is for the lists that page by number instead.
     */
    fun getActivities(keyword: String?, categoryId: Int?, area: String?, offset: Int,
                      limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE, page: Int? = null, ob: String? = null,
                      userId: Int? = null): Observable<List<ActivitiesBean>>

    fun getActivitiesCategories(keyword: String?, offset: Int, limit: Int?): Observable<List<ActivitiesCategoryBean>>

    fun getActivitiesCategory(id: Long): Observable<ActivitiesCategoryBean>

    fun getActivity(id: Long): Observable<ActivitiesBean>

    fun intrestActivity(id: Long): Observable<Any>

    fun wantJoinActivity(id: Long): Observable<Any>
}
