/*
 * Types the list view and list presenter against each other for DynamicDetailBean rows; neither
 * side adds calls to the base list contracts.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

/**
 * Contract of a list of dynamics (feeds). Screens that show such a list (circle detail, the feeds
 * of an info) extend both sides.
 */
public interface DynamicContract {

    interface View<P extends Presenter> extends ITSListView<DynamicDetailBean, P> {
    }

    interface Presenter extends ITSListPresenter<DynamicDetailBean> {
    }
}
