/*
 * Drives a real TSListFragment through a small host activity. The presenter only records each
 * network request's isLoadMore flag, and the test plays the server by calling onNetResponseSuccess
 * directly. The single test then checks the request flags, the page number and the list contents
 * after each step.
 */
package com.evratix.baseproject.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The list paging rule, through a TSActivity hosting a TSListFragment: the screen asks for page 1
 * on entry, a refresh replaces the list, a load-more asks for the next page and appends it, and
 * a page shorter than DEFAULT_PAGE_SIZE ends loading more until the next refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class TSListFragmentTest {

    /** Records what the list asks for; the test answers. */
    public static class Presenter implements ITSListPresenter<String> {
        /**
         * One entry per requestNetData call, in call order: false for a refresh and true for a
         * load-more.
         */
        final List<Boolean> netRequests = new ArrayList<>();

        @Override
        public void requestNetData(Long maxId, boolean isLoadMore) {
            netRequests.add(isLoadMore);
        }

        @Override
        public void requestCacheData(Long maxId, boolean isLoadMore) {
        }

        @Override
        public boolean insertOrUpdateData(List<String> data, boolean isLoadMore) {
            return false;
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
        }
    }

    public static class ListFragment extends TSListFragment<Presenter, String> {
        @Override
        protected RecyclerView.Adapter getAdapter() {
            // Rows show the fragment's own mListDatas, so the row count is always the size of the
            // fragment's list.
            return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView).setText(mListDatas.get(position));
                }

                @Override
                public int getItemCount() {
                    return mListDatas.size();
                }
            };
        }

        @Override
        protected boolean isNeedRefreshDataWhenComeIn() {
            // True, so that opening the screen sends the first refresh request the test asserts.
            return true;
        }
    }

    public static class HostActivity extends TSActivity<Presenter, ListFragment> {
        @Override
        protected ListFragment getFragment() {
            return new ListFragment();
        }

        @Override
        protected void componentInject() {
            // The presenter is made here and handed to the fragment; the test later reads it back
            // as list.mPresenter.
            mPresenter = new Presenter();
            mContanierFragment.setPresenter(mPresenter);
        }
    }

    private static List<String> page(String prefix, int size) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            items.add(prefix + i);
        }
        return items;
    }

    @Test
    public void refreshReplacesLoadMoreAppendsAndAShortPageEndsLoadingMore() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ListFragment list = activity.getContanierFragment();
        Presenter presenter = list.mPresenter;
        int fullPage = TSListFragment.DEFAULT_PAGE_SIZE;
        // Entering the screen made exactly one request, a refresh.
        assertEquals(List.of(false), presenter.netRequests);

        list.onNetResponseSuccess(page("a", fullPage), false);
        // After a full page, load-more is allowed: it asks for more and moves to page 2.
        list.onLoadMore(list.mRefreshlayout);
        assertEquals(List.of(false, true), presenter.netRequests);
        assertEquals(2, list.getPage());
        list.onNetResponseSuccess(page("b", 5), true);
        // The 5 new items land after the first page, so with fullPage items before them, "b4" sits
        // at index fullPage + 4.
        assertEquals(fullPage + 5, list.getListDatas().size());
        assertEquals("b4", list.getListDatas().get(fullPage + 4));
        // The list is shown through the header and footer wrapper rather than the bare adapter.
        assertSame(list.mHeaderAndFooterWrapper, list.mRvList.getAdapter());

        list.onLoadMore(list.mRefreshlayout);
        // 5 is below DEFAULT_PAGE_SIZE, so this load-more sends nothing and the request count
        // stays at 2.
        assertEquals("a short page ends loading more", 2, presenter.netRequests.size());

        list.onRefresh(list.mRefreshlayout);
        assertEquals(List.of(false, true, false), presenter.netRequests);
        // A refresh goes back to page 1 and asks again, with isLoadMore false.
        assertEquals(1, list.getPage());
        list.onNetResponseSuccess(page("c", 3), false);
        // The 3 refreshed items replace the earlier list entirely rather than being added to it.
        assertEquals(page("c", 3), list.getListDatas());
        assertFalse(list.getListDatas().contains("a0"));
    }
}
