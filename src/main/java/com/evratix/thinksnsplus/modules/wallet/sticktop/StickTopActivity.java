/*
 * Passes the launching intent's extras straight to StickTopFragment.newInstance, so the fragment's
 * arguments are exactly what startStickTop stored.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import com.evratix.baseproject.base.TSActivity;

/**
 * Hosts {@link StickTopFragment} with the intent's extras.
 */
public class StickTopActivity extends TSActivity<Object, StickTopFragment> {

    @Override
    protected StickTopFragment getFragment() {
        return StickTopFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
    }
}
