/*
 * Serves a ViewPager from a fragment list that bindData replaces as a whole and then announces
 * with notifyDataSetChanged. getItemId and getItemPosition both key on fragment identity, which is
 * what lets a rebind replace pages that already exist.
 */
package com.evratix.baseproject.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a fixed list of page fragments; {@link #bindData(List)} replaces the pages.
 */
public class TSViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();

    public TSViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach the pager; null
     * leaves the pager empty.
     */
    public void bindData(List<Fragment> fragments) {
        mFragments.clear();
        if (fragments != null) {
            mFragments.addAll(fragments);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /** Each page fragment is its own item, so pages bound anew at the same positions replace the old ones. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE for a fragment no longer in the list makes the pager remove its page after
        // notifyDataSetChanged.
        int index = mFragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
