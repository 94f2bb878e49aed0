/*
 * Hosts GoodsScoreHomeFragment in the TSActivity base, typed with GoodsListPresenter;
 * componentInject is left empty, so this activity injects nothing itself.
 */
package com.evratix.thinksnsplus.modules.shop.goods.home.score

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListPresenter

class GoodsScoreHomeActivity  : TSActivity<GoodsListPresenter, GoodsScoreHomeFragment>() {

    override fun getFragment(): GoodsScoreHomeFragment {
        return GoodsScoreHomeFragment.newInstance()
    }

    override fun componentInject() {

    }
}
