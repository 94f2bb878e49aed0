/*
 * Gives the points withdrawal screen its activity: the base class shows the fragment that
 * getFragment returns, and componentInject provides nothing.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

import com.evratix.baseproject.base.TSActivity;

/**
 * Hosts the points withdrawal page (started by the coins page).
 */
public class IntegrationWithdrawalsActivity extends TSActivity<Object, IntegrationWithdrawalsFragment> {

    @Override
    protected IntegrationWithdrawalsFragment getFragment() {
        return new IntegrationWithdrawalsFragment();
    }

    @Override
    protected void componentInject() {
    }
}
