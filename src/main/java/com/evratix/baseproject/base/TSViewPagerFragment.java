/*
 * Base for screens made of tabbed pages. initView builds the pager once the view exists:
 * subclasses supply the page fragments and their titles, the adapter is filled on the child
 * fragment manager, the pager gets the adapter, and only then is the tab bar tied to the pager and
 * titles.
 */
package com.evratix.baseproject.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evratix.baseproject.widget.TabSelectView;
import com.evratix.thinksnsplus.R;

import java.util.List;

/**
 * A tab bar (tsv_toolbar) over a pager (vp_fragment) of page fragments, which the child fragment
 * manager owns. Subclasses give the pages and their titles, the two lists of the same length.
 */
public abstract class TSViewPagerFragment<P> extends TSFragment<P> {

    protected static final int DEFAULT_OFFSET_PAGE = 3;

    protected List<Fragment> mFragmentList;
    protected TabSelectView mTsvToolbar;
    protected ViewPager mVpFragment;
    protected TSViewPagerAdapter tsViewPagerAdapter;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_viewpager;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        initViewPager(rootView);
    }

    protected void initViewPager(View rootView) {
        mTsvToolbar = rootView.findViewById(R.id.tsv_toolbar);
        mVpFragment = rootView.findViewById(R.id.vp_fragment);
        // The child fragment manager keeps the pages nested in this fragment, so they follow its
        // lifecycle.
        tsViewPagerAdapter = new TSViewPagerAdapter(getChildFragmentManager());
        tsViewPagerAdapter.bindData(initFragments());
        mVpFragment.setAdapter(tsViewPagerAdapter);
        // Runs after setAdapter, so the pager handed to the tab bar already has its pages.
        mTsvToolbar.initTabView(mVpFragment, initTitles());
        // With the default of 3, up to seven pages stay alive: the shown one and three on each
        // side.
        mVpFragment.setOffscreenPageLimit(getOffsetPage());
    }

    protected abstract List<Fragment> initFragments();

    protected abstract List<String> initTitles();

    /** Space between tabs, in px. */
    protected int tabSpacing() {
        return 0;
    }

    /** Pages kept alive on each side of the shown one. */
    protected int getOffsetPage() {
        return DEFAULT_OFFSET_PAGE;
    }
}
