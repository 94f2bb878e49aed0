/*
 * Thin host activity for the circle category pages. start packs the categories and the type into
 * the intent under the fragment's own keys, so sender and reader cannot drift apart. getFragment
 * reads them back to build the container fragment. No component is injected here, so
 * componentInject stays empty.
 */
package com.evratix.thinksnsplus.modules.circle.categorycontainer;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.modules.circle.main.CircleListContract;

import java.util.ArrayList;

/**
 * Hosts the circles by category: the categories on the left, a page of circles for each.
 */
public class CircleCategoryContainerActivity extends TSActivity<CircleListContract.Presenter, CircleCategoryContainerFragment> {

    /**
     * @param type "hot" adds a page of the hot circles of every category first
     */
    public static void start(Context context, ArrayList<CircleCategoryBean> categories, String type) {
        Intent intent = new Intent(context, CircleCategoryContainerActivity.class);
        intent.putParcelableArrayListExtra(CircleCategoryContainerFragment.BUNDLE_CATEGORYS, categories);
        intent.putExtra(CircleCategoryContainerFragment.BUNDLE_CATEGORYS_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected CircleCategoryContainerFragment getFragment() {
        // Missing extras become an empty list and an empty type, so the fragment never receives
        // null for either.
        ArrayList<CircleCategoryBean> categories = getIntent().getParcelableArrayListExtra(CircleCategoryContainerFragment.BUNDLE_CATEGORYS);
        String type = getIntent().getStringExtra(CircleCategoryContainerFragment.BUNDLE_CATEGORYS_TYPE);
        return CircleCategoryContainerFragment.Companion.newInstance(categories == null ? new ArrayList<>() : categories,
                type == null ? "" : type);
    }

    @Override
    protected void componentInject() {
    }
}
