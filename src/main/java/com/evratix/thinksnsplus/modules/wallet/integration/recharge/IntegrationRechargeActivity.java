/*
 * An activity whose only content is a new IntegrationRechargeFragment.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import com.evratix.baseproject.base.TSActivity;

/**
 * Hosts the points recharge page (started by the coins page and by the order screens).
 */
public class IntegrationRechargeActivity extends TSActivity<Object, IntegrationRechargeFragment> {

    @Override
    protected IntegrationRechargeFragment getFragment() {
        return new IntegrationRechargeFragment();
    }

    @Override
    protected void componentInject() {
    }
}
