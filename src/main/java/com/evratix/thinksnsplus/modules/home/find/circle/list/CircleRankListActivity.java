/*
 * Hosts one CircleRankListFragment, built from the page type extra, and injects the presenter that
 * serves it.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * A circle ranking page of one type.
 */
public class CircleRankListActivity extends TSActivity<CircleRankListPresenter, CircleRankListFragment> {

    /**
     * The page type goes in as a string extra, such as CircleRankListFragment.TYPE_24HOURS or
     * TYPE_CITY.
     */
    public static void start(Context context, String pageType) {
        Intent intent = new Intent(context, CircleRankListActivity.class);
        intent.putExtra(CircleRankListFragment.BUNDLE_PAGE_TYPE, pageType);
        context.startActivity(intent);
    }

    @Override
    protected CircleRankListFragment getFragment() {
        String type = getIntent().getStringExtra(CircleRankListFragment.BUNDLE_PAGE_TYPE);
        // A missing extra opens the 24-hour ranking.
        return CircleRankListFragment.newInstance(type == null ? CircleRankListFragment.TYPE_24HOURS : type);
    }

    @Override
    protected void componentInject() {
        // The module wraps mContanierFragment as the presenter's view, so this injection must run
        // after that fragment has been created.
        DaggerCircleRankListComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .circleRankListPresenterModule(new CircleRankListPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
