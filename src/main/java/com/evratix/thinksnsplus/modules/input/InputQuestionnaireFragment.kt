/*
 * Shows a circle's entry questionnaire as a list and reports the result of submitting it. onCreate
 * reads the circle from the arguments, the base list fragment fills mListDatas with questions, and
 * InputQuestionnaireAdapter renders them with answer toggles. The submit button calls the
 * presenter, which answers through subSuccess, and showTipPop then picks a popup by result type.
 * The failure and review popups finish the activity from their close button, while the joined
 * popup finishes it after three seconds through a timer that onDestroyView cancels.
 */
package com.evratix.thinksnsplus.modules.input

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.beans.questionnaire.QuestionnaireItemBean
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import com.evratix.thinksnsplus.modules.input.InputQuestionnaireActivity.Companion.BUNDLE_QUESTIONNAIREID
import com.evratix.thinksnsplus.widget.popwindow.QuestionnaireTipPopWindwow
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 *
 * @Describe 圈子问卷页
 */
class InputQuestionnaireFragment : TSListFragment<InputQuestionnaireContract.Presenter, QuestionnaireItemBean>(), InputQuestionnaireContract.View {
    /**
     * Set from the circle's questionnaire_id in onCreate and widened back to Long for the
     * presenter; stays 0 when no arguments were given.
     */
    private var questionnaireId: Int = 0
    /**
     * Only assigned when arguments are present, so getCircleInfo throws if the fragment was not
     * created with the activity's extras.
     */
    private lateinit var mCircleBean: CircleListBean
    /**
     * Holds the popup last built by showTipPop so the button handlers and onDestroyView can reach
     * it.
     */
    private var popWindow: QuestionnaireTipPopWindwow? = null
    /**
     * Pending three-second finish for the joined case, kept so onDestroyView can cancel it.
     */
    private var timerSubscription: Subscription? = null

    /**
     * Built over the base class's mListDatas, so the questions the base list loads appear in it.
     */
    override fun getAdapter(): RecyclerView.Adapter<*> {
        return InputQuestionnaireAdapter(context!!, mListDatas)
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_input_questionnaire
    }

    override fun getItemDecorationSpacing(): Float {
        return 10f
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean = true

    override fun isLoadingMoreEnable(): Boolean {
        return false
    }


    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return true
    }

    override fun getCircleInfo(): CircleListBean {
        return mCircleBean
    }

    override fun getQuestionnaireId(): Long {
        return questionnaireId.toLong()
    }

