/*
 * Shows the detail screen for one news item, held in an InfoBean. initView reads the bean from the
 * arguments and wires the toolbar, bottom tool bar, web view and highlight list. initData then
 * asks the presenter to refresh the item by id. The presenter answers through updateInfo, which
 * binds the views, attaches the bottom comment list and the related-dynamics list as child
 * fragments, and renders the content in the web view. Comment text from the shared input view goes
 * to the bottom list, the highlight fragment or the comment sheet, depending on the positionType
 * and source fields that showCommentInput sets.
 */
package com.evratix.thinksnsplus.modules.infomation.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding.view.RxView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.config.PayConfig
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ActivityUtils
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.common.utils.UIUtils
import com.evratix.commonconfig.utils.AndroidBug5497Workaround
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.GiftBean
import com.evratix.thinksnsplus.data.beans.RewardsListBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.comment.CommentContainerBean
import com.evratix.thinksnsplus.data.beans.eidtor.EditorSizeBean
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean
import com.evratix.thinksnsplus.i.OnCommentTextClickListener
import com.evratix.thinksnsplus.modules.dynamic.detail.adapter.DynamicDetailCommentItem
import com.evratix.thinksnsplus.modules.editor.TSRichTextEditor
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.modules.report.ReportActivity
import com.evratix.thinksnsplus.modules.report.ReportType
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentPopFragment
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.info.InfoCommentFragment
import com.evratix.thinksnsplus.modules.wallet.reward.RewardType
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.widget.ReWardView
import com.evratix.thinksnsplus.widget.coordinatorlayout.TSNormalBehavior
import com.evratix.thinksnsplus.widget.popwindow.RewardPopWindwow
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_info_detail.*

class InfoDetailFragment : TSFragment<InfoDetailContract.Presenter>(), InfoDetailContract.View, TSRichTextEditor.AfterInitialLoadListener {

    // The positionType constants tell onSendClick which comment fragment gets the typed text; list
    // and reply both go to the bottom list, light to the highlight fragment, and pop to the
    // comment sheet.
    companion object {
        /**
         * newInstance callers must put the InfoBean under this key, since initView reads it from
         * there.
         */
        const val bundleInfoDataKey = "bundle_info_data"

        /**
         * Used when the comment input is opened from the bottom tool bar and is also the starting
         * value of positionType, so a send before any showCommentInput call goes to the bottom
         * list.
         */
        const val positionTypeList = 1
        const val positionTypeReply = 2
        const val positionTypeLight = 3
        const val positionTypePop = 4
        /**
         * The bundle becomes the arguments as given, so callers must include bundleInfoDataKey;
         * initView reads it from there.
         */
        fun newInstance(bundle: Bundle?): InfoDetailFragment {
            val fragment= InfoDetailFragment()
            fragment.arguments=bundle
            return fragment
        }
    }
    interface RefreshListener{
        fun onRefresh();
    }
    /**
     * 评论回复
     */
    private var replyData: DynamicCommentBean? = null


    // Backed by highLightComments, so updateHiglightData refreshes the rows by refilling that list
    // and calling notifyDataSetChanged rather than replacing the adapter.
    private var commentAdapter: MultiItemTypeAdapter<DynamicCommentBean>? = null

    // Created on the first showLightCommentFragment call and reused afterwards; its hide listener
    // hides it instead of removing it.
    private var lightCommentFragment: InfoCommentFragment? = null

    /**
     * 弹出的评论二级界面
     */
    private var commentPopFragment: CommentPopFragment? = null


    /**
     * 底部评论列表
     */
    private lateinit var dynamicCommentFragment: InfoCommentFragment
    // Read from the app bar layout params in initRichTextEditor and dereferenced with a null
    // assertion, so the app bar must declare a TSNormalBehavior.
    private var behavior: TSNormalBehavior? = null
    // Set in initView from the arguments and replaced in updateInfo; every handler reads the
    // current value, so reward, report, like and share always act on the latest bean.
    private lateinit var infoBean: InfoBean

    // Built once in showReportPopup and reused on later calls; the reward window is rebuilt on
    // each showRewardPopup. Both are dismissed in onDestroyView.
    private var actionPopupWindow: ActionPopupWindow? = null
    private lateinit var rewardView: ReWardView
    private var rewardPopWindow: RewardPopWindwow? = null
    // Kept so the attach list can dismiss itself on selection and so onDestroyView can close it
    // while it is showing.
    private var commentOrderPopup: BasePopupView? = null

    // Written only by showCommentInput and read by onSendClick; it picks the fragment that
    // receives the next send.
    private var positionType = positionTypeList


