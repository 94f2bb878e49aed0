/*
 * Hosts the nameplate pager fragment as its only content. componentInject is empty, so nothing is
 * injected for the GoodsListPresenter type parameter.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListPresenter

class MineNameplateContainerActivity : TSActivity<GoodsListPresenter, MineNameplateContainerViewPagerFragment>() {

    override fun componentInject() {

    }

    override fun getFragment(): MineNameplateContainerViewPagerFragment {
        return MineNameplateContainerViewPagerFragment.newInstance()
    }
}
