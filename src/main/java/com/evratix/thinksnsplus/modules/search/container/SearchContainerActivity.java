/*
 * Hosts the search fragment, which has no presenter, so its data type parameter is just Object.
 */
package com.evratix.thinksnsplus.modules.search.container;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;

/**
 * Hosts the search screen.
 */
public class SearchContainerActivity extends TSActivity<Object, SearchContainerFragment> {

    public static void startSearchContainerActivity(Context context) {
        context.startActivity(new Intent(context, SearchContainerActivity.class));
    }

    @Override
    protected SearchContainerFragment getFragment() {
        return SearchContainerFragment.newInstance();
    }

    /**
     * Nothing is injected, because the hosted fragment needs no component.
     */
    @Override
    protected void componentInject() {
    }
}
