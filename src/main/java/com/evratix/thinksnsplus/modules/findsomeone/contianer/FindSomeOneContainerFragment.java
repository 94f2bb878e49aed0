/*
 * Builds the three-page pager for the discover tab's people section: the current user's
 * followings, the current user's followers, and a search by name. The page list and the title list
 * are matched by index, so reordering one means reordering the other the same way.
 */
package com.evratix.thinksnsplus.modules.findsomeone.contianer;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.findsomeone.search.name.SearchSomeOneFragment;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The people pages of the discover tab: whom the signed-in user follows, who follows the user, and
 * finding people by name.
 */
public class FindSomeOneContainerFragment extends TSViewPagerFragment<Object> {

    public static FindSomeOneContainerFragment newInstance(Bundle bundle) {
        FindSomeOneContainerFragment fragment = new FindSomeOneContainerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected List<Fragment> initFragments() {
        // The list is built once and then reused, so repeated calls return the same fragment
        // instances. The user id is read only on that first call.
        if (mFragmentList == null) {
            // newInstance(true) gives the search page its own input box, because this container
            // shows no toolbar.
            mFragmentList = Arrays.asList(
                    FollowFansListFragment.newInstance(FollowFansListFragment.TYPE_FOLLOW, AppApplication.getMyUserId()),
                    FollowFansListFragment.newInstance(FollowFansListFragment.TYPE_FANS, AppApplication.getMyUserId()),
                    SearchSomeOneFragment.newInstance(true));
        }
        return mFragmentList;
    }

    @Override
    protected List<String> initTitles() {
        return Arrays.asList(getString(R.string.follow_fans_title_follow), getString(R.string.follow_fans_title_fans),
                getString(R.string.find_someone_search));
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }
}
