/*
 * Contract between the container fragment and its presenter: the presenter fetches the list for a
 * type, and the view receives the result, which may be null.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.container

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.NameplateBean

interface NameplateContainerContract {
    interface ContainerView: IBaseView<Presenter> {
        fun showNamePlateAll(data:ArrayList<NameplateBean>?)
    }
    interface Presenter:IBaseTouristPresenter{

        fun getNameplateAll(type:Int)
    }
}
