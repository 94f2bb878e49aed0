/*
 * Shows one header comment above a reply list inherited from CommentFragment, lets the user pick
 * one of three sort orders, and opens a nested CommentPopFragment when a reply is tapped. The
 * header is bound at position -1, and the click callbacks use that position to tell it apart from
 * list rows. The nested pop is created once, kept in popFragment and reused: it is added into
 * comment_content_pop_inner, shown and rebound on later taps, and removed when its sheet hides.
 * orderType is the shared state between the order popup, resetComment and getOrderType, and each
 * change is followed by onRefresh. Comment input is handed to the container fragment of the
 * hosting TSActivity.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding.view.RxView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.evratix.baseproject.base.TSActivity
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailFragment
import com.evratix.thinksnsplus.modules.dynamic.detail.adapter.DynamicDetailCommentItem
import com.evratix.thinksnsplus.modules.infomation.detail.InfoDetailFragment
import java.util.concurrent.TimeUnit

class CommentPopFragment : CommentFragment(), CommentFragment.OnCommentCountUpdateListener {

    /**
     * Nested pop for a tapped reply. It is built on the first tap, reused on later taps, and set
     * to null in onDestroyView.
     */
    private var popFragment: CommentPopFragment? = null
    private var popupView: BasePopupView? = null
    /**
     * Sort index from the order popup, in the order of the names array: 0 earliest, 1 low light, 2
     * latest.
     */
    private var orderType: Int = 0


    /**
     * On reuse only the "comment" entry in the existing arguments is replaced. When the pop is
     * already added, the new bean reaches it through resetComment instead.
     */
    private fun showCommentPop(commentedBean: DynamicCommentBean) {
        if (popFragment == null) {
            val bundle = Bundle()
            bundle.putParcelable("comment", commentedBean)
            popFragment = CommentPopFragment.newInstance(bundle)
        } else {
            popFragment?.arguments?.putParcelable("comment", commentedBean)
        }
        popFragment?.setOnCommentCountUpdateListener(this)
        // Set again on every call. The anonymous callback holds a reference to this fragment,
        // which is why onDestroyView clears it.
        popFragment?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (popFragment == null) {
                    return
                }
                // Removing the pop when hidden means the next tap finds isAdded false and adds it
                // again. commitAllowingStateLoss keeps the removal from throwing when it runs
                // after state has been saved.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    val fragmentManager = fragmentManager ?: return
                    val ft = fragmentManager.beginTransaction()
                    ft.remove(popFragment!!)
                    ft.commitAllowingStateLoss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Only the exact end offsets react: 0 counts as collapsed and 1 as expanded, and
                // any value in between is ignored.
                if (slideOffset == 0f) {
                    popFragment?.onSheetCollapsed()
                } else if (slideOffset == 1f) {
                    popFragment?.onSheetExpanded()
                }
            }
        })
        val fragmentManager = fragmentManager ?: return
        val ft = fragmentManager.beginTransaction()
        // A first show adds the pop, whose arguments carry the bean. A repeat show reveals it,
        // rebinds and refreshes it with the new bean, then expands the sheet.
        if (!popFragment!!.isAdded) {
            ft.add(R.id.comment_content_pop_inner, popFragment!!)
            ft.commit()
        } else {
            ft.show(popFragment!!)
            ft.commit()
            popFragment?.resetComment(commentedBean)
            popFragment?.expandSheet()
        }
    }


    private fun bindCommentItem() {
        // Position -1 marks the header, so clicks on it come back with a position that
        // isTopPosition matches. This fragment is passed as all three listeners.
        DynamicDetailCommentItem.bindCommentView(mCommentBean, -1, 0, this.view?.findViewById(R.id.tv_name), this.view?.findViewById(R.id.tv_time), this.view?.findViewById(R.id.tv_sub), mRootView.findViewById(R.id.tv_hint_text),
                this.view?.findViewById(R.id.fl_tip), this.view?.findViewById(R.id.iv_headpic), this.view?.findViewById(R.id.v_line), this.view?.findViewById(R.id.icon_certify_text),
                this.view?.findViewById(R.id.iv_comment_member), this.view?.findViewById(R.id.tv_top_flag), this.view?.findViewById(R.id.iv_light), this.view?.findViewById(R.id.tv_light),
                this.view?.findViewById(R.id.tv_item_comment), this.view?.findViewById(R.id.tv_content),
                this.view?.findViewById(R.id.tv_content_fold), this.view?.findViewById(R.id.ll_low_light), this.view?.findViewById(R.id.ll_light), this.view?.findViewById(R.id.ll_comment),
                this.view?.findViewById(R.id.iv_top_more), this.view?.findViewById(R.id.iv_more), this.view?.findViewById(R.id.tv_more), this, this, this, true)
        // Runs after binding, so the header never shows its divider whatever the bind set.
        view!!.findViewById<View>(R.id.v_line).visibility = View.GONE
    }

    private fun showOrderPopup() {
        // The array index is the position handed to onOrderSelected, so reordering these names
        // changes which orderType each entry sets.
        val names = arrayOf(getString(R.string.reply_earliest), getString(R.string.order_low_light), getString(R.string.reply_latest))
        popupView = XPopup.Builder(context)
                .hasShadowBg(false)
                .hasBlurBg(false)
                .offsetX(50).offsetY(resources.getDimensionPixelOffset(R.dimen.spacing_normal)).atView(view?.findViewById(R.id.tv_comment_order))
                .asAttachList(names, intArrayOf()) { position, text -> onOrderSelected(position, text) }
                .show()
    }

    private fun onOrderSelected(position: Int, text: String) {
        popupView?.dismiss()
        view!!.findViewById<TextView>(R.id.tv_comment_order).text = text
        // For example, choosing "low light" gives position 1, so orderType becomes 1 with the
        // low-light icon. Positions 0 and 2 both use the up-arrow icon.
        when (position) {
            0 -> {
                orderType = 0
                view!!.findViewById<TextView>(R.id.tv_comment_order).setCompoundDrawables(UIUtils.getCompoundDrawables(context, R.mipmap.ico_order_up), null, null, null)
            }
            1 -> {
                orderType = 1
                view!!.findViewById<TextView>(R.id.tv_comment_order).setCompoundDrawables(UIUtils.getCompoundDrawables(context, R.mipmap.ico_low_light_on), null, null, null)
            }
            2 -> {
                orderType = 2
                view!!.findViewById<TextView>(R.id.tv_comment_order).setCompoundDrawables(UIUtils.getCompoundDrawables(context, R.mipmap.ico_order_up), null, null, null)
            }
        }
        // The reload reads the new value through getOrderType.
        this.onRefresh(mRefreshlayout)
    }

    private fun onOrderClick(view: View) {
        showOrderPopup()
    }

    private fun onCommentInputClick(aVoid: Void?) {
        // Points the reply target back at this source, so input opened here replies to the source
        // and not to an earlier target.
        mSourceId = sourceId.toLong()
        mSourceType = getSourceType()
        mReplyComment = getReplyComment()
        // Throws if the activity is not a TSActivity. If the container is neither detail fragment,
        // the tap does nothing.
        val fragment = (mActivity as TSActivity<*, *>).getContanierFragment()
        if (fragment is DynamicDetailFragment) {
            fragment.showCommentInput(mSourceId, mSourceType, mReplyComment)
        } else if (fragment is InfoDetailFragment) {
            fragment.showCommentInput(mSourceId, mSourceType, mReplyComment, InfoDetailFragment.positionTypePop)
        }
    }

    override fun onCommentCountUpdate(commentCount: Int) {

    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_dynamic_list_comment_pop
    }

    override fun onLikeClicked(dynamicDetailBean: DynamicDetailBean?) {

    }

    override fun onShareClicked(dynamicDetailBean: DynamicDetailBean?) {

    }

    override fun setUseSatusbar(): Boolean = true

    /**
     * Disabled in this pop, even though the input bar still opens the container's input through
     * mTvComment.
     */
    override fun isCommentEnabled(): Boolean = false

    override fun getOrderType() = orderType

    override fun initData() {
        super.initData()
        // Restyles the header container, with a margin on both sides of the avatar and top
        // padding, before the first bind.
        view!!.findViewById<RelativeLayout>(R.id.ll_main_comment_container).setBackgroundResource(R.drawable.bg_light_theme_raduis)
        val params = view!!.findViewById<UserAvatarView>(R.id.iv_headpic).layoutParams as RelativeLayout.LayoutParams
        val margin = resources.getDimensionPixelOffset(R.dimen.spacing_normal)
        params.setMargins(margin, 0, margin, 0)
        view!!.findViewById<RelativeLayout>(R.id.ll_main_comment_container).setPadding(0, margin, 0, 0)
        bindCommentItem()
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        mVShadow.setBackgroundColor(ContextCompat.getColor(context!!, R.color.masked_color_status_bar_duplicate))
        view!!.findViewById<TextView>(R.id.tv_comment_order).setOnClickListener { view -> onOrderClick(view) }
        // throttleFirst drops further taps for one second after an accepted one, so one burst
        // opens the input once.
        RxView.clicks(mTvComment).throttleFirst(1, TimeUnit.SECONDS).subscribe { aVoid -> onCommentInputClick(aVoid) }
    }

    override fun lightClickSuccess(position: Int, dynamicCommentBean: DynamicCommentBean?) {
        // A change on the header is redrawn by rebinding the header views. Any other position goes
        // to the list handling in the parent.
        if (isTopPosition(position)) {
            bindCommentItem()
        } else {
            super.lightClickSuccess(position, dynamicCommentBean)
        }
    }

    override fun lowLightClickSuccess(position: Int, dynamicCommentBean: DynamicCommentBean?) {
        if (isTopPosition(position)) {
            bindCommentItem()
        } else {
            super.lowLightClickSuccess(position, dynamicCommentBean)
        }
    }

    /**
     * Sets the reply target before sending, so onSendClick posts to the given source and reply
     * rather than the last stored one.
     */
    fun sendComment(v: View?, text: String?, sourceId: Long, type: String?, data: DynamicCommentBean?) {
        mSourceId = sourceId
        mSourceType = type
        mReplyComment = data
        onSendClick(v, text)
    }

    /**
     * Used when the nested pop is reused for another comment. It swaps the header bean, resets the
     * order to earliest with its icon, rebinds, then reloads.
     */
    fun resetComment(commentBean: DynamicCommentBean) {
        mCommentBean = commentBean
        orderType = 0
        view!!.findViewById<TextView>(R.id.tv_comment_order).setCompoundDrawables(UIUtils.getCompoundDrawables(context, R.mipmap.ico_order_up), null, null, null)
        bindCommentItem()
        this.onRefresh(mRefreshlayout)
    }

    override fun onLightClick(position: Int, dynamicCommentBean: DynamicCommentBean?) {
        super.onLightClick(position, dynamicCommentBean)
    }

    /**
     * A tap on the header text replies to it. A tap on a reply opens the nested pop only when the
     * bean and its comment id are non-null; otherwise nothing happens.
     */
    override fun onCommentTextClick(position: Int, dynamicCommentBean: DynamicCommentBean?) {
        if (isTopPosition(position)) {
            replyComment(dynamicCommentBean)
        } else {
            if (dynamicCommentBean != null && dynamicCommentBean.getComment_id() != null) {
                showCommentPop(dynamicCommentBean)
            }
        }
    }

    override fun onMoreClick(position: Int, dynamicCommentBean: DynamicCommentBean?) {
        super.onMoreClick(position, dynamicCommentBean)
    }

    /**
     * Consumes back only while the nested pop is added and visible, by closing its sheet.
     * Otherwise it returns false so the back press goes on elsewhere.
     */
    override fun onBackPressed(): Boolean {
        val shouldHandle = popFragment != null && popFragment!!.isAdded && popFragment!!.isVisible
        if (shouldHandle) {
            popFragment!!.closeSheet()
        }
        return shouldHandle
    }

    /**
     * Dismisses any open order popup and detaches the sheet callback before dropping the nested
     * pop.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        popupView?.dismiss()
        if (popFragment != null) {
            popFragment!!.setBottomSheetCallback(null)
            popFragment = null
        }
    }

    // Position -1 stands for the header comment shown above the reply list
    private fun isTopPosition(position: Int): Boolean {
        return position == -1
    }

    companion object {
        /**
         * Stores args as the arguments, where a nested pop carries its "comment" bean.
         */
        fun newInstance(args: Bundle?): CommentPopFragment {
            val fragment = CommentPopFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    fun onPopHidden() {
    }
}
