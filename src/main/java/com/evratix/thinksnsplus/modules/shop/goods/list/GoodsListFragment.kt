/*
 * Shows goods in a two-column list on top of TSListFragment, configured by the arguments that
 * newInstance writes. onCreate reads the category and a type constant, and that type then decides
 * many base-class hooks: refresh, lazy load, the collect filter, user id, initial loading and the
 * empty view. initView injects the presenter either on the spot or on an io thread; in the io case
 * initData runs once injection completes. Searches refresh at once when the page is visible, or
 * later when it becomes visible. Condition-button taps route to a screen chosen by the goods'
 * buy_conditions.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.widget.recycleview.CustomGridLayoutManager
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.BrandBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.modules.circle.create.CreateCircleActivity
import com.evratix.thinksnsplus.modules.home.HomeActivity
import com.evratix.thinksnsplus.modules.home.mine.circle.MineCircleListActivity
import com.evratix.thinksnsplus.modules.home.mine.invite.InvitePicActivity
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.widget.popwindow.OnlySharePopWindwow
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject
import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

open class GoodsListFragment : TSListFragment<GoodsListContract.Presenter, GoodsBean>(),
        GoodsListContract.View, MultiItemTypeAdapter.OnItemClickListener, GoodsListAdapter.OnDoConditionButtonClickLisenler {

    /**
     * Holds the search key that doSearch refreshed immediately; setUserVisibleHint compares it to
     * decide whether a deferred refresh is still due.
     */
    private var refreshedKey: String? = null
    @Inject
    lateinit var mGoodsListPresenter: GoodsListPresenter

    override var categories : GoodsCategoriesBean?= null
    var searchKey: String? = null

    /**
     * Overwritten in onCreate from the arguments; newInstance always writes this value.
     */
    private var type: Int = TYPE_DEFAULT

    private var sharePopWindow: OnlySharePopWindwow? = null

    private var injectSubscription: Subscription? = null

    // 分类id
    var categoryId :Long?= null

    override fun sethasFixedSize(): Boolean {
        return true
    }

    override fun getAdapter(): CommonAdapter<GoodsBean> {
        // Margins are off here, and the tag flag comes from shouldShowTag, which subclasses can
        // override.
        return GoodsListAdapter(context!!, mListDatas, false).apply {
            setOnItemClickListener(this@GoodsListFragment)
            setOnDoConditionClickListener(this@GoodsListFragment)
            setShowTag(shouldShowTag())
        }
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return LinearDecoration(ConvertUtils.dp2px(context!!,8f), 0, 0, ConvertUtils.dp2px(context!!,8f))
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Two columns, matching the adapter's half-width image size.
        return CustomGridLayoutManager(context!!, 2)
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        GoodsDetailActivity.start(mActivity,mListDatas[position])
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    override fun getBrandId(): Int? {
        return if (TYPE_COLLECT == type) super.getBrandId() else super.getBrandId()
    }

    override fun isRefreshEnable(): Boolean {

        return if (TYPE_USER == type)  false else true
    }

    override fun isLayzLoad(): Boolean {
        return if (TYPE_USER == type) false else true
    }

    override fun getCollect(): String? {
        // Collect pages pass "only" as the collect filter; every other type defers to the base
        // value.
        return if (TYPE_COLLECT == type) "only" else super.getCollect()
    }

    override fun getCurrentTabType(): Int {
        return super.getCurrentTabType()
    }

    override fun getKeyWords(): String? {
        return searchKey
    }

    override fun getCurrenCategoryId(): Long? {
        return categoryId
    }

    override fun getType(): Int {
        return type
    }

    override fun getUserId(): Long? {
        // Only user pages return an id. Bundle.getLong yields 0 when the key was never written,
        // which happens when newInstance got no user_id.
        return if (TYPE_USER == type) {
            arguments?.getLong(BUNDLE_KEY_USER)
        } else {
            null
        }
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        // TYPE_NO_REFRESH does not fetch from the network on an empty cache or on entering the page.
        return if (TYPE_NO_REFRESH == type) false else true
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return if (TYPE_NO_REFRESH == type) false else true
    }

    override fun autoLoadInitData(): Boolean {
        // True only for a non-user page with a category whose id is null. For example,
        // newInstance() with no category leaves categories null, so this returns false and
        // initView takes the async injection path.
        return if (TYPE_USER == type || categories == null || categories!!.id != null) {
            false
        } else {
            true
        }
    }

    override fun initData() {
        // TYPE_NO_REFRESH skips the initial load entirely.
        if (TYPE_NO_REFRESH != type) {
            super.initData()
        }
    }

    /**
     * A repeated key is ignored. While hidden, only searchKey is stored and refreshedKey keeps its
     * old value, so the refresh waits for setUserVisibleHint.
     */
    override fun doSearch(str: String) {
        if (str == searchKey) {
            return
        }
        searchKey = str
        if (userVisibleHint) {
            autoRefresh(0)
            refreshedKey = searchKey
        }
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // E.g. a user searches "shoe" while this tab is hidden; when it is shown, "shoe" differs
        // from refreshedKey, so the list refreshes from position 0.
        if (isVisibleToUser &&!TextUtils.isEmpty(searchKey) && searchKey!! != refreshedKey) {
            autoRefresh(0)
        }
    }
    override fun updateGoodsCategories(list: List<GoodsCategoriesBean>) {
        super.updateGoodsCategories(list)
    }
    override fun updateGoodsBrands(list: MutableList<BrandBean>) {
        // The qualified super picks the contract interface's implementation; Kotlin requires this
        // qualification when more than one supertype supplies the member.
        super<GoodsListContract.View>.updateGoodsBrands(list)
    }

    override fun setUseSatusbar(): Boolean {
        return if (TYPE_USER == type) true else super.setUseSatusbar()
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    /**
     * Runs before initView, so type and categories are already set when initView and the hooks
     * above read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            categories = arguments!!.getParcelable(
                    BUNDLE_CATEGORIES)
            type = arguments!!.getInt(
                    BUNDLE_TYPE)
        }
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // Only left padding is added; the decoration and the grid supply the remaining spacing.
        mRvList.setPadding(resources.getDimensionPixelOffset(R.dimen.spacing_mid),0,0,0)
        val fragment = this
        // On this path the component is built and injected synchronously on the current thread
        // before initView returns.
        if (autoLoadInitData()) {
            DaggerGoodsListPresenterComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).goodsListPresenterModule(GoodsListPresenterModule(fragment)).build().inject(fragment)
        } else {
            // Otherwise the component is built on the io scheduler, and initData runs on the main
            // thread only after injection completes, unless the view is destroyed first.
            injectSubscription = Observable.create<Any>({
                emitter ->
                DaggerGoodsListPresenterComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).goodsListPresenterModule(GoodsListPresenterModule(fragment)).build().inject(fragment)
                // No items are emitted; completion alone triggers the subscriber's onCompleted and
                // therefore initData.
                emitter.onCompleted()
            }, Emitter.BackpressureMode.LATEST)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<Any>() {
                        override fun onCompleted() {
                            initData()
                        }

                        // An injection failure is only printed, and initData is then never called
                        // for this view.
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }

                        override fun onNext(o: Any) {

                        }
                    })
        }

    }

    override fun onDestroyView() {
        // Unsubscribing first stops a pending injection from calling initData on a destroyed view.
        injectSubscription?.unsubscribe()
        super.onDestroyView()
    }

    override fun emptyViewEnableClick(): Boolean {
        return if (TYPE_USER == type) false else true
    }

    override fun setEmptView(): Int {
        if (TYPE_USER == type) {
            // User pages lift the empty image by 180 dp and keep the other three margins.
            val params = mEmptyView.imageContainerView.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(params.leftMargin, ConvertUtils.dp2px(context!!, -180f),
                    params.rightMargin, params.bottomMargin)
            return R.mipmap.img_default_nothing
        } else if (!searchKey.isNullOrEmpty()) {
            return R.mipmap.img_default_search
        } else {
            return R.mipmap.img_default_nothing
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun onDoConditionClicked(imageView: ImageView, goodsBean: GoodsBean) {
        // Only the first non-null condition in this order acts. Check-in opens home tab 2;
        // comments and topic feeds open tab 0; invite users opens InvitePicActivity; share
        // commodities opens the share popup; share topics opens the current user's circle list;
        // topics opens circle creation. If all are null, nothing happens.
        if (goodsBean.buy_conditions.checkin != null) {//签到
            val intent = Intent(context,HomeActivity::class.java)
            intent.putExtra(HomeActivity.CHOOSE_HOME_TAB,2)
            startActivity(intent)
        }else if (goodsBean.buy_conditions.comments != null) {//评论
            val intent = Intent(context,HomeActivity::class.java)
            intent.putExtra(HomeActivity.CHOOSE_HOME_TAB,0)
            startActivity(intent)
        }else if (goodsBean.buy_conditions.invite_users != null) {//邀请好友
            startActivity(Intent(context,InvitePicActivity::class.java))
        }else if (goodsBean.buy_conditions.share_commodities != null) {//分享商品
            showSharePopWindow(imageView, goodsBean)
        }else if (goodsBean.buy_conditions.share_topics != null) {//分享圈子
            MineCircleListActivity.start(mActivity, false, AppApplication.getMyUserId())
        }else if (goodsBean.buy_conditions.topic_feeds != null) {//圈子发帖
            val intent = Intent(context,HomeActivity::class.java)
            intent.putExtra(HomeActivity.CHOOSE_HOME_TAB,0)
            startActivity(intent)
        }else if (goodsBean.buy_conditions.topics != null) {//创建圈子
            CreateCircleActivity.start(context)
        }
    }

    fun showSharePopWindow(goodsLogo:ImageView,goodsBean: GoodsBean) {
        // The popup is kept in a field so the click lambda can hide it. It then passes the tapped
        // cell's icon drawable to shareGoods as a bitmap on a white background, with
        // R.mipmap.icon, and the chosen share type.
        sharePopWindow = OnlySharePopWindwow.builder()
                .tip(getString(R.string.share_goods_tip))
                .animationStyle(R.style.style_actionPopupAnimation)
                .onShareItemClickLisener { shareType, _ ->
                    sharePopWindow!!.hide()
                    mPresenter.shareGoods(goodsBean, ConvertUtils.drawable2BitmapWithWhiteBg(mActivity, goodsLogo.drawable, R.mipmap.icon), shareType)
                }
                .with(mActivity)
                .build()
        sharePopWindow!!.show()
    }

    override fun onBackPressed(): Boolean {
        // Delegates to setLeftClick and reports the back press as handled.
        setLeftClick()
        return true
    }

    /**
     * Reacts to this tag's event only on collect pages, asking the presenter for net data with 0
     * and false.
     */
    @org.simple.eventbus.Subscriber(tag = "event_collect_goods_to_update")
    fun onCollectChanged(str: String) {
        if (type == TYPE_COLLECT) {
            mPresenter.requestNetData(0,false)
        }
    }

    /**
     * Subclasses can override this to hide the condition button on every item.
     */
    open fun shouldShowTag():Boolean{
        return true
    }

    companion object {
        const val TYPE_DEFAULT = 1
        const val TYPE_COLLECT = 2
        const val TYPE_NO_REFRESH = 3
        const val TYPE_USER = 4
        const val TYPE_OTHER = 5

        const val BUNDLE_CATEGORIES = "bundle_page_categories"
        const val BUNDLE_TYPE = "bundle_page_type"
        const val BUNDLE_KEY_USER = "bundle_page_key_user"

        /**
         * Category and user id are written only when non-null; type is always written, and
         * onCreate reads it back.
         */
        fun newInstance(goodsCategoriesBean: GoodsCategoriesBean? = null, type: Int = TYPE_DEFAULT, user_id: Long? = null): GoodsListFragment {
            val goodsListFragment = GoodsListFragment()
            val bundle = Bundle()
            goodsCategoriesBean?. let {
                bundle.putParcelable(BUNDLE_CATEGORIES, it)
            }
            bundle.putInt(BUNDLE_TYPE, type)
            user_id?.let {
                bundle.putLong(BUNDLE_KEY_USER, it)
            }
            goodsListFragment.arguments = bundle
            return goodsListFragment
        }
    }

}
