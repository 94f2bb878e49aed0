/*
 * Shows a new IntegrationDetailListFragment. It injects nothing, because the fragment makes its
 * own presenter.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import com.evratix.baseproject.base.TSActivity;

/**
 * Hosts the points records page.
 */
public class IntegrationDetailListActivity extends TSActivity<IntegrationDetailListPresenter, IntegrationDetailListFragment> {

    @Override
    protected IntegrationDetailListFragment getFragment() {
        return new IntegrationDetailListFragment();
    }

    @Override
    protected void componentInject() {
    }
}
