/*
 * Hosts a ViewPager with one circle list page per category passed in the arguments, plus a leading
 * recommend page when the type is "hot", alongside a title list kept in sync with the pager.
 * Titles and fragments are built from the same arguments in the same order, so title i always
 * matches page i. Tapping a title moves the pager. Each page change stores currentPosition and
 * redraws the titles so the selected one is highlighted. Instances should come from newInstance,
 * which sets the arguments the page builders read.
 */
package com.evratix.thinksnsplus.modules.circle.categorycontainer

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evratix.baseproject.base.TSViewPagerAdapter
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.widget.TabSelectView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean
import com.evratix.thinksnsplus.modules.circle.main.CircleListContract
import com.evratix.thinksnsplus.modules.circle.main.CircleListFragment
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlinx.android.synthetic.main.fragment_circle_category_container.*

class CircleCategoryContainerFragment : TSViewPagerFragment<CircleListContract.Presenter>(){
    // Title list adapter, created in initData. It is lateinit, so it must exist before the first
    // page-change callback uses it.
    private lateinit var mTitleAdapter:CommonAdapter<String>
    // Index of the selected page, used to highlight the matching title.
    private var currentPosition:Int = 0
    // One list shared by the title adapter and the tab view. initTitles fills it only once.
    private var titles:MutableList<String> = ArrayList()
    companion object {
        const val BUNDLE_CATEGORYS ="bundle_categorys"
        const val BUNDLE_CATEGORYS_TYPE ="bundle_categorys_type"

        // The type defaults to empty, which counts as not hot, so no recommend page is added.
        fun newInstance(categorysBeans:ArrayList<CircleCategoryBean>, type:String=""): CircleCategoryContainerFragment {
            val fragment = CircleCategoryContainerFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(BUNDLE_CATEGORYS, categorysBeans)
            bundle.putString(BUNDLE_CATEGORYS_TYPE,type)
            fragment.arguments=bundle
            return fragment
        }
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_circle_category_container
    }

    override fun tabSpacing(): Int {
        return 0
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean{
        return false
    }

    override fun initData() {
        super.initData()
        initTitleAdapter()
    }

    // LinearLayoutManager defaults to vertical, so the titles stack as a side list.
    private fun initTitleAdapter() {
        lv_title.layoutManager = LinearLayoutManager(context)
        mTitleAdapter = object : CommonAdapter<String>(context, R.layout.item_activities_title, titles) {
            override fun convert(holder: ViewHolder, t: String, position: Int) {
                val title = holder.convertView.findViewById<TextView>(R.id.tv_content)
                        title.text = t
                // The selected title is bold on a white background and the others are normal on a
                // transparent one. Redrawing the whole list is needed so the old selection loses
                // its style.
                if (position == currentPosition) {
                    title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                title.setBackgroundResource(if (position == currentPosition) R.color.white else R.color.transparent)
            }
        }
        lv_title.adapter = mTitleAdapter
        mTitleAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // Jumps without animation. onPageSelected then updates currentPosition and the
                // highlight.
                mVpFragment.setCurrentItem(position, false)
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }

        })
    }

    // Missing arguments count as not hot.
    private fun isHotType():Boolean{
        return "hot" == arguments?.getString(BUNDLE_CATEGORYS_TYPE,"")
    }

    override fun initFragments(): MutableList<Fragment> {
        // Built only on the first call. Later calls return the same list, so pages are not
        // duplicated.
        if (mFragmentList == null) {
            mFragmentList = ArrayList()
            // The recommend page is put first, which shifts every category page by one. initTitles
            // adds its title first for the same reason.
            if (isHotType()) {
                //推荐
                mFragmentList.add( CircleListFragment.newRecommendInstance("recomment",true, CircleCategoryBean()))
            }
            var list = arguments?.getParcelableArrayList<CircleCategoryBean>(BUNDLE_CATEGORYS)
            list?.forEach {
                // Each category page gets the container's type together with its own category.
                mFragmentList.add( CircleListFragment.newInstance(arguments!!.getString(BUNDLE_CATEGORYS_TYPE, ""), it))
            }
        }
        return mFragmentList
    }

    override fun initTitles(): MutableList<String> {
        // Filled only when empty, so repeated calls do not add titles again.
        if (titles.isEmpty()) {
            if (isHotType()) {
                //推荐
                titles.add(getString(R.string.the_recommend))
            }
            var list = arguments?.getParcelableArrayList<CircleCategoryBean>(BUNDLE_CATEGORYS)
            list?.forEach {
                titles.add(it.name)
            }
        }
        return titles
    }

    override fun initViewPager(rootView: View) {
        mTsvToolbar = rootView.findViewById(R.id.tsv_toolbar)
        mTsvToolbar.setLeftImg(0)
        mTsvToolbar.setDefaultTabLinehegiht(R.integer.no_line_height)
        mTsvToolbar.setDefaultTabLeftMargin(resources.getDimensionPixelOffset(R.dimen.spacing_normal))
        mTsvToolbar.setDefaultTabRightMargin(resources.getDimensionPixelOffset(R.dimen.spacing_normal))
        mTsvToolbar.showDivider(false)
        mTsvToolbar.setTabNormalColorResource(R.color.important_for_content)
        mTsvToolbar.setTabSelectedColorResource(R.color.themeColor)
        mTsvToolbar.setIndicatorMatchWidth(true, resources.getDimensionPixelOffset(R.dimen.spacing_mid))
        mTsvToolbar.setIndicatorMode(TabSelectView.MODE_MATCH_EDGE)
        //--------------- viewpager的设置-----------//
        mVpFragment = rootView.findViewById(R.id.vp_fragment)
        // The child fragment manager is used because the pages are nested inside this fragment.
        tsViewPagerAdapter = TSViewPagerAdapter(childFragmentManager)
        tsViewPagerAdapter.bindData(initFragments())
        mVpFragment.adapter = tsViewPagerAdapter
        mTsvToolbar.setAdjustMode(false)
        // After this call titles is filled, and the offscreen limit below is taken from its size,
        // capped at 6. For example, 4 titles keep all 4 pages loaded, while 10 titles keep 6.
        mTsvToolbar.initTabView(mVpFragment, initTitles())

        // 根据标题数量设置预加载
        mVpFragment.offscreenPageLimit = if (titles.size > 6) 6 else titles.size
        /******************************分割线****************************************/
        mVpFragment.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the title highlight in step with swipes as well as title taps.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                mTitleAdapter.notifyDataSetChanged()
            }

        })
    }

}
