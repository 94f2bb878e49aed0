/*
 * Builds the shop home screen on top of a goods list fragment: a header with an advert image, a
 * five-column category grid, a six-column brand grid and two tabs that switch between the grids,
 * plus a sticky horizontal category strip, a cart badge and a three-title sub-tab bar. The
 * presenter delivers categories and brands to updateGoodsCategories and updateGoodsBrands, which
 * refill categoryList and brands, the lists the header adapters read. Picking a category, brand,
 * tab or sub-tab changes selection state and then refreshes the list, and the overrides near the
 * end report that state back to the base class. Switching tabs stores the goods loaded for the tab
 * being left and restores the other tab's goods, or refreshes when none are stored. initView must
 * run initHeaderView before requesting data, because the response handlers write into views and
 * adapters created there.
 */
package com.evratix.thinksnsplus.modules.shop.goods.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding.view.RxView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.evratix.baseproject.widget.BadgeView
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.UIUtils
import com.evratix.commonconfig.widget.NoPullRecycleView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppConfigDataHandler
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.shop.BrandBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartCountBean
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListAdapter
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListFragment
import com.evratix.thinksnsplus.modules.shop.goods.search.SearchGoodsContainerActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.brand_list.GoodsBrandListActivity
import com.evratix.thinksnsplus.modules.shop.shopping_cart.ShoppingCartActivity
import com.evratix.thinksnsplus.utils.CenterLayoutManager
import com.evratix.thinksnsplus.utils.CommonTools
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 *@describe 商品首页
 */

class GoodsHomeFragment : GoodsListFragment() {

    /**
     * Inflated in initHeaderView and added as the wrapper's only header, so it sits at layout
     * position 0, which getItemDecoration and onItemClick rely on.
     */
    private lateinit var headerView: View
    private var classifyAdapter: CommonAdapter<GoodsCategoriesBean>? = null
    private var classifyTopAdapter: CommonAdapter<GoodsCategoriesBean>? = null
    /**
     * Starts at 0, the id given to the synthetic recommend entry in updateGoodsCategories, so that
     * entry is highlighted until the user picks another category.
     */
    private var selectedCategoryId = 0L
    private lateinit var brandAdapter: CommonAdapter<BrandBean>
    /**
     * An index into brands, not a brand id; refreshBrandTip and getBrandId check it against
     * brands.size before reading, so a shorter reloaded list cannot be indexed past its end.
     */
    private var selectedBrandIndex = 0
    /**
     * Screen y set once, lazily, in the scroll listener: the sticky strip's y plus 120 px; 0 means
     * it has not been measured yet.
     */
    private var stickyThreshold = 0
    /**
     * Read from the arguments in onCreate; setUseSatusbar returns its negation.
     */
    private var needToolbar = false
    /**
     * Created in setupSubTitle, which initView calls, so selectTabIndicator works only after
     * initView.
     */
    lateinit var indicatorHelper: FragmentContainerHelper
    //购物车数量角标
    private lateinit var shoppingCartBadge: BadgeView

    //标记当前是分类还是品牌
    private var currentTab = 0

    //记录下分类下的数据
    private var classifyGoods: ArrayList<GoodsBean> = arrayListOf()

    //记录下品牌下的数据
    private var brandGoods: ArrayList<GoodsBean> = arrayListOf()

    //商品分类
    private val categoryList = ArrayList<GoodsCategoriesBean>()
    //品牌
    private val brands = ArrayList<BrandBean>()

    //分类列表和顶部悬浮分类列表在屏幕上的位置
    private val classifyLocation = IntArray(2)
    /**
     * Read only once, when stickyThreshold is first computed.
     */
    private val classifyTopLocation = IntArray(2)

