/*
 * The container view receives the list of info categories to show. Its presenter declares nothing
 * beyond IBaseTouristPresenter.
 */
package com.evratix.thinksnsplus.modules.infomation.container;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.infomation.InfoCategoriesBean;

import java.util.List;

/**
 * The info containers (find / recommend pages): a view that shows the info categories.
 */
public interface InfoMainContract {

    interface InfoContainerView extends IBaseView<InfoContainerPresenter> {
        void updateInfoCategores(List<InfoCategoriesBean> infoCategoriesBeans);
    }

    interface InfoContainerPresenter extends IBaseTouristPresenter {
    }
}