    /**
     * Hides the soft keyboard first, then builds a popup for the result type and shows it; types
     * without a branch build nothing.
     */
    fun showTipPop(data: QuestionnaireTipPopWindwow.CIRCLE_TYPE) {
        DeviceUtils.hideSoftKeyboard(mActivity, mRootView.findFocus())
        when (data) {
            // This popup has no tip, no button text and no click handler, so closing it relies on
            // the timer started below.
            QuestionnaireTipPopWindwow.CIRCLE_TYPE.JOINED -> {
                popWindow = QuestionnaireTipPopWindwow.builder()
                        .isWrap(true)
                        .isFocus(false)
                        .isOutsideTouch(false)
                        .icon(R.mipmap.ic_status_success)
                        .title(getString(R.string.joined_circle))
                        .tip("")
                        .buttonStr("")
                        .backgroundAlpha(0.8f)
                        .with(mActivity)
                        .build()
                // The timer is posted to the main thread while this method is still running there,
                // so show below always runs before the three-second finish.
                scheduleActivityFinish()
            }
            // The failure, review and insufficient-balance popups share one layout: a close button
            // in the theme color whose handler dismisses the popup and finishes the activity.
            QuestionnaireTipPopWindwow.CIRCLE_TYPE.QUESTIONNAIRE_FAIL -> {
                popWindow = QuestionnaireTipPopWindwow.builder()
                        .isWrap(true)
                        .isFocus(false)
                        .isOutsideTouch(false)
                        .icon(R.mipmap.ic_status_fail)
                        .title("加入失败")
                        .tip("很遗憾，回答错误申请加入板块失败")
                        .buttonStr("关闭")
                        .buttonBackgroundResId(R.drawable.shape_dynamic_topday_bg_radus_theme)
                        .buttonColor(ContextCompat.getColor(context!!, R.color.themeColor))
                        .buttonClick { onJoinedConfirmClick() }
                        .backgroundAlpha(0.8f)
                        .with(activity)
                        .build()
            }
            QuestionnaireTipPopWindwow.CIRCLE_TYPE.QUESTIONAIRE_SUCCESS_REVIEW -> {
                popWindow = QuestionnaireTipPopWindwow.builder()
                        .isWrap(true)
                        .isFocus(false)
                        .isOutsideTouch(false)
                        .icon(R.mipmap.ic_status_ing)
                        .title("审核中")
                        .tip("回答正确！等待版主审核")
                        .buttonStr("关闭")
                        .buttonBackgroundResId(R.drawable.shape_dynamic_topday_bg_radus_theme)
                        .buttonColor(ContextCompat.getColor(context!!, R.color.themeColor))
                        .buttonClick { onReviewConfirmClick() }
                        .backgroundAlpha(0.8f)
                        .with(activity)
                        .build()
            }
            QuestionnaireTipPopWindwow.CIRCLE_TYPE.COUNPON_NOT_ENOUPH -> {
                popWindow = QuestionnaireTipPopWindwow.builder()
                        .isWrap(true)
                        .isFocus(false)
                        .isOutsideTouch(false)
                        .icon(R.mipmap.ic_status_fail)
                        .title("加入失败")
                        .tip("点券不足")
                        .buttonStr("关闭")
                        .buttonBackgroundResId(R.drawable.shape_dynamic_topday_bg_radus_theme)
                        .buttonColor(ContextCompat.getColor(context!!, R.color.themeColor))
                        .buttonClick { onCouponConfirmClick() }
                        .backgroundAlpha(0.8f)
                        .with(activity)
                        .build()
            }
            // The tip joins the gold name configured in SystemRepository with the word for "not
            // enough".
            QuestionnaireTipPopWindwow.CIRCLE_TYPE.GOLD_NOT_ENOUPH -> {
                popWindow = QuestionnaireTipPopWindwow.builder()
                        .isWrap(true)
                        .isFocus(false)
                        .isOutsideTouch(false)
                        .icon(R.mipmap.ic_status_fail)
                        .title("加入失败")
                        .tip(SystemRepository.getGoldName(context) + "不足")
                        .buttonStr("关闭")
                        .buttonBackgroundResId(R.drawable.shape_dynamic_topday_bg_radus_theme)
                        .buttonColor(ContextCompat.getColor(context!!, R.color.themeColor))
                        .buttonClick { onGoldConfirmClick() }
                        .backgroundAlpha(0.8f)
                        .with(activity)
                        .build()
            }
            else->{

            }
        }
        popWindow?.show()
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Submitting only calls the presenter; the outcome returns through subSuccess.
        view?.findViewById<TextView>(R.id.tv_submit)!!.setOnClickListener { onSubmitClicked() }
    }

    private fun onSubmitClicked() {
        mPresenter.submit()
    }

    private fun onJoinedConfirmClick() {
        popWindow!!.dismiss()
        mActivity.finish()
    }

    /**
     * Dismisses the popup before finishing the activity; popWindow is set by then because this
     * runs only from that popup's button.
     */
    private fun onReviewConfirmClick() {
        popWindow!!.dismiss()
        mActivity.finish()
    }

    private fun onCouponConfirmClick() {
        popWindow!!.dismiss()
        mActivity.finish()
    }

    private fun onGoldConfirmClick() {
        popWindow!!.dismiss()
        mActivity.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The bundle key holds the whole circle bean; the questionnaire id is taken from its
            // questionnaire_id and narrowed to Int.
            mCircleBean = arguments!!.getParcelable(BUNDLE_QUESTIONNAIREID)
            questionnaireId = mCircleBean.questionnaire_id.toInt()
        }
    }

    private fun scheduleActivityFinish() {
        // Observable.timer emits once after three seconds on the main thread, and the subscriber
        // finishes the host activity.
        timerSubscription = Observable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe({ mActivity.finish() })
    }

    override fun onDestroyView() {
        // Cancels a pending timer so finish is not called after this view is gone, then passes the
        // popup to dismissPop before the base teardown.
        if (timerSubscription != null && !timerSubscription!!.isUnsubscribed) {
            timerSubscription?.unsubscribe()
        }
        dismissPop(popWindow)
        super.onDestroyView()
    }

    companion object {
        /**
         * Attaches the activity's extras unchanged as arguments, which onCreate later reads.
         */
        fun newInstance(args: Bundle?): InputQuestionnaireFragment {
            val fragment = InputQuestionnaireFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun setCenterTitle(): String = getString(R.string.input_questionnaire)

    /**
     * Presenter callback after submit; all result handling happens in showTipPop.
     */
    override fun subSuccess(data: QuestionnaireTipPopWindwow.CIRCLE_TYPE) {
        showTipPop(data)
    }

}
