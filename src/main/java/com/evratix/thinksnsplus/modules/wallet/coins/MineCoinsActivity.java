/*
 * An activity whose only content is a fresh CoinsFragment.
 */
package com.evratix.thinksnsplus.modules.wallet.coins;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.modules.wallet.coins.v2.CoinsFragment;

/**
 * Hosts the coins page (started by the order screens on a short balance).
 */
public class MineCoinsActivity extends TSActivity<Object, CoinsFragment> {

    @Override
    protected CoinsFragment getFragment() {
        return CoinsFragment.newInstance();
    }

    @Override
    protected void componentInject() {
    }
}
