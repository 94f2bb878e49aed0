/*
 * Defines the nameplate list view and presenter: the view reports its list type, which the
 * presenter uses when fetching, and the presenter adds a wear/remove action for each item.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.nameplate

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.NameplateBean

interface NameplateListContract {

    interface View : ITSListView<NameplateBean, Presenter> {
        fun getType(): Int
    }

    interface Presenter : ITSListPresenter<NameplateBean> {
        fun takeNamePlateAction(namePlate: NameplateBean? , pos: Int)
    }
}
