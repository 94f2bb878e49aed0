/*
 * Lists the dynamics that share one info, reading the info id from the fragment's arguments on
 * every page request; everything else comes from DynamicPresenter.
 */
package com.evratix.thinksnsplus.modules.infomation.detail;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicPresenter;

import java.util.List;

import rx.Observable;

/**
 * The list side of {@link InfoDynamicFragment}: the dynamics that share the info whose id the
 * fragment keeps in its arguments under "bundle_info_id".
 */
public class InfoDynamicPresenter extends DynamicPresenter<InfoDynamicFragment> {

    public InfoDynamicPresenter(InfoDynamicFragment rootView) {
        super(rootView);
    }

    @Override
    protected Observable<List<DynamicDetailBean>> getDynamicList(Long maxId, boolean isLoadMore) {
        // A refresh sends no max id, so the first page comes back; a load-more sends maxId to
        // continue after the last row. A missing "bundle_info_id" reads as 0.
        return mBaseDynamicRepository.getInfoDynamicList(mRootView.getArguments().getLong("bundle_info_id"),
                isLoadMore ? maxId : null, TSListFragment.DEFAULT_PAGE_SIZE);
    }
}
