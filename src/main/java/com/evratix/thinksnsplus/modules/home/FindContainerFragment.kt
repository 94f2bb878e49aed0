/*
 * Hosts a two-page view pager: the first page is FindForRecommendFragment, which is itself a pager
 * of recommended content, and the second is FindSomeOneContainerFragment. initFragments and
 * initTitles each build their list once and return that same list on later calls. This keeps pages
 * and tab labels index-aligned: page 0 pairs with info_recommend and page 1 with find_pepole.
 * initViewPager styles the tab toolbar, binds the fragment list to an adapter on the child
 * fragment manager, and then hands the pager and titles to the toolbar. The base toolbar and its
 * divider are switched off, and the category callback does nothing here.
 */
package com.evratix.thinksnsplus.modules.home

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.evratix.baseproject.base.TSViewPagerAdapter
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.widget.TabSelectView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.infomation.InfoCategoriesBean
import com.evratix.thinksnsplus.modules.findsomeone.contianer.FindSomeOneContainerFragment
import com.evratix.thinksnsplus.modules.infomation.container.InfoMainContract
import com.evratix.thinksnsplus.utils.CommonTools

class FindContainerFragment : TSViewPagerFragment<InfoMainContract.InfoContainerPresenter>(), InfoMainContract.InfoContainerView {

    /**
     * Filled by the first call to initTitles and null before it.
     */
    private var titles: MutableList<String>? = null

    override fun initFragments(): List<Fragment> {
        if (mFragmentList == null) {
            mFragmentList = ArrayList()
            mFragmentList!!.add(FindForRecommendFragment())
            mFragmentList!!.add(FindSomeOneContainerFragment.newInstance(Bundle()))
        }

        return mFragmentList!!
    }

    override fun initTitles(): List<String> {
        if (titles == null) {
            titles = ArrayList()
            titles!!.add(getString(R.string.info_recommend))
            titles!!.add(getString(R.string.find_pepole))
        }
        return titles!!
    }

    public override fun initViewPager(rootView: View) {
        mTsvToolbar = rootView.findViewById(R.id.tsv_toolbar)
        mTsvToolbar.setLeftImg(0)
        mTsvToolbar.setTabNormalColorResource(R.color.title_normal)
        mTsvToolbar.setTabSelectedColorResource(R.color.important_for_content)
        mTsvToolbar.setTabChoosedTextSize(R.dimen.size_content_assist_16)
        mTsvToolbar.setTabNormalTextSize(R.dimen.size_content_assist_16)
        mTsvToolbar.showDivider(true)
        mTsvToolbar.setmIsNeedChoosedBold(true)
        mTsvToolbar.setIndicatorMode(TabSelectView.MODE_EXACTLY)
        mTsvToolbar.setDefaultTabLineWidth(R.integer.line_width_15)
        mVpFragment = rootView.findViewById(R.id.vp_fragment)
        mTsvToolbar.setTabSpacingStart(CommonTools.dp2px(35f).toFloat())
        // The child fragment manager is used because the pages are nested inside this fragment, so
        // their lifecycle follows this fragment's.
        tsViewPagerAdapter = TSViewPagerAdapter(childFragmentManager)
        tsViewPagerAdapter.bindData(initFragments())
        mVpFragment.setAdapter(tsViewPagerAdapter)
        // Titles come in the same order as the list from initFragments, so each tab label lines up
        // with its page.
        mTsvToolbar.initTabView(mVpFragment, initTitles())
        mVpFragment.setOffscreenPageLimit(offsetPage)
    }

    override fun updateInfoCategores(infoCategoriesBeans: List<InfoCategoriesBean>) {}

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_info_container
    }

    override fun tabSpacing(): Int {
        return 0
    }

    override fun initData() {
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }
}