    // Target of the next comment send. showCommentInput overwrites both values, and onSendClick
    // skips the send while sourceId is null.
    private var sourceId: Long? = 0
    private var sourceType: String? = "infos"
    // Backing list shared with commentAdapter; it is cleared and refilled in place, never
    // reassigned.
    private val highLightComments = ArrayList<DynamicCommentBean>()
    // Filled by setRewardListBeans and handed to rewardView in updateReward, so a reward list that
    // arrives later only shows after the next updateReward.
    private val rewardList = ArrayList<RewardsListBean>()
    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_info_detail
    }

    // Needs infoBean to be set already by initView; the id is null-asserted, so a bean without an
    // id throws here.
    override fun initData() {
        super.initData()
        mPresenter.updateCurrentInfo(infoBean.id!!)
    }



    /**
     * init high light view
     */
    private fun initHighLightView() {
        // The highlight rows share the adapter factory, whose item actions are forwarded to
        // dynamicCommentFragment.
        rv_high_light.layoutManager = createLayoutManager()
        commentAdapter = createCommentAdapter(highLightComments)
        rv_high_light.adapter = commentAdapter
        tv_more_high_light.setOnClickListener {
            showLightCommentFragment()
        }
        tv_comment_order.setOnClickListener {
            showCommentOrderPopup()
        }
    }

    // Screen coordinates written by getLocationOnScreen; a zero y in toolbarLeftLocation means the
    // toolbar title has not been measured yet.
    private var titleLocation = IntArray(2)
    private var toolbarLeftLocation = IntArray(2)

    // Last applied value of 1 - point; alphaChange returns early when the new offset gives the
    // same value.
    private var titleAlpha = 1.0f


    /**
     * 显示举报菜单
     */
    private fun showReportPopup() {
        // Reuses the window built on an earlier call, keeping its listeners.
        if (actionPopupWindow != null) {

            actionPopupWindow!!.show()
            return
        }
        actionPopupWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(R.string.report))
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener {
                    actionPopupWindow?.hide()
                    var url = ""
                    if (!infoBean.medias.isNullOrEmpty()) {
                        // The first media gives the image URL. With medias null or empty the
                        // report goes out with an empty image URL.
                        url = infoBean.medias!![0].image.url
                    }
                    // The report carries the author, the id as a string, title, first image URL
                    // and summary; the null-asserted id throws if the bean has none.
                    ReportActivity.startReportActivity(context, ReportResourceBean(infoBean.author, "${infoBean.id!!}",
                            infoBean.title, url, infoBean.summary, ReportType.INFO))

                }
                .bottomClickListener { actionPopupWindow?.hide() }
                .build()
        actionPopupWindow?.show()
    }

    /**
     * 显示打赏菜单
     */
    private fun showRewardPopup() {
        // Rewarding one's own item is refused with a tip and no popup.
        if (getCurrenInfo().author_id == AppApplication.getMyUserId()) {
            showAuditTipPopupWindow(getString(R.string.can_not_reward_self))
            return
        }

        // The reward switch comes from the site config the presenter holds; when its status is off
        // a tip is shown instead of the popup.
        val reward = mPresenter.systemConfigBean.site.reward

        if (!reward.hasStatus()) {
            showAuditTipPopupWindow(getString(R.string.can_not_reward))
            return
        }

        // A new window is built on each call and replaces the previous reference, so the one
        // dismissed in onDestroyView is always the latest.
        rewardPopWindow = RewardPopWindwow.builder()
                .with(mActivity)
                .isFocus(true)
                .isOutsideTouch(true)
                .goldName(mPresenter.getGoldName())
                .animationStyle(R.style.style_actionPopupAnimation)
                .backgroundAlpha(.8f)
                .setOnSureClickListener { rewardsList, rewardSelectedPosition ->
                    val rewardBean = rewardsList[0] as GiftBean
                    // The chosen gift is the list's first entry cast to GiftBean; the list size
                    // goes as the count and the selected index is passed through unchanged.
                    rewardInfo(rewardBean, rewardsList.size, rewardSelectedPosition)
                }
                .build()
        rewardPopWindow?.show()
    }

    /**
     * 打赏资讯
     */
    private fun rewardInfo(rewardBean: GiftBean, count: Int, currentPosition: Int) {
        val giftName = rewardBean.name
        val amount = rewardBean.price
        // With no effect icon the presenter gets an empty icon URL; otherwise the icon URL is
        // resized through ImageUtils.
        val iconUrl = if (rewardBean.effect_icon != null) ImageUtils.getImageResizeUrl(rewardBean.effect_icon.vendor,
                rewardBean.effect_icon.url, 0, 0, 100) else ""
        // The popup is hidden right after the request is handed to the presenter, without waiting
        // for its result.
        mPresenter.rewardInfo(infoBean.id, rewardBean.id, iconUrl, giftName , amount, count, currentPosition)
        rewardPopWindow?.hide()
    }


    /**
     * 添加底部评论列表
     */
    private fun addDynamicCommentFragment() {
        // The bottom list reads the bean from the "info" key and its role from ARG_TYPE.
        val data = Bundle()
        data.putParcelable("info", infoBean)
        // The bottom comment list gets positionTypeReply and the highlight list positionTypeLight.
        // The two instances share InfoCommentFragment but are configured by this value.
        data.putInt(InfoCommentFragment.ARG_TYPE, positionTypeReply)
        // Until this assignment the lateinit field is unset, so highlight item clicks, order
        // changes and sends before the first updateInfo would throw.
        dynamicCommentFragment = InfoCommentFragment.newInstance(data)
        dynamicCommentFragment.setCommentCountUpdateListener(object : InfoCommentFragment.OnCommentCountUpdateListener {
            override fun onCommentCountUpdate(commentCount: Int) {
            }

            override fun onLikeClicked(dynamicDetailBeanV2: DynamicDetailBean?) {
                // A like from the bottom list goes to the same presenter call as the tool bar's
                // like item, always with the current infoBean.
                mPresenter.handleLike(infoBean)
            }

            override fun onShareClicked(dynamicDetailBeanV2: DynamicDetailBean?) {
            }
        })
        // Added through the activity's support fragment manager into fl_info_comment_container,
        // not through this fragment's child manager.
        ActivityUtils.addFragmentToActivity(
                (mActivity as FragmentActivity).supportFragmentManager,
                dynamicCommentFragment, R.id.fl_info_comment_container)
    }

    /**
     * 添加资讯关联的动态列表，点击打开动态详情
     */
    private fun addInfoDynamicFragment() {
        // The related-dynamics list only needs the item id; a null id throws here.
        val fragment = InfoDynamicFragment.newInstance(infoBean.id!!, null)
        ActivityUtils.addFragmentToActivity(
                (mActivity as FragmentActivity).supportFragmentManager, fragment, R.id.fl_info_dynamic_container)
    }

    // On any presenter error the right toolbar image is cleared and the loading view is closed so
    // the screen does not stay blocked.
    override fun onResponseError(throwable: Throwable) {
        setToolBarRightImage(0)
        closeLoadingView()
    }

    override fun setToolBarBackgroud(): Int {

        // A transparent toolbar background lets the app bar content show behind it.
        return android.R.color.transparent
    }

    // The fresh bean replaces the one from the arguments before anything is bound, so every later
    // handler sees the server data.
    override fun updateInfo(data: InfoBean) {
        infoBean = data
        bindInfoViews()
    }

    /**
     * 绑定资讯详情视图
     */
    private fun bindInfoViews() {

        // Child fragments are attached before the text fields, so dynamicCommentFragment is ready
        // by the time the tool bar or highlight rows can use it.
        addDynamicCommentFragment()
        addInfoDynamicFragment()
        tv_info_toolbarleft.text = infoBean.title
        tv_info_title.text = infoBean.title
        tv_info_categore.text = infoBean.category?.name
        tv_info_author.text = infoBean.author?.name
        // The creation time is shown as friendly text inside the send_time_format string.
        tv_info_time.text = getString(R.string.send_time_format, TimeUtils.getTimeFriendlyForDetail(infoBean.created_at))
        // A null or empty summary hides its view; otherwise it is shown through
        // info_summary_format.
        if (infoBean.summary.isNullOrEmpty()) {
            tv_info_summary.visibility = View.GONE
        } else {
            tv_info_summary.visibility = View.VISIBLE
            tv_info_summary.text = getString(R.string.info_summary_format, infoBean.summary)
        }

        // Null content renders as an empty document; the loading view closes later in
        // onAfterInitialLoad.
        TSRichTextEditor.render(webview_info, infoBean.content ?: "")
        updateCollectDisplay()
        refreshLikeIcon()
        updateReward()
    }

    // A new highlight fragment gets the bean and positionTypeLight in its arguments; an existing
    // one gets the current bean through setInfo.
    private fun showLightCommentFragment() {
        if (lightCommentFragment == null) {
            val data = Bundle()
            data.putParcelable("info", infoBean)
            data.putInt(InfoCommentFragment.ARG_TYPE, positionTypeLight)
            lightCommentFragment = InfoCommentFragment.newInstance(data)

        } else {
            lightCommentFragment!!.setInfo(infoBean)
        }
        lightCommentFragment!!.setCommentCountUpdateListener(object : InfoCommentFragment.OnCommentCountUpdateListener {
            override fun onCommentCountUpdate(currentCount: Int) {

            }

            override fun onLikeClicked(data: DynamicDetailBean?) {
            }

            override fun onShareClicked(shareInfoBean: DynamicDetailBean?) {
            }

        })
        // Hiding instead of removing keeps the fragment added, so the next call takes the
        // show-and-reload branch.
        lightCommentFragment!!.setCommentHideListener {
            fragmentManager?.beginTransaction()?.hide(lightCommentFragment!!)?.commit()
        }
        // Without a fragment manager the listeners are still set but nothing is shown.
        val manager = fragmentManager ?: return
        val transaction = manager.beginTransaction()
        // An added fragment is shown, then given the current bean and told to reload; a new one is
        // added to comment_content and loads from its arguments.
        if (lightCommentFragment!!.isAdded) {
            transaction.show(lightCommentFragment!!)
            transaction.commit()
            lightCommentFragment!!.updateInfo(infoBean)
            lightCommentFragment!!.reloadComments()
        } else {
            transaction.add(R.id.comment_content, lightCommentFragment!!)
            transaction.commit()
        }

    }

    // Every item action (resend, avatar, text, light, more, reply) is forwarded to
    // dynamicCommentFragment, so highlight rows act exactly like rows in the bottom list.
    private fun createCommentAdapter(ligtDatas: List<DynamicCommentBean>): MultiItemTypeAdapter<DynamicCommentBean> {
        return MultiItemTypeAdapter(context, ligtDatas).apply {
            addItemViewDelegate(DynamicDetailCommentItem().apply {
                setOnReSendClickListener {
                    dynamicCommentFragment.reSendComment(it)
                }
                setOnUserInfoClickListener {
                    PersonalCenterFragment.startToPersonalCenter(this@InfoDetailFragment.context, it)
                }
                setOnCommentTextClickListener(object : OnCommentTextClickListener {
                    override fun onCommentTextClick(position: Int, dynamicCommentBean: DynamicCommentBean?) {
                        dynamicCommentFragment.onCommentTextClick(position, dynamicCommentBean)
                    }

                    override fun onLightClick(position: Int, dynamicCommentBean: DynamicCommentBean?) {
                        dynamicCommentFragment.onLightClick(position, dynamicCommentBean)
                    }

                    override fun onMoreClick(position: Int, dynamicCommentBean: DynamicCommentBean?) {
                        dynamicCommentFragment.onMoreClick(position, dynamicCommentBean)
                    }

                    override fun onReplyCommentTextClick(position: Int, dynamicCommentBean: DynamicCommentBean?) {
                        dynamicCommentFragment.onReplyCommentTextClick(position, dynamicCommentBean)
                    }

                })
            })
        }
    }

     private fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(mActivity)
    }

    /**
     * 展示评论排序
     */
    private fun showCommentOrderPopup() {
        // The array index doubles as the order type passed to setOrderType: 0 earliest, 1 low
        // light, 2 latest.
        val orders = arrayOf(getString(R.string.reply_earliest), getString(R.string.order_low_light),
                getString(R.string.reply_latest))
        commentOrderPopup = XPopup.Builder(context)
                .hasShadowBg(false)
                .hasBlurBg(false)
                .offsetX(50)
                .offsetY(resources.getDimensionPixelOffset(R.dimen.spacing_normal))
                .atView(tv_comment_order)
                .asAttachList(orders, IntArray(0)) { position, text ->
                    commentOrderPopup?.dismiss()
                    tv_comment_order.text = text
                    // The label always becomes the chosen text; cases 0 and 2 use the same arrow
                    // icon and case 1 uses the low-light icon.
                    when (position) {
                        0 -> {
                            dynamicCommentFragment.setOrderType(0)
                            tv_comment_order.setCompoundDrawables(UIUtils.getCompoundDrawables(context,
                                    R.mipmap.ico_order_up), null, null, null)
                        }
                        1 -> {
                            dynamicCommentFragment.setOrderType(1)
                            tv_comment_order.setCompoundDrawables(UIUtils.getCompoundDrawables(context,
                                    R.mipmap.ico_low_light_on), null, null, null)
                        }
                        2 -> {
                            dynamicCommentFragment.setOrderType(2)
                            tv_comment_order.setCompoundDrawables(UIUtils.getCompoundDrawables(context,
                                    R.mipmap.ico_order_up), null, null, null)
                        }
                    }
                    // The bottom list is fetched again from the network after every selection,
                    // even if the order did not change.
                    dynamicCommentFragment.getNewDataFromNet()
                }
                .show()
    }

    override fun usePermisson(): Boolean {
        return true
    }

    // Must run before initData and any handler; the work-around is applied to the host activity
    // before the views are set up.
    override fun initView(rootView: View) {

        AndroidBug5497Workaround.assistActivity(mActivity)
        if (arguments != null) {
            // A missing key yields a default InfoBean; with null arguments infoBean stays unset
            // and the first read throws.
            infoBean = arguments?.getParcelable(bundleInfoDataKey) ?: InfoBean()
        }


        // rewardView must be set before initRichTextEditor, which attaches its click listener.
        rewardView = v_reward
        initBottomTool()
        initRichTextEditor()


        initPlaceholder()
        // toolbar 修改状态栏沉浸
        toolbar_info_detial.setPadding(0, DeviceUtils.getStatuBarHeight(context), 0, 0)
        // 根据状态栏高度、toolbar高度来确定顶部的空白间距
        ll_info_top.setPadding(0, DeviceUtils.getStatuBarHeight(context) + resources.getDimensionPixelOffset(R.dimen.toolbar_height), 0, 0)
        // 底部工具栏高度
        fl_info_comment_container.setPadding(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.info_detial_bottom_menu_height))
        // 失效数据占位符
        val params = fl_deleted.layoutParams as FrameLayout.LayoutParams
        // The deleted placeholder starts below the status bar and toolbar; for example a 72 px
        // status bar and a 144 px toolbar give a top margin of 216 px.
        params.topMargin = DeviceUtils.getStatuBarHeight(context) + resources.getDimensionPixelOffset(R.dimen.toolbar_height)

        initHighLightView()

    }

    /**
     * 展示评论浮层
     */
    fun showCommentPopFragment(commentedBean: DynamicCommentBean) {
        // A new sheet gets the comment in its arguments; an existing one has the "comment" entry
        // replaced, and its arguments are null-asserted.
        if (commentPopFragment == null) {
            val data = Bundle()
            data.putParcelable("comment", commentedBean)
            commentPopFragment = CommentPopFragment.newInstance(data)

        } else {
            commentPopFragment!!.arguments!!.putParcelable("comment", commentedBean)
        }
        commentPopFragment!!.setOnCommentCountUpdateListener(object : CommentFragment.OnCommentCountUpdateListener{
            override fun onLikeClicked(data: DynamicDetailBean?) {
            }

            override fun onShareClicked(shareInfoBean: DynamicDetailBean?) {
            }

            override fun onCommentCountUpdate(currentCount: Int) {
            }

        })
        commentPopFragment!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Only exact offsets of 0 and 1 count as collapsed and expanded; offsets between
                // them trigger neither call.
                if (slideOffset == 0f) {
                    commentPopFragment?.onSheetCollapsed()
                } else if (slideOffset == 1f) {
                    commentPopFragment?.onSheetExpanded()
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {

                if (commentPopFragment != null) {
                    // When the sheet is hidden the fragment is removed with
                    // commitAllowingStateLoss, so this also works after state is saved; the field
                    // keeps the instance, which the next call adds again.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        val manager = fragmentManager
                        if (manager != null) {
                            val transaction = manager.beginTransaction()
                            transaction.remove(commentPopFragment!!)
                            transaction.commitAllowingStateLoss()
                        }
                    }
                }
            }

        })
        val manager = fragmentManager ?: return
        val transaction = manager.beginTransaction()
        // An added sheet is shown and reset to the new comment before refreshing; a fresh one is
        // added to comment_content_pop.
        if (commentPopFragment!!.isAdded) {
            transaction.show(commentPopFragment!!)
            transaction.commit()
            commentPopFragment!!.resetComment(commentedBean)
            commentPopFragment!!.refreshComments()
        } else {
            transaction.add(R.id.comment_content_pop, commentPopFragment!!)
            transaction.commit()
        }
    }


    // No-op: collect clicks are never disabled on this screen.
    override fun setCollectClickEnable(enable: Boolean) {

    }

    // Only the local comment count changes; no view is rebound here.
    override fun deleteDynamicCommentSuccess() {
        infoBean.comments_count--
    }

    override fun setLikeClickEnable(enable: Boolean) {
    }

    // Mirrors deleteDynamicCommentSuccess: the local comment count rises by one per successful
    // send.
    override fun sendDynamicCommentSuccess() {
        infoBean.comments_count++
    }

    override fun getCurrenInfo(): InfoBean = infoBean

    // Shows the deleted placeholder over the content and ends loading.
    override fun infoHasBeDeleted() {
        fl_deleted.visibility = View.VISIBLE
        closeLoadingView()
    }

    /**
     * 底部菜单栏
     */
    private fun initBottomTool() {
        // Five slots in both arrays: like, share, share, more and reward; only the like icon
        // differs between the normal and checked state.
        dd_bottom_tool.setImageNormalResourceIds(intArrayOf(R.mipmap.ic_detail_like, R.mipmap.ic_detail_share, R.mipmap.ic_detail_share,
                R.mipmap.ic_detail_more, R.drawable.shape_circle_reward_bg))
        dd_bottom_tool.setImageCheckedResourceIds(intArrayOf(R.mipmap.ico_momentslist_zan_on, R.mipmap.ic_detail_share, R.mipmap.ic_detail_share,
                R.mipmap.ic_detail_more, R.drawable.shape_circle_followed_bg))
        // Slot 1 is hidden and the collect item is shown.
        dd_bottom_tool.setItemPositionVisiable(1, View.GONE)
        dd_bottom_tool.showDetailCollect(View.VISIBLE)
    }

    // Picks the filled or empty like icon from the current bean; refreshLikeIcon makes the same
    // choice.
    override fun updateLikeDisplay() {
        dd_bottom_tool.getmIvDynamicDetailLike().setImageResource(if (infoBean.isLiked())
            R.mipmap.ico_momentslist_zan_on else R.mipmap.ic_detail_like)
    }

    // The collect icon follows isFavorited on the current bean.
    override fun updateCollectDisplay() {
        dd_bottom_tool.getmIvDynamicDetailCollect()
                .setImageResource(if (infoBean.isFavorited) R.mipmap.home_ico_good_high else R.mipmap.home_ico_good_normal)
    }

    private fun refreshLikeIcon() {
        dd_bottom_tool.getmIvDynamicDetailLike().setImageResource(if (infoBean.isLiked)
            R.mipmap.ico_momentslist_zan_on else R.mipmap.ic_detail_like)
    }

    /**
     * 初始化文档编辑器
     *
     */
    private fun initRichTextEditor() {

        // This fragment's onAfterInitialLoad closes the loading view once the editor's first load
        // finishes.
        webview_info.setAfterInitialLoadListener(this)
        // Only runs when the X5 kernel extension is present; it passes supportLiteWnd set to false
        // under setVideoParams.
        if (webview_info.x5WebViewExtension != null) {
            val data = Bundle()
            data.putBoolean("supportLiteWnd", false)
            webview_info.x5WebViewExtension.invokeMiscMethod("setVideoParams", data)
        }

        webview_info.setOnDataCompletedCallBackLisenter(object : TSRichTextEditor.OnDataCompletedCallBackLisenter {

            override fun onWebViewDocReadyCallBack(bean: EditorSizeBean) {
                super.onWebViewDocReadyCallBack(bean)

            }

            override fun onWebViewsetDocSizeCallBack(editorSizeBean: EditorSizeBean) {
                super.onWebViewsetDocSizeCallBack(editorSizeBean)
                // Posted to the view's queue, then the reported height in dp is set in pixels; for
                // example 300 dp at density 3 becomes 900 px.
                webview_info.post {
                    webview_info.layoutParams.height = ConvertUtils.dp2px(context, editorSizeBean.height)
                    webview_info.requestLayout()
                }

            }

            override fun onDataCompletedCallBack(s: String?) {
                super.onDataCompletedCallBack(s)

            }
        })

        // 左边按钮
        RxView.clicks(ll_info_toolbar).throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            // Clicks closer than one second apart after the first are dropped.
            setLeftClick()
        }
        iv_info_detail_share.setImageDrawable(UIUtils.getCompoundDrawables(context, R.mipmap.detail_ico_share_normal, getColor(R.color.black)))
        // 分享
        RxView.clicks(iv_info_detail_share)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .subscribe { mPresenter.share(infoBean) }
        // The tag switch has only an else branch, so the slot index alone decides the action;
        // index 4 has no branch here.
        dd_bottom_tool.setItemOnClick { _, _, position ->
            when (dd_bottom_tool.getTag(R.id.view_data)) {
                else -> {
                    when (position) {
                        0 -> mPresenter.handleLike(infoBean)
                        // A tool-bar comment targets the item itself with no reply, under the
                        // "infos" type.
                        1 -> showCommentInput(infoBean.id, "infos", null, positionTypeList)
                        2 -> mPresenter.share(infoBean)
                        3 -> showReportPopup()
                        5 -> mPresenter.handleCollect(infoBean)
                    }
                }
            }
        }



        // The cast is nullable, but the next line asserts non-null.
        behavior = (al_appbar.layoutParams as CoordinatorLayout.LayoutParams).behavior as TSNormalBehavior?

        behavior!!.setOnOffsetChangedListener(object : TSNormalBehavior.OnOffsetChangedListener {
            override fun alphaChange(point: Float, titleColor: Int, bgColor: Int, titleIconColor: Int) {
                // The null check guards callbacks that arrive after the view is gone.
                if (tv_info_title != null) {
                    tv_info_title.getLocationOnScreen(titleLocation)

                    // The toolbar title is measured once, then moved to y -999 so it stays off
                    // view until the first scroll update.
                    if (toolbarLeftLocation[1] == 0) {
                        tv_info_toolbarleft.getLocationOnScreen(toolbarLeftLocation)
                        tv_info_toolbarleft.y = -999F
                    }

                    // Repeated offsets with the same value skip the scale and move work.
                    if (titleAlpha == (1 - point)) {
                        return
                    }

                    titleAlpha = 1 - point


                    // At point = 0 both scales stay 1.0. At point = 0.5 they are 1 - 3/16 = 0.8125.
                    tv_info_title.scaleX = 1 - (point * 6) / 16
                    tv_info_title.scaleY = 1 - (point * 6) / 16
                    // Once the big title has scrolled up to or above the toolbar title, that title
                    // sits at y 0; otherwise it trails by the gap, e.g. title at 400 and toolbar
                    // at 100 give y 300.
                    if (titleLocation[1] <= toolbarLeftLocation[1]) {
                        tv_info_toolbarleft.y = 0F
                    } else {
                        tv_info_toolbarleft.y = 1F * (titleLocation[1] - toolbarLeftLocation[1])
                    }

                }
            }

        })

        // Returning false in both branches; own items get the tip, others open the reward popup.
        rewardView.setOnRewardsClickListener {
            if (infoBean.author_id == AppApplication.getMyUserId()) {
                showAuditTipPopupWindow(getString(R.string.can_not_reward_self))
                return@setOnRewardsClickListener false
            }
            showRewardPopup()
            false
        }
    }

    override fun showToolbar(): Boolean = false

    /**
     * 显示评论输入框
     */
    fun showCommentInput(sourceId: Long?, sourceType: String?, replayData: DynamicCommentBean?, positionType: Int) {
        this.sourceId = sourceId
        this.sourceType = sourceType
        this.replyData = replayData
        this.positionType = positionType
        showCommentView(true)
        var hintStr = getString(R.string.default_input_hint)
        val toUserId = replayData?.user_id
        val uid = AppApplication.getMyUserInfo().user_id
        val reply_user: UserInfoBean? = replayData?.commentUser
        // The hint becomes "reply to name" only when a reply user exists and the reply target is
        // not the current user; with null reply data the default hint stays.
        if ((toUserId == null || toUserId != uid) && reply_user != null) {
            hintStr = getString(R.string.reply, reply_user.name)
        }
        mIlvComment.setEtContentHint(hintStr)
    }

    // These flags tell the base fragment which of its shared views (centre loading, comment input,
    // shadow, reward success, status bar) to provide.
    override fun setUseCenterLoading(): Boolean {
        return true
    }

    override fun setUseInputCommentView(): Boolean {
        return true
    }

    override fun setUseShadowView(): Boolean {
        return true
    }

    override fun setUseRewardSuccessView(): Boolean {
        return true
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun setUseStatusView(): Boolean {
        return false
    }


    fun onLoadEmpty() {
    }

    private fun initPlaceholder() {
    }

    // Each branch hides the input and shadow first; a null sourceId still hides them but sends
    // nothing. List and reply both go to the bottom list.
    override fun onSendClick(v: View?, text: String?) {
        when (positionType) {
            positionTypeReply -> {
                mIlvComment.setVisibility(View.GONE)
                mVShadow.setVisibility(View.GONE)
                if (sourceId != null) {
                    dynamicCommentFragment.sendCommentTo(v, text, sourceId!!, sourceType, replyData)
                }
            }
            positionTypeList -> {
                mIlvComment.setVisibility(View.GONE)
                mVShadow.setVisibility(View.GONE)
                if (sourceId != null) {
                    dynamicCommentFragment.sendCommentTo(v, text, sourceId!!, sourceType, replyData)
                }
            }

            positionTypeLight -> {
                mIlvComment.setVisibility(View.GONE)
                mVShadow.setVisibility(View.GONE)
                if (sourceId != null) {
                    lightCommentFragment?.sendCommentTo(v, text, sourceId!!, sourceType, replyData)
                }
            }

            positionTypePop -> {
                mIlvComment.setVisibility(View.GONE)
                mVShadow.setVisibility(View.GONE)
                if (sourceId != null) {
                    commentPopFragment?.sendComment(v, text, sourceId!!, sourceType, replyData)
                }
            }
        }
    }

    // Null or empty data leaves the highlight views as they were; the "more" link shows only when
    // the total exceeds InfoDetailPresenter.HIGHLIGHT_COUNT.
    override fun updateHiglightData(data: CommentContainerBean?) {
        //高亮
        if (data != null && data.data.isNotEmpty()) {
            light_line.visibility = View.VISIBLE
            tv_high_light_header.visibility = View.VISIBLE
            rv_high_light.visibility = View.VISIBLE
            tv_more_high_light.visibility = if (data.meta.total > InfoDetailPresenter.HIGHLIGHT_COUNT) View.VISIBLE else View.GONE
            highLightComments.clear()
            highLightComments.addAll(data.data)
            commentAdapter?.notifyDataSetChanged()
        }

    }

    // A tap on the shadow also closes the comment input.
    override fun onShadowViewClick() {
        super.onShadowViewClick()
        showCommentView(false)
    }

    // A null list is ignored and the previous entries stay.
    override fun setRewardListBeans(rewardsListBeens: List<RewardsListBean>?) {
        if (rewardsListBeens == null) {
            return
        }
        rewardList.clear()
        rewardList.addAll(rewardsListBeens)
    }

    // The amount string is rewritten in place with the presenter's ratio, so infoBean.reward then
    // holds the converted value.
    override fun updateReward() {
        if (infoBean.reward != null) {
            if (!TextUtils.isEmpty(infoBean.reward!!.amount)) {
                infoBean.reward!!.amount = PayConfig.realCurrency2GameCurrencyStr(infoBean.reward!!.amount.toDouble(), mPresenter
                        .ratio)
            }
        }
        // The null-asserted id throws if the bean has none.
        rewardView.initData(infoBean.id!!, rewardList, infoBean.reward, RewardType.INFO, mPresenter.goldName)
    }

    // A prompt that times out also closes the loading view.
    override fun snackViewDismissWhenTimeOut(prompt: Prompt?) {
        super.snackViewDismissWhenTimeOut(prompt)
        closeLoadingView()
    }

    // The web view and its timers are paused before the base pause and resumed before the base
    // resume.
    override fun onPause() {
        webview_info.onPause()
        webview_info.pauseTimers()
        super.onPause()
    }

    override fun onResume() {
        webview_info.onResume()
        webview_info.resumeTimers()
        super.onResume()
    }

    // The web view is torn down and all three popups are closed before the view is destroyed.
    override fun onDestroyView() {
        webview_info.destryWeb()
        if (commentOrderPopup?.isShow == true) {
            commentOrderPopup?.dismiss()
        }
        dismissPop(actionPopupWindow)
        dismissPop(rewardPopWindow)
        super.onDestroyView()
    }

    // Only a successful result with the info reward request code triggers a reward refresh for
    // this item.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 打赏结果
        if (resultCode == Activity.RESULT_OK && requestCode == RewardType.INFO.requestCode) {
            mPresenter.updateRewardData(infoBean.id!!)
        }
    }

    // A visible sheet is dismissed and a visible highlight fragment is hidden. The result is true
    // when the base handled it or the highlight fragment was visible; a visible sheet alone does
    // not make it true.
    override fun onBackPressed(): Boolean {
        val popVisible = commentPopFragment != null &&
                commentPopFragment!!.isAdded && commentPopFragment!!.isVisible
        if (popVisible) {
            commentPopFragment?.dismissSheet()
        }

        val lightVisible = lightCommentFragment != null &&
                lightCommentFragment!!.isAdded && lightCommentFragment!!.isVisible
        if (lightVisible) {
            lightCommentFragment?.notifyCommentHide()
        }
        return super.onBackPressed() || lightVisible
    }

    // Load errors go straight to the base handling.
    override fun onLoadError(e: WebResourceError?) {

        super.onLoadError(e)
    }

    // Closes the loading view whatever isReady says.
    override fun onAfterInitialLoad(isReady: Boolean) {
        closeLoadingView()

    }


}
