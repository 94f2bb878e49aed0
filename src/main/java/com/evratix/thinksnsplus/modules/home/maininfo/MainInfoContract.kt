/*
 * MVP contract for the main news screen: the presenter loads, recommends, adds and removes
 * categories, and the view receives category lists back.
 */
package com.evratix.thinksnsplus.modules.home.maininfo

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.infomation.InfoCategoriesBean

interface MainInfoContract {

    interface Presenter : IBaseTouristPresenter {

        fun getInfoCategores()

        fun getInfoCategoriesRecommend()

        /**
         * Categories are passed as strings, and the presenter reloads the full list afterwards.
         */
        fun removeCategory(cate: List<String>)

        fun addCategory(cate: List<String>)

    }

    interface InfoContainerView : IBaseView<Presenter> {
        fun updateInfoCategores(infoCategoriesBeans: List<InfoCategoriesBean>)
        fun onGainCategoriesRecommend(infoCategoriesBeans: List<InfoCategoriesBean>)
    }
}