    /**
     * Selects the brand returned from the brand list screen by matching ids, e.g. with brand ids
     * [3, 7, 9] a returned id 7 gives index 1. When no entry matches, it fills a slot instead of
     * appending, which keeps the grid's size and the more tile's place.
     */
    private fun selectBrand(brand: BrandBean) {
        var hasIt = false
        var index = 0
        var i = 0
        val length = brands.size
        if (length > 0) {
            do {
                // Takes the current i as the index and then increments i, so the loop checks
                // indices 0 to length-1.
                index = i++
                val item = brands[index]
                if (item.id == brand.id) {
                    selectedBrandIndex = index
                    hasIt = true
                    break
                }

            } while (i < length)
        }
        if (!hasIt) {
            // An unlisted brand overwrites the slot before the last, or the only one. After 17
            // brands the list ends with the id-0 "更多" tile, so size - 2 is the last real brand
            // and the tile stays last. For example, with 18 entries, slot 16 is replaced.
            selectedBrandIndex = maxOf(brands.size - 2, 0)
            brands[selectedBrandIndex] = brand
        }
        // Redraws the highlight, updates the tip's name and reloads goods; getBrandId now returns
        // the new brand's id while the brand tab is open.
        brandAdapter.notifyDataSetChanged()
        refreshBrandTip()
        triggerRefresh()
    }

