/*
 * Keeps the list state the presenter works with: mListDatas, read back through getListDatas, and
 * mPage, read through getPage, while mHasMore decides whether a pull-up may ask for another page.
 * Pulls and autoRefresh reach onRefresh and onLoadMore, which call requestNetData. The presenter
 * answers through onCacheResponseSuccess, onNetResponseSuccess or onResponseError, which update
 * the list, empty view, no-more footer and refresh layout, and then notify the wrapper rather than
 * the inner adapter.
 */
package com.evratix.baseproject.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.widget.EmptyView;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration;
import com.evratix.thinksnsplus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list screen. Its body (layout fragment_tslist, or a subclass layout holding the same
 * ids: refreshlayout, swipe_target, empty_view, rl_list_container) shows {@link #mListDatas}
 * through {@link #getAdapter()} wrapped in {@link #mHeaderAndFooterWrapper}.
 * <p>
 * Paging rule: a refresh asks the presenter for page 1 and replaces the list with the answer; a
 * load-more asks for the next page and appends it. An answer shorter than
 * {@link #DEFAULT_PAGE_SIZE} ends loading more, until the next refresh.
 */
public abstract class TSListFragment<P extends ITSListPresenter<T>, T> extends TSFragment<P>
        implements ITSListView<T, P>, OnRefreshListener, OnLoadMoreListener {

    /** Items a page asks the server for. */
    public static final Integer DEFAULT_PAGE_SIZE = 20;
    /** Items a page reads from the local cache. */
    public static final int DEFAULT_PAGE_DB_SIZE = 20;
    /** The first page's number. */
    public static final int DEFAULT_PAGE = 1;

    /**
     * Shared with the presenter through getListDatas; after changing it, call refreshData so the
     * wrapper redraws.
     */
    protected List<T> mListDatas = new ArrayList<>();
    protected RecyclerView.Adapter mAdapter;
    protected HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    protected RecyclerView mRvList;
    protected SmartRefreshLayout mRefreshlayout;
    protected EmptyView mEmptyView;
    protected View mRlListContainer;
    /**
     * The current page, counted from 1; onLoadMore raises it before the request so the presenter's
     * getPage sees the page being asked for.
     */
    protected int mPage = DEFAULT_PAGE;

    private TextView mTvNoMoreDataTip;
    /**
     * Becomes false once a page comes back shorter than DEFAULT_PAGE_SIZE, and a refresh sets it
     * back to true.
     */
    private boolean mHasMore = true;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_tslist;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mRlListContainer = rootView.findViewById(R.id.rl_list_container);
        mRefreshlayout = rootView.findViewById(R.id.refreshlayout);
        mRvList = rootView.findViewById(R.id.swipe_target);
        mEmptyView = rootView.findViewById(R.id.empty_view);
        // Recreated if a subclass set the list to null before the view was made.
        if (mListDatas == null) {
            mListDatas = new ArrayList<>();
        }
        mRvList.setLayoutManager(getLayoutManager());
        mRvList.setHasFixedSize(sethasFixedSize());
        if (isShowDivider()) {
            mRvList.addItemDecoration(getItemDecoration());
        }
        mAdapter = getAdapter();
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        // The no-more tip is a footer of the wrapper, hidden until onNetResponseSuccess finds the
        // last page.
        mTvNoMoreDataTip = (TextView) View.inflate(getContext(), R.layout.view_no_more_data_tip, null);
        mTvNoMoreDataTip.setVisibility(View.GONE);
        mHeaderAndFooterWrapper.addFootView(mTvNoMoreDataTip);
        // The RecyclerView gets the wrapper, not mAdapter, so notifications must go to the wrapper
        // and positions shift by its header count.
        mRvList.setAdapter(mHeaderAndFooterWrapper);
        // A subclass layout may leave out refreshlayout or empty_view, so every use of them checks
        // for null.
        if (mRefreshlayout != null) {
            mRefreshlayout.setEnableRefresh(isRefreshEnable());
            mRefreshlayout.setEnableLoadMore(isLoadingMoreEnable());
            mRefreshlayout.setOnRefreshListener(this);
            mRefreshlayout.setOnLoadMoreListener(this);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
            // Tapping the empty view retries a refresh at once, unless emptyViewEnableClick
            // returns false.
            mEmptyView.setOnClickListener(v -> {
                if (emptyViewEnableClick()) {
                    autoRefresh(0);
                }
            });
        }
    }

    /**
     * First load: the network at once when the list refreshes on entry, else the cache first.
     * Does nothing while there is no presenter yet (a subclass that injects later calls it again).
     */
    @Override
    protected void initData() {
        super.initData();
        if (mPresenter == null) {
            return;
        }
        // Example: with isNeedRefreshDataWhenComeIn true and needsCacheFirst false the network is
        // asked straight away; with needsCacheFirst true the cache is read first, and
        // onCacheResponseSuccess asks the network afterwards.
        if (isNeedRefreshDataWhenComeIn() && !mPresenter.needsCacheFirst()) {
            if (isNeedRefreshAnimation()) {
                autoRefresh(0);
            } else {
                getNewDataFromNet();
            }
        } else {
            // The default path reads the cache's first page; an empty cache shows the empty view
            // unless isNeedRequestNetDataWhenCacheDataNull asks the network instead.
            mPresenter.requestCacheData(null, false);
        }
    }

    // ---- what a subclass may change ----

    protected abstract RecyclerView.Adapter getAdapter();

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        int spacing = ConvertUtils.dp2px(getContext(), getItemDecorationSpacing());
        return new LinearDecoration(0, 0, 0, spacing);
    }

    protected float getItemDecorationSpacing() {
        return 0.5f;
    }

    protected boolean isShowDivider() {
        return true;
    }

    protected boolean sethasFixedSize() {
        return false;
    }

    protected boolean isRefreshEnable() {
        return true;
    }

    protected boolean isLoadingMoreEnable() {
        return true;
    }

    /** Refresh from the network when the screen opens (after the cache, if any). */
    protected boolean isNeedRefreshDataWhenComeIn() {
        return false;
    }

    protected boolean isNeedRequestNetDataWhenCacheDataNull() {
        return false;
    }

    /** Show the pull-down animation when refreshing by code. */
    protected boolean isNeedRefreshAnimation() {
        return false;
    }

    /** Whether an empty list shows the empty view. */
    protected boolean showTipNotEmptyView() {
        return true;
    }

    protected boolean emptyViewEnableClick() {
        return true;
    }

    protected int setEmptView() {
        return R.mipmap.img_default_nothing;
    }

    protected String setEmptViewErrorMsg() {
        return getString(R.string.no_data);
    }

    /** The id the next page starts from; null unless a subclass pages by id. */
    protected Long getMaxId(@NonNull List<T> data) {
        return null;
    }

    /** A refresh came back empty: the list is cleared and the empty view says so. */
    protected void refreshNoDataShowTip() {
        mListDatas.clear();
        showEmptyView(false);
    }

    protected void setLoadMorNodataTipBackground(int colorRes) {
        if (mTvNoMoreDataTip != null) {
            mTvNoMoreDataTip.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        }
    }

    // ---- loading ----

    /** Refreshes as a pull would, after delayMillis. */
    public void autoRefresh(int delayMillis) {
        // Example: autoRefresh(300) posts autoRefresh(0) to the list after 300 ms; without mRvList
        // the delay is dropped and the refresh happens now.
        if (mRvList != null && delayMillis > 0) {
            mRvList.postDelayed(() -> autoRefresh(0), delayMillis);
        } else if (mRefreshlayout != null && isNeedRefreshAnimation() && mRefreshlayout.autoRefresh()) {
            return;
        } else {
            onRefresh(mRefreshlayout);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getNewDataFromNet();
    }

    /** Asks the presenter for the first page. */
    public void getNewDataFromNet() {
        if (mPresenter == null) {
            return;
        }
        // Resetting the page and mHasMore before the request lets load-more work again on a list
        // whose paging had ended.
        mPage = DEFAULT_PAGE;
        mHasMore = true;
        mPresenter.requestNetData(null, false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no presenter or no further pages, the load-more spinner the layout started is
        // stopped and no request goes out.
        if (mPresenter == null || !mHasMore) {
            hideRefreshState(true, true);
            return;
        }
        // Example: after page 1, a pull-up sets mPage to 2 and asks with getMaxId of the current
        // list; a failure sets mPage back to 1 in onResponseError.
        mPage++;
        mPresenter.requestNetData(getMaxId(mListDatas), true);
    }

    @Override
    public int getPage() {
        return mPage;
    }

    @Override
    public void onCacheResponseSuccess(List<T> data, boolean isLoadMore) {
        // An empty cache page may fall through to the network on the first load, asks the network
        // for the next page on load-more, and otherwise only updates the empty view.
        if (data == null || data.isEmpty()) {
            if (!isLoadMore && isNeedRequestNetDataWhenCacheDataNull()) {
                getNewDataFromNet();
            } else if (isLoadMore) {
                mPresenter.requestNetData(getMaxId(mListDatas), true);
            } else {
                showEmptyView(!mListDatas.isEmpty());
                refreshData();
            }
            return;
        }
        // A first-load cache page replaces the list; a load-more page is appended to it.
        if (!isLoadMore) {
            mListDatas.clear();
        }
        mListDatas.addAll(data);
        showEmptyView(true);
        refreshData();
        // The cache is shown first, then the network refresh follows when the screen wants fresh
        // data on entry.
        if (!isLoadMore && isNeedRefreshDataWhenComeIn()) {
            getNewDataFromNet();
        }
    }

    /**
     * A refresh replaces the list, a load-more appends; a page shorter than DEFAULT_PAGE_SIZE
     * means there is no more.
     */
    @Override
    public void onNetResponseSuccess(List<T> data, boolean isLoadMore) {
        // A null page counts as empty, so it clears the list on refresh and ends paging.
        if (data == null) {
            data = new ArrayList<>();
        }
        // The refresh or load-more animation ends before the list changes.
        hideRefreshState(isLoadMore, true);
        if (!isLoadMore) {
            mListDatas.clear();
            mListDatas.addAll(data);
            // An empty refresh clears the list and shows the empty view.
            if (data.isEmpty()) {
                refreshNoDataShowTip();
            } else {
                showEmptyView(true);
            }
        } else {
            mListDatas.addAll(data);
        }
        // Example: with DEFAULT_PAGE_SIZE 20, a page of 20 items keeps paging on, while 7 or 0
        // items end it.
        mHasMore = data.size() >= DEFAULT_PAGE_SIZE;
        if (mRefreshlayout != null) {
            // Load-more is switched off at the last page and switched back on by the next full
            // page.
            mRefreshlayout.setEnableLoadMore(isLoadingMoreEnable() && mHasMore);
        }
        if (mTvNoMoreDataTip != null) {
            // The no-more footer shows only when paging has ended, the list has items and
            // load-more is enabled at all.
            mTvNoMoreDataTip.setVisibility(!mHasMore && !mListDatas.isEmpty() && isLoadingMoreEnable()
                    ? View.VISIBLE : View.GONE);
        }
        if (mPresenter != null) {
            // Only the new page is passed on for storage, together with whether it was appended.
            mPresenter.insertOrUpdateData(data, isLoadMore);
        }
        refreshData();
    }

    @Override
    public void onResponseError(Throwable throwable, boolean isLoadMore) {
        hideRefreshState(isLoadMore, false);
        // A failed load-more rolls mPage back so the next try asks for the same page; a failed
        // refresh keeps any list already shown and shows the empty view only when the list is
        // empty.
        if (isLoadMore) {
            mPage--;
        } else if (mListDatas.isEmpty()) {
            showEmptyView(false);
        }
    }

    /** Ends the refresh or load-more animation. */
    protected void hideRefreshState(boolean isLoadMore, boolean success) {
        if (mRefreshlayout == null) {
            return;
        }
        // The flag chooses which of the two animations to finish.
        if (isLoadMore) {
            mRefreshlayout.finishLoadMore();
        } else {
            mRefreshlayout.finishRefresh();
        }
    }

    private void showEmptyView(boolean hasData) {
        if (mEmptyView == null) {
            return;
        }
        // hasData hides the view, and showTipNotEmptyView returning false keeps it hidden even for
        // an empty list.
        if (hasData || !showTipNotEmptyView()) {
            mEmptyView.setVisibility(View.GONE);
            return;
        }
        mEmptyView.setErrorImag(setEmptView());
        mEmptyView.setErrorMessage(setEmptViewErrorMsg());
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public List<T> getListDatas() {
        return mListDatas;
    }

    @Override
    public void refreshData() {
        // Only hides the empty view; an empty list leaves its visibility as it is.
        if (!mListDatas.isEmpty()) {
            showEmptyView(true);
        }
        if (mHeaderAndFooterWrapper != null) {
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshData(int position) {
        if (mHeaderAndFooterWrapper != null) {
            // Example: with one header, data position 3 becomes wrapper position 4.
            mHeaderAndFooterWrapper.notifyItemChanged(position + mHeaderAndFooterWrapper.getHeadersCount());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwarded after super, which may already have started initData for a lazy page.
        if (mPresenter != null) {
            mPresenter.setUserVisibleHint(isVisibleToUser);
        }
    }
}
