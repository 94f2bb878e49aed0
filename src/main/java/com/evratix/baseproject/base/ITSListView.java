/*
 * Implemented by TSListFragment; a presenter answers through the three response methods with the
 * isLoadMore flag it was asked with, so the view knows whether to replace or append.
 */
package com.evratix.baseproject.base;

import com.evratix.common.mvp.i.IBaseView;

import java.util.List;

/**
 * A paged list screen: the presenter reports each page here, and reads the list it shows.
 */
public interface ITSListView<T, P> extends IBaseView<P> {

    void onCacheResponseSuccess(List<T> data, boolean isLoadMore);

    void onNetResponseSuccess(List<T> data, boolean isLoadMore);

    void onResponseError(Throwable throwable, boolean isLoadMore);

    List<T> getListDatas();

    /**
     * The page the next network request asks for, counted from 1.
     */
    int getPage();

    void refreshData();

    /**
     * Redraws one data row; TSListFragment shifts the position by the header count.
     */
    void refreshData(int position);
}