    /**
     * Lays out the brands list as a six-column grid with equal spacing on all sides; the adapter
     * reads brands directly, so changes must be followed by brandAdapter.notifyDataSetChanged().
     */
    private fun initBrandRecycleView() {
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_brand).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.left = resources.getDimensionPixelOffset(R.dimen.spacing_brand_item)
                outRect.right = resources.getDimensionPixelOffset(R.dimen.spacing_brand_item)
                outRect.top = resources.getDimensionPixelOffset(R.dimen.spacing_brand_item)
                outRect.bottom = resources.getDimensionPixelOffset(R.dimen.spacing_brand_item)
            }
        })
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_brand).layoutManager = GridLayoutManager(context, 6)
        brandAdapter = object : CommonAdapter<BrandBean>(context, R.layout.item_goods_home_brand, brands) {
            override fun convert(holder: ViewHolder, data: BrandBean, position: Int) {
                // Id 0 marks the more tile that updateGoodsBrands appends; it shows text instead
                // of a logo.
                if (data.id == 0) {
                    holder.setVisible(R.id.tv_item_more, View.VISIBLE)
                } else {
                    ImageUtils.loadImageDefault(holder.getView<ImageView>(R.id.iv_item_icon), data.avatar?.url)
                    holder.setVisible(R.id.tv_item_more, View.INVISIBLE)
                }
                // The highlight follows the position, so replacing an entry in selectBrand moves
                // the highlight to whatever now fills that slot.
                holder.setBackgroundRes(R.id.fl_item_container, if (selectedBrandIndex == position) R.drawable.bg_goods_brand_item_choosed else R.drawable.bg_goods_brand_item)
                // Clicks are throttled to one per second. A real brand that is not selected
                // becomes selected; the more tile or the already selected brand opens the brand
                // list for a result, handled by onActivityResult under REQUEST_BRAND_LIST.
                RxView.clicks(holder.convertView).throttleFirst(1, TimeUnit.SECONDS).subscribe {
                    if (data.id != 0 && selectedBrandIndex != position) {
                        selectedBrandIndex = position
                        brandAdapter.notifyDataSetChanged()
                        refreshBrandTip()
                        triggerRefresh()
                    } else {
                        GoodsBrandListActivity.startForResult(this@GoodsHomeFragment, brands[selectedBrandIndex], REQUEST_BRAND_LIST)
                    }
                }
            }
        }
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_brand).adapter = brandAdapter
        // Requested only after brandAdapter exists, because updateGoodsBrands calls
        // notifyDataSetChanged on it.
        requestBrands()
    }

    private fun initClassifyRecycleView() {
        // Inner spacing is derived from what five item widths leave free: e.g. a 1080 px screen
        // with a 30 px spacing_mid and 150 px items gives 1080 - 120 = 960, 960 - 750 = 210, 210 /
        // 8 = 26 px on each side of every item.
        val screenWidth = DeviceUtils.getScreenWidth(context) - resources.getDimensionPixelOffset(R.dimen.spacing_mid) * 4
        val goodsClassifyWidth = resources.getDimensionPixelOffset(R.dimen.goods_classify_with) * 5
        val left = (screenWidth - goodsClassifyWidth) / 8
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.left = left
                outRect.right = left
            }
        })
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).layoutManager = GridLayoutManager(context, 5)
        classifyAdapter = object : CommonAdapter<GoodsCategoriesBean>(context, R.layout.item_goods_home_classify, categoryList) {
            override fun convert(holder: ViewHolder?, data: GoodsCategoriesBean, position: Int) {
                holder?.getTextView(R.id.tv_name)?.text = data.name
                // A null id never matches, so such an entry is never highlighted.
                if (data.id == null || data.id != selectedCategoryId) {
                    holder?.getTextView(R.id.tv_name)?.setTextColor(ContextCompat.getColor(holder.convertView.context, R.color.colorW3))
                    holder?.getTextView(R.id.tv_name)?.typeface = Typeface.DEFAULT
                    holder?.getView<View>(R.id.v_bg)?.setVisibility(View.INVISIBLE)
                } else {
                    holder?.getTextView(R.id.tv_name)?.setTextColor(ContextCompat.getColor(holder.convertView.context, R.color.important_for_content))
                    holder?.getTextView(R.id.tv_name)?.typeface = Typeface.DEFAULT_BOLD
                    holder?.getView<View>(R.id.v_bg)?.visibility = View.VISIBLE
                }
                // Id 0 is the recommend entry, whose icon comes from the system config's
                // all-categories icon, falling back to a local drawable when the config or icon is
                // absent.
                if (data.id == null || data.id != 0L) {
                    if (data.icon != null) {
                        ImageUtils.loadImageDefault(holder?.getImageViwe(R.id.iv_icon), data.icon.url)
                    } else {
                        holder?.getImageViwe(R.id.iv_icon)?.setImageResource(R.drawable.shape_default_image)
                    }
                } else {
                    if (mSystemConfigBean == null || mSystemConfigBean.mall.all_categories_icon == null) {
                        holder?.getImageViwe(R.id.iv_icon)?.setImageResource(R.drawable.goods_c_re)
                    } else {
                        ImageUtils.loadImageDefault(holder?.getImageViwe(R.id.iv_icon), mSystemConfigBean.mall.all_categories_icon.url)
                    }
                }
                // A new throttled click subscription is made on each bind, calling selectCategory
                // with this row's position.
                RxView.clicks(holder!!.convertView).throttleFirst(1, TimeUnit.SECONDS).subscribe{ selectCategory(data, position)}
            }
        }

        // The sticky strip lives in the fragment's root view, not in the header, so it stays on
        // screen while the header scrolls away; CenterLayoutManager scrolls it horizontally.
        view?.findViewById<RecyclerView>(R.id.rv_goods_home_classify_top)!!.layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Both adapters share categoryList, so every change to it must notify both, as
        // selectCategory and updateGoodsCategories do.
        classifyTopAdapter = object : CommonAdapter<GoodsCategoriesBean>(context, R.layout.item_goods_home_classify_top, categoryList) {
            override fun convert(holder: ViewHolder?, data: GoodsCategoriesBean, position: Int) {
                holder?.getTextView(R.id.item_goods_tv_name)?.text = data.name
                if (data.id == null || data.id != selectedCategoryId) {
                    holder?.getView<View>(R.id.item_goods_v_bg)?.setVisibility(View.INVISIBLE)
                } else {
                    holder?.getView<View>(R.id.item_goods_v_bg)?.setVisibility(View.VISIBLE)
                }
                // Uses the same position as the grid, which is valid because both adapters read
                // categoryList.
                RxView.clicks(holder!!.convertView).throttleFirst(1, TimeUnit.SECONDS).subscribe{ selectCategory(data, position)}
            }
        }

        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).adapter = classifyAdapter
        view?.findViewById<RecyclerView>(R.id.rv_goods_home_classify_top)!!.adapter = classifyTopAdapter
    }

    /**
     * Inflates the header without a parent and registers it with the wrapper before building the
     * grids and tab clicks; the advert image height is three fifths of the screen width, e.g. 1080
     * px gives 648 px.
     */
    private fun initHeaderView() {
        headerView = LayoutInflater.from(context).inflate(R.layout.header_goods_home, null)
        mHeaderAndFooterWrapper.addHeaderView(headerView)
        headerView.findViewById<ImageView>(R.id.iv_goods_home_header_bg).layoutParams.height = DeviceUtils.getScreenWidth(context) * 3 / 5
        initClassifyRecycleView()
        initBrandRecycleView()
        bindTabClicks()
    }

    /**
     * Attaches the badge to the toolbar container and offsets it from the top and right;
     * updateShoppingCartCount sets its number.
     */
    private fun initShoppingCartBadge() {
        shoppingCartBadge = BadgeView(context)
        shoppingCartBadge.setTextSize(11f)
        shoppingCartBadge.setTargetViewWrap(mToolBarContainer)
        val layoutParams = shoppingCartBadge.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(layoutParams.rightMargin, resources.getDimensionPixelOffset(R.dimen.spacing_normal_8dp), resources.getDimensionPixelOffset(R.dimen.spacing_normal), layoutParams.bottomMargin)
    }

    /**
     * Goes through the onRefresh override so empty category or brand lists are requested again
     * before the base refresh runs.
     */
    private fun triggerRefresh() {
        onRefresh(mRefreshlayout)
    }

    /**
     * Does nothing when the tapped category is already selected, which also absorbs taps repeated
     * on the other list. The id is unwrapped with !!, so the chosen entry must carry an id.
     */
    private fun selectCategory(data: GoodsCategoriesBean, position: Int) {
        if (selectedCategoryId == data.id) return
        categories = data
        selectedCategoryId = data.id!!
        // Both adapters are notified because they share categoryList and both highlight by
        // selectedCategoryId.
        classifyAdapter?.notifyDataSetChanged()
        classifyTopAdapter?.notifyDataSetChanged()

        val layoutManager = (view?.findViewById<RecyclerView>(R.id.rv_goods_home_classify_top))!!.layoutManager
        if (layoutManager != null) {
            // A fresh RecyclerView.State is passed only because the call needs one; the strip
            // scrolls toward the tapped position in both lists.
            layoutManager.smoothScrollToPosition(view?.findViewById<RecyclerView>(R.id.rv_goods_home_classify_top), RecyclerView.State(), position)
        }
        triggerRefresh()
    }

    /**
     * 分类列表
     */
    private fun requestCategories() {
        mPresenter.getGoodsCategories()
    }

    /**
     * 品牌列表
     */
    private fun requestBrands() {
        mPresenter.getGoodsBrands()
    }

    /**
     * Each tab click is throttled to one per second.
     */
    private fun bindTabClicks() {
        RxView.clicks(headerView.findViewById(R.id.tv_home_tab_classify)).throttleFirst(1, TimeUnit.SECONDS).subscribe { onClassifyTabClicked(it) }
        RxView.clicks(headerView.findViewById(R.id.tv_home_tab_brand)).throttleFirst(1, TimeUnit.SECONDS).subscribe { onBrandTabClicked(it) }
    }

    /**
     * Switches to the category tab, returning early if it is already shown. mListDatas still holds
     * the brand tab's goods at this point, so they are stored in brandGoods before being replaced;
     * an empty classifyGoods means nothing was stored yet, so the list is refreshed instead.
     */
    private fun onClassifyTabClicked(v: Void?) {
        if (currentTab == TAB_CLASSIFY) return
        currentTab = TAB_CLASSIFY
        (mAdapter as GoodsListAdapter).setShowTag(true)
        // mPresenter.releaseRequst() is called before the lists are swapped, so the swap is not
        // followed by the other tab's response.
        mPresenter.releaseRequst()
        headerView.findViewById<TextView>(R.id.tv_home_tab_classify).setTextColor(ContextCompat.getColor(context!!, R.color.important_for_content))
        headerView.findViewById<TextView>(R.id.tv_home_tab_brand).setTextColor(ContextCompat.getColor(context!!, R.color.colorW3))
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).visibility = View.VISIBLE
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_brand).visibility = View.GONE
        headerView.findViewById<View>(R.id.v_line_tab_classify).visibility = View.INVISIBLE
        headerView.findViewById<LinearLayout>(R.id.ll_goods_home_tab_classify_tip).visibility = View.VISIBLE
        headerView.findViewById<View>(R.id.line_categories).visibility = View.VISIBLE
        headerView.findViewById<View>(R.id.v_line_tab_brand).visibility = View.VISIBLE
        headerView.findViewById<ConstraintLayout>(R.id.fl_goods_home_brand_tip).visibility = View.GONE
        brandGoods.clear()
        brandGoods.addAll(mListDatas)
        if (classifyGoods.isNotEmpty()) {
            mListDatas.clear()
            mListDatas.addAll(classifyGoods)
            refreshData()
        } else {
            triggerRefresh()
        }
    }

    /**
     * Mirror of onClassifyTabClicked: the category tab's goods are stored in classifyGoods, then
     * brandGoods is restored or the list refreshed. The brand tip is shown only when brands has
     * entries.
     */
    private fun onBrandTabClicked(v: Void?) {
        if (currentTab == TAB_BRAND) return
        currentTab = TAB_BRAND
        (mAdapter as GoodsListAdapter).setShowTag(false)
        mPresenter.releaseRequst()
        headerView.findViewById<TextView>(R.id.tv_home_tab_classify).setTextColor(ContextCompat.getColor(context!!, R.color.colorW3))
        headerView.findViewById<TextView>(R.id.tv_home_tab_brand).setTextColor(ContextCompat.getColor(context!!, R.color.important_for_content))
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).visibility = View.GONE
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_brand).visibility = View.VISIBLE
        headerView.findViewById<View>(R.id.v_line_tab_classify).visibility = View.VISIBLE
        headerView.findViewById<LinearLayout>(R.id.ll_goods_home_tab_classify_tip).visibility = View.GONE
        headerView.findViewById<View>(R.id.line_categories).visibility = View.GONE
        headerView.findViewById<View>(R.id.v_line_tab_brand).visibility = View.INVISIBLE
        if (brands.isNotEmpty()) {
            headerView.findViewById<ConstraintLayout>(R.id.fl_goods_home_brand_tip).visibility = View.VISIBLE
        }
        classifyGoods.clear()
        classifyGoods.addAll(mListDatas)
        refreshBrandTip()
        if (brandGoods.isNotEmpty()) {
            mListDatas.clear()
            mListDatas.addAll(brandGoods)
            refreshData()
        } else {
            triggerRefresh()
        }
    }

    /**
     * Shows the selected brand's name; when the index is out of range, e.g. with no brands loaded,
     * the tip is left as it was.
     */
    private fun refreshBrandTip() {
        if (selectedBrandIndex < brands.size) {
            headerView.findViewById<ConstraintLayout>(R.id.fl_goods_home_brand_tip).visibility = View.VISIBLE
            headerView.findViewById<TextView>(R.id.tv_brand_tip_name).setText(brands[selectedBrandIndex].name)
        }
    }

    //顶部广告点击
    private fun onHeaderAdvertClicked(bean: RealAdvertListBean, v: Void?) {
        // Opens the advert's link with its title through RealAdvertListBean.handleAdervtClick.
        RealAdvertListBean.handleAdervtClick(mActivity, bean.advertFormat.image.link, bean.title)
    }

    /**
     * 选择顶部指示器
     * @param index 位置
     */
    fun selectTabIndicator(index: Int) {
        if (indicatorHelper != null) {
            indicatorHelper.handlePageSelected(index)
        }
    }

    /**
     * Hides the sticky strip; the scroll listener shows it again on the next scroll if the
     * category grid is still scrolled past.
     */
    fun hideCategoryLayer() {
        view?.findViewById<FrameLayout>(R.id.fl_categories)?.setVisibility(View.GONE)
    }

    /**
     * Builds the sub-tab bar with evenly spread titles and a rounded 15 dp by 3 dp underline. The
     * FragmentContainerHelper drives the indicator directly from selectTabIndicator, since no
     * pager is attached.
     */
    fun setupSubTitle(indicator: MagicIndicator, list: List<String>) {
        indicatorHelper = FragmentContainerHelper(indicator)
        val commonNavigator = CommonNavigator(getActivity())
        commonNavigator.setAdjustMode(true)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return list.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.setRoundRadius(20F)
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                linePagerIndicator.setLineHeight(CommonTools.dp2px(3f).toFloat())
                linePagerIndicator.setLineWidth(CommonTools.dp2px(15f).toFloat())
                return linePagerIndicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val simplePagerTitleView = object : SimplePagerTitleView(context) {
                    fun resetState() {}
                    override fun onDeselected(index: Int, totalCount: Int) {
                        super.onDeselected(index, totalCount)
                    }

                    override fun onSelected(index: Int, totalCount: Int) {
                        super.onSelected(index, totalCount)
                    }

                }
                simplePagerTitleView.text = list[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                val padding = CommonTools.dp2px(12f)
                simplePagerTitleView.setPadding(padding, 0, padding, 0)
                simplePagerTitleView.normalColor = Color.parseColor("#AAAAAA")
                simplePagerTitleView.selectedColor = Color.parseColor("#333333")
                // A title click first changes the goods category and reloads, then moves the
                // underline to the same index.
                simplePagerTitleView.setOnClickListener {
                    onSubTabSelected(index)
                    selectTabIndicator(index)
                }
                return simplePagerTitleView
            }
        })

        indicator.setNavigator(commonNavigator)
    }

    fun onSubTabSelected(index: Int) {
        // Maps the title index to a category id: the first title gives 1, the second 2 and the
        // third 3, the same 1 that onCreate sets as the default.
        categoryId = index + 1L
        // autoRefresh runs the refresh with its animation; the list is then scrolled back to the
        // header.
        mRefreshlayout.autoRefresh()
        mRvList.scrollToPosition(0)
    }



    override fun getCurrenCategoryId(): Long? {
        // Returns the sub-tab's categoryId, not selectedCategoryId from the category grid.
        return categoryId
    }

    override fun getCurrentTabType(): Int {
        return currentTab
    }

    /**
     * 头部只留底部间距，商品按两列设置左右间距
     */
    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        // Position 0 is the header, which gets only a 15 dp bottom gap. Goods items alternate
        // columns by (position - 1) % 2: position 1 gives 0, the left column with 15 dp outside
        // and 7.5 dp inside; position 2 gives 1, the right column; position 3 is left again. The
        // two 7.5 dp insides make a 15 dp gap that matches the outer edges.
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = 0
                    outRect.bottom = ConvertUtils.dp2px(context, 15f)
                    outRect.left = 0
                    outRect.right = 0
                } else {
                    outRect.top = 0
                    outRect.bottom = ConvertUtils.dp2px(context, 15f)
                    val count = (parent.getChildLayoutPosition(view) - 1) % 2
                    when (count) {
                        0 -> { // 第 1 列
                            outRect.left = ConvertUtils.dp2px(context, 15f)
                            outRect.right = ConvertUtils.dp2px(context, 7.5f)
                        }

                        1 -> { // 第 2 列
                            outRect.left = ConvertUtils.dp2px(context, 7.5f)
                            outRect.right = ConvertUtils.dp2px(context, 15f)
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun initDefaultToolBar(toolBarContainer: View?) {
        super.initDefaultToolBar(toolBarContainer)
        // The cart icon is forced to 23 by 21 dp, while the search icon keeps its own size.
        val compoundDrawables = UIUtils.getCompoundDrawables(context, setRightImg())
        compoundDrawables?.setBounds(0, 0, CommonTools.dp2px(23f), CommonTools.dp2px(21f))
        mToolbarRight.setCompoundDrawables(null, null, compoundDrawables, null)
        mToolbarRightLeft.setCompoundDrawables(null, null, UIUtils.getCompoundDrawables(context, setRightLeftImg()), null)
        mToolbarRight.text = getString(R.string.shopping_cart)
        mToolbarRightLeft.text = getString(R.string.search)
    }

    override fun initView(rootView: View) {
        // super.initView must run first, since it provides mRvList and mHeaderAndFooterWrapper
        // that initHeaderView uses.
        super.initView(rootView)
        mRvList.setPadding(0, 0, 0, 0)
        initHeaderView()
        requestCategories()
        mSystemConfigBean = AppConfigDataHandler.getInstance().getSystemConfigBean()
        setCenterText("商城")
        mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Skips scroll events until both the header and the sticky strip have been
                // measured, so stickyThreshold is never computed from unlaid-out views.
                if (headerView.height == 0 || view?.findViewById<RecyclerView>(R.id.rv_goods_home_classify_top)!!.height == 0) return
                headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).getLocationOnScreen(classifyLocation)
                if (stickyThreshold == 0) {
                    view?.findViewById<RecyclerView>(R.id.rv_goods_home_classify_top)!!.getLocationOnScreen(classifyTopLocation)
                    stickyThreshold = classifyTopLocation[1] + 120
                }
                // The strip is hidden while the grid's bottom edge is at or below the threshold.
                // For example, with a threshold of 320, a grid at y = -100 with height 400 has its
                // bottom at 300, so the strip is shown, but only on the category tab. A location
                // of (0, 0) skips the check and takes the else branch.
                if ((classifyLocation[0] != 0 || classifyLocation[1] != 0) && headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).height + classifyLocation[1] >= stickyThreshold) {
                    view?.findViewById<FrameLayout>(R.id.fl_categories)!!.visibility = View.INVISIBLE
                    //当滑动到导航栏位置的时候判断当前是分类还是品牌
                } else {
                    view?.findViewById<FrameLayout>(R.id.fl_categories)!!.visibility = if (currentTab == TAB_CLASSIFY) View.VISIBLE else View.INVISIBLE
                }
            }
        })
        setLoadMorNodataTipBackground(R.color.bgColor)
        initShoppingCartBadge()
        // The three titles' order fixes the category ids 1, 2 and 3 that onSubTabSelected derives
        // from their indices.
        setupSubTitle(requireView().findViewById(R.id.tsv_sub_title),
                listOf(getString(R.string.score_mall), getString(R.string.stamps_mall), getString(R.string.limit_mall)))
    }

    /**
     * 判断返回的选择的品牌，和品牌列表
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without an intent is ignored for every request code.
        if (data == null) return
        if (requestCode == REQUEST_BRAND_LIST) {
            // The selected brand comes back under BUNDLE_BRAND. A missing brand
            // leaves the selection unchanged.
            val brand = data.getParcelableExtra<BrandBean?>(GoodsBrandListActivity.BUNDLE_BRAND)
            if (brand == null) return
            selectBrand(brand)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // Without arguments needToolbar stays false; newInstance always supplies it.
            needToolbar = bundle.getBoolean(NEED_TOOLBAR_KEY)
        }
        // Matches the first sub-tab, so the first load uses category 1.
        categoryId = 1L
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // Subtracts the header count to turn the adapter position into an index into mListDatas.
        GoodsDetailActivity.start(mActivity, mListDatas[position - mHeaderAndFooterWrapper.headersCount])
    }

    override fun onNetResponseSuccess(data: List<GoodsBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)

        // 悬浮分类栏显示时刷新数据，列表滚动到头部之后
        if (view?.findViewById<FrameLayout>(R.id.fl_categories)!!.visibility == View.VISIBLE && !isLoadMore) {
            (mRvList.layoutManager as GridLayoutManager).scrollToPositionWithOffset(1, 160)
        }

        // Runs after the visibility check above, because that check needs the strip's state from
        // before the response.
        hideCategoryLayer()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // Returns early when the presenter is not yet available.
        if (mPresenter == null) return
        // Re-requests header data only when it is still empty, so later refreshes reload only the
        // goods.
        if (categoryList.isEmpty()) requestCategories()
        if (brands.isEmpty()) requestBrands()
        super.onRefresh(refreshlayout)
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            // Together with setUserVisibleHint, reloads the cart count whenever the fragment
            // resumes while visible or becomes visible.
            mPresenter?.getShoppingCartCount()
        }
    }

    override fun setLeftImg(): Int {
        return if (needToolbar) super.setLeftImg() else super.setLeftImg()
    }

    override fun setRightClick() {
        // The right toolbar button opens the shopping cart and the right-left button opens search.
        ShoppingCartActivity.start(mActivity)
    }

    override fun setRightLeftClick() {
        startActivity(Intent(mActivity, SearchGoodsContainerActivity::class.java))
    }

    override fun setUseSatusbar(): Boolean {
        return !needToolbar
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            mPresenter?.getShoppingCartCount()
        }
    }

    override fun showTopAdvert(data: RealAdvertListBean?) {
        if (data == null) {
            // Without an advert the default picture is shown and no click handler is added.
            headerView.findViewById<ImageView>(R.id.iv_goods_home_header_bg).setImageResource(R.drawable.pic_home_bg)
        } else {
            // The inline base64 image is preferred; the image URL is used only when it is null or
            // empty, and both fall back to the default picture on error.
            if (data.advertFormat.image.base64Image.isNullOrEmpty()) {
                Glide.with(context!!).load(data.advertFormat.image.image).error(R.drawable.pic_home_bg)
                        .into(headerView.findViewById<ImageView>(R.id.iv_goods_home_header_bg))
            } else {
                Glide.with(context!!).load(data.advertFormat.image.base64Image).error(R.drawable.pic_home_bg)
                        .into(headerView.findViewById<ImageView>(R.id.iv_goods_home_header_bg))
            }
            // Throttled to one click per second; the click opens the advert's link.
            RxView.clicks(headerView.findViewById<ImageView>(R.id.iv_goods_home_header_bg)).throttleFirst(1, TimeUnit.SECONDS).subscribe { onHeaderAdvertClicked(data, it) }
        }
    }

    /**
     * Replaces the brand list. Only when exactly 17 brands arrive is the id-0 more tile appended,
     * giving 18 entries, three full rows of six; any other count gets no tile.
     */
    override fun updateGoodsBrands(data: MutableList<BrandBean>) {
        brands.clear()
        brands.addAll(data)
        if (data.size == 17) {
            brands.add(BrandBean(0, "更多"))
        }
        brandAdapter.notifyDataSetChanged()
    }

    /**
     * Puts a recommend entry with id 0 before the server categories, so index 0 of the grid and
     * strip is always that entry and matches the initial selectedCategoryId.
     */
    override fun updateGoodsCategories(data: List<GoodsCategoriesBean>) {
        categoryList.clear()
        val allGoods = ArrayList<GoodsCategoriesBean>()
        val goodsCategoriesBean = GoodsCategoriesBean()
        goodsCategoriesBean.name = getString(R.string.the_recommend)
        goodsCategoriesBean.id = 0
        allGoods.add(goodsCategoriesBean)
        allGoods.addAll(data)
        categoryList.addAll(allGoods)
        classifyAdapter?.notifyDataSetChanged()
        classifyTopAdapter?.notifyDataSetChanged()
        // The grid is made visible again even if it was hidden before data arrived.
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).visibility = View.VISIBLE
    }

    override fun updateShoppingCartCount(data: ShoppingCartCountBean) {
        shoppingCartBadge.setBadgeCount(data.count)
    }

    override fun autoLoadInitData(): Boolean {
        return true
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_goods_home
    }

    override fun getBrandId(): Int? {
        // Yields a brand id only on the brand tab with a valid index; otherwise null.
        return if (currentTab == TAB_BRAND && selectedBrandIndex < brands.size) brands[selectedBrandIndex].id else null
    }

    override fun isLayzLoad(): Boolean {
        return false
    }

    override fun isNeedRefreshAnimation(): Boolean {
        return true
    }

    override fun onViewReady() {

    }

    override fun setRightImg(): Int {
        return R.mipmap.icon_cart_status
    }

    override fun setRightLeftImg(): Int {
        return R.mipmap.ico_title_search
    }

    override fun showTipNotEmptyView(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return true
    }

    companion object {

        /**
         * Same value as the recommend entry's id and the initial selectedCategoryId.
         */
        const val ALL_CATEGORIES_ID = 0L
        const val TAB_CLASSIFY = 0
        const val TAB_BRAND = 1

        private const val NEED_TOOLBAR_KEY = "bundle_need_toolbar"

        /**
         * Request code used to open the brand list and to recognise its result in
         * onActivityResult.
         */
        private const val REQUEST_BRAND_LIST = 1021

        /**
         * Stores the toolbar flag in the arguments so it is read back in onCreate; the flag
         * defaults to true.
         */
        fun newInstance(needToolBar: Boolean = true): GoodsHomeFragment {
            val fragment = GoodsHomeFragment()
            val bundle = Bundle()
            bundle.putBoolean(NEED_TOOLBAR_KEY, needToolBar)
            fragment.arguments = bundle
            return fragment
        }

    }

}
