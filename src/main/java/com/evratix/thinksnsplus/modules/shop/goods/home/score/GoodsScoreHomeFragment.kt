/*
 * Sets up the shared goods list for the points mall: mall id 1, a visible toolbar titled with the
 * points-mall string, and the default list type in its arguments.
 */
package com.evratix.thinksnsplus.modules.shop.goods.home.score

import android.os.Bundle
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListFragment

/**
 * 积分商城: the goods of the points mall (category 1), under a toolbar; it injects itself.
 */
class GoodsScoreHomeFragment : GoodsListFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In the contract's mall ids, 1 is the points mall.
        categoryId = 1L
    }

    override fun showToolbar(): Boolean = true

    override fun setCenterTitle(): String = getString(R.string.score_mall)

    companion object {
        fun newInstance(): GoodsScoreHomeFragment = GoodsScoreHomeFragment().apply {
            arguments = Bundle().apply { putInt(BUNDLE_TYPE, TYPE_DEFAULT) }
        }
    }
}
