package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.badge

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.BadgeBean

/**
 * Uses the generic TS list view and presenter, typed on BadgeBean.
 */
interface BadgeListContract {

    interface View : ITSListView<BadgeBean, Presenter> {
        /**
         * BadgeListFragment.TYPE_DEFAULT for all the user's badges, TYPE_SELECTED for the worn ones.
         */
        val type: Int
    }

    interface Presenter : ITSListPresenter<BadgeBean>
}
