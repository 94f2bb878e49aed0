/*
 * Its calls are driven by TSListFragment: the first load and refreshes call requestCacheData or
 * requestNetData, and each successful network page is handed back to insertOrUpdateData.
 */
package com.evratix.baseproject.base;

import java.util.List;

/**
 * A list screen's presenter: it loads pages from the cache and from the network and reports
 * them back through {@link ITSListView}.
 */
public interface ITSListPresenter<T> {

    /**
     * @param maxId      the id to page from, or null for the first page
     * @param isLoadMore false for a refresh, true for the next page
     */
    void requestNetData(Long maxId, boolean isLoadMore);

    /**
     * Takes the same arguments as requestNetData but reads the local cache; TSListFragment passes
     * null and false on the first load.
     */
    void requestCacheData(Long maxId, boolean isLoadMore);

    /**
     * Stores a page that came from the network; returns whether anything was stored.
     */
    boolean insertOrUpdateData(List<T> data, boolean isLoadMore);

    /**
     * TSListFragment forwards its own visibility changes here.
     */
    void setUserVisibleHint(boolean isVisibleToUser);

    /**
     * Whether the list shows its cache before it asks the network, even when it refreshes on
     * entry.
     */
    default boolean needsCacheFirst() {
        return false;
    }
}
