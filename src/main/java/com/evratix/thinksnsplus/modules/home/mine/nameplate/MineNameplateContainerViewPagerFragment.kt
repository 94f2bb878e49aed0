/*
 * Shows two NameplateContainerFragment tabs, nameplates first and medals second, under a toolbar
 * titled with the nameplate string. The fragment list is built once and reused. An event bus
 * subscriber refreshes one tab, chosen by the type sent with the event.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate

import android.view.View

import androidx.fragment.app.Fragment

import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.home.mine.nameplate.list.container.NameplateContainerFragment
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListPresenter

import org.simple.eventbus.Subscriber

class MineNameplateContainerViewPagerFragment : TSViewPagerFragment<GoodsListPresenter>() {
    companion object {
        fun newInstance(): MineNameplateContainerViewPagerFragment {
            return MineNameplateContainerViewPagerFragment()
        }
    }

    override fun showToolbar(): Boolean = true

    override fun showToolBarDivider(): Boolean = true

    override fun useEventBus(): Boolean = true

    override fun setUseSatusbar(): Boolean = false

    override fun getOffsetPage(): Int = 2

    override fun initFragments(): MutableList<Fragment> {
        // Built only on the first call, so later calls return the same two instances, and the
        // event handler below finds the live tabs in this order.
        if (mFragmentList == null) {
            mFragmentList = ArrayList()
            mFragmentList.add(NameplateContainerFragment.newInstance(NameplateContainerFragment.TYPE_NAMEPLATE))
            mFragmentList.add(NameplateContainerFragment.newInstance(NameplateContainerFragment.TYPE_MEDAL))
        }
        return mFragmentList
    }


    override fun initTitles(): MutableList<String> {
        val titles = ArrayList<String>()
        titles.add(getString(R.string.mine_nameplate))
        titles.add(getString(R.string.mine_badge))
        return titles
    }

    override fun setCenterTitle(): String {
        return getString(R.string.mine_nameplate)
    }


    override fun initViewPager(rootView: View?) {
        super.initViewPager(rootView)
        mTsvToolbar.setLeftImg(0)
    }

    /**
     * Runs for events posted with this tag, since useEventBus returns true.
     */
    @Subscriber(tag = "event_nameplate_update_state")
    fun updateNameplate(type:Int){
        // An event type t refreshes the tab at index t - 1: type 1 selects the nameplate tab and
        // type 2 the medal tab. Any other value throws, and !! throws if initFragments has not run
        // yet.
        val fragment = mFragmentList!![type - 1]
        if(fragment is NameplateContainerFragment){
            fragment.requestNameplateAll(type)
        }
    }
}
