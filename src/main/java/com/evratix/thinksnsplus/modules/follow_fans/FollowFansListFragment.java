/*
 * Shows one user's followers or followings as a paged list backed by FollowFansListPresenter,
 * which reads the page type and user id back through getPageType and getUserId to choose what to
 * load. It can run as its own screen with a toolbar, or as a page inside another screen without
 * one.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * A user's followers ({@link #TYPE_FANS}) or followings ({@link #TYPE_FOLLOW}); the arguments
 * {@link #PAGE_TYPE} and {@link #PAGE_USER_ID} (the signed-in user when absent) say which.
 */
public class FollowFansListFragment extends TSListFragment<FollowFansListContract.Presenter, UserInfoBean>
        implements FollowFansListContract.View {

    public static final String PAGE_TYPE = "page_type";
    public static final String PAGE_USER_ID = "page_user_id";
    public static final int TYPE_FANS = 0;
    public static final int TYPE_FOLLOW = 1;

    /**
     * Uses the bundle as given; a missing key falls back to the defaults in getPageType and
     * getUserId.
     */
    public static FollowFansListFragment newInstance(Bundle bundle) {
        FollowFansListFragment fragment = new FollowFansListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /** A page of its own: the presenter comes with it. */
    public static FollowFansListFragment newInstance(int pageType, long userId) {
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_TYPE, pageType);
        bundle.putLong(PAGE_USER_ID, userId);
        return newInstance(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no presenter has been set by the time of onCreate, one is built for this view and
        // its setup() is run.
        if (mPresenter == null) {
            new FollowFansListPresenter(this).setup();
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter shares mListDatas with the base list and also gets the page type and the
        // presenter.
        return new FollowFansListAdapter(getContext(), R.layout.item_follow_fans_list, mListDatas, getPageType(), mPresenter);
    }

    @Override
    public int getPageType() {
        // Without arguments, or without the key, the page lists followers.
        return getArguments() == null ? TYPE_FANS : getArguments().getInt(PAGE_TYPE, TYPE_FANS);
    }

    @Override
    public long getUserId() {
        // Without arguments, or without the key, the list belongs to the signed-in user.
        return getArguments() == null ? AppApplication.getMyUserId()
                : getArguments().getLong(PAGE_USER_ID, AppApplication.getMyUserId());
    }

    @Override
    protected String setCenterTitle() {
        return getString(getPageType() == TYPE_FOLLOW ? R.string.follow_fans_title_follow : R.string.follow_fans_title_fans);
    }

    /** A toolbar (title, back) on its own screen only, not as a page of another. */
    @Override
    protected boolean showToolbar() {
        return getActivity() instanceof FollowFansListActivity;
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        // Asks the base list to refresh each time the page comes in.
        return true;
    }
}
