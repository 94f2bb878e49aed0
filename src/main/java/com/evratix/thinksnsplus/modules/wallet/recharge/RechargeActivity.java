/*
 * Gives the recharge screen its activity: the base class displays a new RechargeFragment, and
 * componentInject has nothing to provide.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import com.evratix.baseproject.base.TSActivity;

/**
 * Hosts the wallet recharge (opened from the coins page's toolbar).
 */
public class RechargeActivity extends TSActivity<Object, RechargeFragment> {

    @Override
    protected RechargeFragment getFragment() {
        return new RechargeFragment();
    }

    @Override
    protected void componentInject() {
    }
}
