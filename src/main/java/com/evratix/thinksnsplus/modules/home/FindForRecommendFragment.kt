/*
 * Builds the recommended page of the find screen as a three-tab view pager holding a news list, a
 * circle list and an activities list. As in the outer find container, initFragments and initTitles
 * each fill their list only on the first call and return it afterwards. Index i of the fragment
 * list therefore stays matched with title i (hot_info, fine_social, recomment_activity).
 * initViewPager configures the tab toolbar, binds the fragments to an adapter on the child
 * fragment manager, and only then attaches the pager and titles to the toolbar. The base toolbar,
 * its divider and the tab spacing are turned off, and the category callback is left empty.
 */
package com.evratix.thinksnsplus.modules.home

import android.view.View

import androidx.fragment.app.Fragment

import com.evratix.baseproject.base.TSViewPagerAdapter
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.widget.TabSelectView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean
import com.evratix.thinksnsplus.data.beans.infomation.InfoCategoriesBean
import com.evratix.thinksnsplus.modules.activities.list.ActivitiesListFragment
import com.evratix.thinksnsplus.modules.circle.main.CircleListFragment
import com.evratix.thinksnsplus.modules.infomation.container.InfoMainContract
import com.evratix.thinksnsplus.modules.infomation.list.InfoListFragment

class FindForRecommendFragment : TSViewPagerFragment<InfoMainContract.InfoContainerPresenter>(), InfoMainContract.InfoContainerView {

    /**
     * Created on the first call to initTitles and reused after that, like the fragment list.
     */
    private var titles: MutableList<String>? = null

    override fun initFragments(): List<Fragment> {
        if (mFragmentList == null) {
            mFragmentList = ArrayList()

            mFragmentList!!.add(InfoListFragment.newInstance(-1, 0))
            mFragmentList!!.add(CircleListFragment.newInstance("recomment", CircleCategoryBean()))
            // second argument left at its default
            mFragmentList!!.add(ActivitiesListFragment.newInstance(-1))
        }

        return mFragmentList!!
    }

    override fun initTitles(): List<String> {
        if (titles == null) {
            titles = ArrayList()
            titles!!.add(getString(R.string.hot_info))
            titles!!.add(getString(R.string.fine_social))
            titles!!.add(getString(R.string.recomment_activity))
        }
        return titles!!
    }

    public override fun initViewPager(rootView: View) {
        mTsvToolbar = rootView.findViewById(R.id.tsv_toolbar)
        mTsvToolbar.setLeftImg(0)
        // The tab underline height comes from a resource, and the indicator is configured
        // separately further down.
        mTsvToolbar.setDefaultTabLinehegiht(R.integer.no_line_height)
        mTsvToolbar.setDefaultTabLeftMargin(resources.getDimensionPixelOffset(R.dimen.spacing_normal))
        mTsvToolbar.setDefaultTabRightMargin(resources.getDimensionPixelOffset(R.dimen.spacing_normal))
        mTsvToolbar.setTabSpacingStart(resources.getDimensionPixelSize(R.dimen.spacing_normal).toFloat())
        mTsvToolbar.setTabNormalColorResource(R.color.title_normal)
        mTsvToolbar.setTabSelectedColorResource(R.color.important_for_content)
        mTsvToolbar.setTabChoosedTextSize(R.dimen.size_content_assist)
        mTsvToolbar.setTabNormalTextSize(R.dimen.size_content_assist)
        mTsvToolbar.setTabNormalText(true)
        mTsvToolbar.showDivider(true)
        // The indicator width follows each tab, padded by spacing_mid, and uses MODE_MATCH_EDGE
        // where the outer container uses MODE_EXACTLY.
        mTsvToolbar.setIndicatorMatchWidth(true, resources.getDimensionPixelOffset(R.dimen.spacing_mid))
        mTsvToolbar.setIndicatorMode(TabSelectView.MODE_MATCH_EDGE)


        mVpFragment = rootView.findViewById(R.id.vp_fragment)
        // The child fragment manager ties the three list pages to this fragment, which is itself a
        // page of the outer pager.
        tsViewPagerAdapter = TSViewPagerAdapter(childFragmentManager)
        tsViewPagerAdapter.bindData(initFragments())
        mVpFragment.setAdapter(tsViewPagerAdapter)
        // Adjust mode is switched off before initTabView, so the setting is already in place when
        // the tabs are built.
        mTsvToolbar.setAdjustMode(false)
        mTsvToolbar.initTabView(mVpFragment, initTitles())
        mVpFragment.setOffscreenPageLimit(offsetPage)
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_info_container_new
    }

    override fun initData() {

    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun tabSpacing(): Int {
        return 0
    }

    override fun updateInfoCategores(infoCategoriesBeans: List<InfoCategoriesBean>) {
    }
}
