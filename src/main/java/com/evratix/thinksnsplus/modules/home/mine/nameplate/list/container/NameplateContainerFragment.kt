/*
 * Hosts a two-tab pager that shows either nameplates or badges, chosen by a type passed in the
 * arguments. On creation Dagger injects the presenter. initViewPager then sets up the tab bar and
 * pager with empty page and title lists, and initData asks the presenter for the list of the
 * chosen type. When the presenter delivers the list, showNamePlateAll counts the worn entries and
 * builds new titles and pages. It rebinds them to the same adapter and tab bar, so the tabs fill
 * only once that result arrives.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.container

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.evratix.baseproject.base.TSViewPagerAdapter
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.widget.TabSelectView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.NameplateBean
import com.evratix.thinksnsplus.modules.home.mine.nameplate.list.badge.BadgeListFragment
import com.evratix.thinksnsplus.modules.home.mine.nameplate.list.nameplate.NameplateListFragment
import javax.inject.Inject

class NameplateContainerFragment : TSViewPagerFragment<NameplateContainerContract.Presenter>(),NameplateContainerContract.ContainerView {

    @Inject
    lateinit var mNameplateContainerPresenter:NameplateContainerPresenter
    private var titles:MutableList<String>? = null

    /**
     * Defaults to nameplates; initData overwrites it from the arguments, and any value other than
     * TYPE_NAMEPLATE takes the badge path in showNamePlateAll.
     */
    var type:Int = TYPE_NAMEPLATE

    companion object {
        const val TYPE_NAMEPLATE = 1
        const val TYPE_MEDAL = 2
        const val BUNDLE_KEY_TYPE = "bundle_na_type"
        /**
         * Stores the type in the arguments bundle so initData can read it back after the fragment
         * is created.
         */
        fun newInstance(type:Int):NameplateContainerFragment{
            val fragment:NameplateContainerFragment = NameplateContainerFragment()
            var bundle:Bundle = Bundle()
            bundle.putInt(BUNDLE_KEY_TYPE,type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {
        if(arguments!=null){
            // Bundle.getInt returns 0 when the key is missing, which showNamePlateAll then treats
            // as the badge type.
            type = arguments!!.getInt(BUNDLE_KEY_TYPE)
        }

        // The request goes through a safe call, so nothing is fetched while mPresenter is null.
        mPresenter?.getNameplateAll(type)
    }

    /**
     * Requests the list for the given type without changing the type field, which still decides
     * the titles and pages built in showNamePlateAll.
     */
    fun requestNameplateAll(type:Int){
        mPresenter?.getNameplateAll(type)
    }

    /**
     * Starts with no pages; the real pages are built in showNamePlateAll once data arrives.
     */
    override fun initFragments(): MutableList<Fragment> {
        mFragmentList = ArrayList<Fragment>()
        return mFragmentList
    }

    override fun initTitles(): MutableList<String> {
        titles = ArrayList<String>()
        return titles as MutableList<String>
    }

    /**
     * Stores the tab bar, pager and adapter in base-class fields that showNamePlateAll later
     * reuses, so this must run before a result is delivered.
     */
    override fun initViewPager(rootView: View) {
        mTsvToolbar = rootView.findViewById(R.id.tsv_toolbar) as TabSelectView
        mTsvToolbar.setLeftImg(0)
        mTsvToolbar.setDefaultTabLinehegiht(R.integer.no_line_height)
        mTsvToolbar.setDefaultTabLeftMargin(resources.getDimensionPixelOffset(R.dimen.spacing_normal))
        mTsvToolbar.setDefaultTabRightMargin(resources.getDimensionPixelOffset(R.dimen.spacing_normal))
        mTsvToolbar.setTabSpacingStart(resources.getDimensionPixelSize(R.dimen.spacing_normal))
        mTsvToolbar.setTabNormalColorResource(R.color.important_for_content)
        mTsvToolbar.setTabSelectedColorResource(R.color.themeColor)
        mTsvToolbar.setTabChoosedTextSize(R.dimen.size_content_assist)
        mTsvToolbar.setTabNormalTextSize(R.dimen.size_content_assist)
        mTsvToolbar.showDivider(true)
        mTsvToolbar.setIndicatorMatchWidth(true, resources.getDimensionPixelOffset(R.dimen.spacing_mid))
        mTsvToolbar.setIndicatorMode(TabSelectView.MODE_MATCH_EDGE)
        mVpFragment = rootView.findViewById(R.id.vp_fragment) as ViewPager;
        tsViewPagerAdapter = TSViewPagerAdapter(childFragmentManager)
        tsViewPagerAdapter.bindData(initFragments())
        mVpFragment.setAdapter(tsViewPagerAdapter)
        mTsvToolbar.setAdjustMode(false)
        mTsvToolbar.initTabView(mVpFragment, initTitles())
        mVpFragment.setOffscreenPageLimit(getOffsetPage())
    }


    override fun getBodyLayoutId(): Int =R.layout.fragment_nameplate_container

    override fun setLeftImg(): Int=0

    override fun tabSpacing(): Int=0

    override fun showToolBarDivider(): Boolean=false

    override fun showToolbar(): Boolean=false

    override fun setUseSatusbar(): Boolean=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerNameplateContainerComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .nameplateContainerPresenterModule(NameplateContainerPresenterModule(this))
                .build()
                .inject(this)
    }

    override fun showNamePlateAll(data: java.util.ArrayList<NameplateBean>?) {
        // collect the entries currently worn for the second tab
        val wed_data = ArrayList<NameplateBean>()
        var mywear = 0
        // The do-while runs its body before testing, so the non-empty check keeps it from reading
        // data[0] of an empty list. For example, 5 entries with 2 having is_wear set give mywear 2
        // and two entries in wed_data.
        if(data!=null && data.size>0) {
            var size = data.size
            if (size>0) {
                var i = 0
                do {
                    if (data.get(i).is_wear) {
                        mywear++
                        wed_data.add(data[i])
                    }
                } while (++i < size)
            }

        }


        titles = ArrayList<String>()
        if (type == TYPE_NAMEPLATE) {
            // Each title carries a count: the first shows the total number of entries (0 when data
            // is null), the second shows mywear; with the example above they read 5 and 2.
            titles!!.add("我的铭牌（" + (data?.size ?: 0) + '）')
            titles!!.add("已佩戴（" + mywear + "）")
        }else{
            titles!!.add("我的徽章（" + (data?.size ?: 0) + '）')
            titles!!.add("已佩戴（" + mywear + "）")
        }
        mFragmentList = ArrayList<Fragment>()
        if (type == TYPE_NAMEPLATE) {
            mFragmentList.add(NameplateListFragment.newInstance(TYPE_NAMEPLATE,data))

            mFragmentList.add(NameplateListFragment.newInstance(TYPE_NAMEPLATE,wed_data))
        }else{
            // The badge pages receive only a mode, not the fetched list, which in this branch
            // feeds just the counts in the titles.
            mFragmentList.add(BadgeListFragment.newInstance(BadgeListFragment.TYPE_DEFAULT))

            mFragmentList.add(BadgeListFragment.newInstance(BadgeListFragment.TYPE_SELECTED))
        }
        // Rebinding the same adapter and setting it on the pager again replaces the empty pages
        // from initViewPager, and initTabView redraws the tabs from the new titles.
        tsViewPagerAdapter.bindData(mFragmentList)
        mVpFragment.setAdapter(tsViewPagerAdapter)
        mTsvToolbar.setAdjustMode(false)
        mTsvToolbar.initTabView(mVpFragment, titles)
    }
}
