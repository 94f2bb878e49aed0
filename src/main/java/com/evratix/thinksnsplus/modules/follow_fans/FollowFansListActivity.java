/*
 * Opens a follower or following list as a screen of its own. The launching intent's extras are
 * passed unchanged to the fragment as its arguments, and componentInject does nothing here.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import com.evratix.baseproject.base.TSActivity;

/**
 * Hosts a follower / following list; the extras are {@link FollowFansListFragment}'s arguments.
 */
public class FollowFansListActivity extends TSActivity<FollowFansListContract.Presenter, FollowFansListFragment> {

    @Override
    protected FollowFansListFragment getFragment() {
        return FollowFansListFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
    }
}
