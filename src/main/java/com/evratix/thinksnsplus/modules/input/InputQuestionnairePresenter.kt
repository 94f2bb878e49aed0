/*
 * Loads a questionnaire for a circle and shows its questions as a list. On submit it gathers the
 * chosen option ids for each question and sends them, and a passing result leads to a follow
 * request for the circle. The fetched questionnaire is kept in a field because submit reads its
 * id, so requestNetData must succeed before submit does anything. Results reach the view through
 * subSuccess with a tip type. Circle changes are posted on the event bus under
 * event_update_circle_info.
 */
package com.evratix.thinksnsplus.modules.input

import com.google.gson.Gson
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.beans.questionnaire.QuestionnaireBean
import com.evratix.thinksnsplus.data.beans.questionnaire.QuestionnaireItemBean
import com.evratix.thinksnsplus.data.beans.questionnaire.SubAnswerBaen
import com.evratix.thinksnsplus.data.beans.questionnaire.SubQuestionnaireRequestBean
import com.evratix.thinksnsplus.data.beans.questionnaire.SubQuestionnaireResultBean
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository
import com.evratix.thinksnsplus.widget.popwindow.QuestionnaireTipPopWindwow
import org.simple.eventbus.EventBus
import javax.inject.Inject

class InputQuestionnairePresenter @Inject constructor(rootView: InputQuestionnaireContract.View) : AppBasePresenter<InputQuestionnaireContract.View>(rootView), InputQuestionnaireContract.Presenter{
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // There is no local cache, so the view gets null here and only the network load supplies
        // data.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    @Inject
    lateinit var mCircleRepository:BaseCircleRepository
    private var questionnaire: QuestionnaireBean? = null;
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        addSubscrebe(mCircleRepository.getQuestionnaire(mRootView.getQuestionnaireId()).subscribe(object : BaseSubscribeForV2<QuestionnaireBean>() {
            override fun onSuccess(data: QuestionnaireBean?) {
                // Every option's is_answer is reset to 0, so the list starts with nothing selected
                // whatever the server sent.
                data?.questions?.forEach { questionnaireItemBean ->
                    questionnaireItemBean.options.forEach { it.is_answer = 0 }
                }
                // While this stays null, submit does nothing.
                questionnaire = data
                mRootView.onNetResponseSuccess(questionnaire?.questions, isLoadMore)
            }

            override fun onException(throwable: Throwable?) {
                mRootView.onResponseError(throwable, isLoadMore)
            }

            override fun onFailure(message: String?, code: Int) {
                // The server message and code are dropped, and the view gets a null throwable.
                mRootView.onResponseError(null, isLoadMore)
            }
        }))
    }

    override fun insertOrUpdateData(data: MutableList<QuestionnaireItemBean>, isLoadMore: Boolean): Boolean {
        // Returns false and stores nothing.
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    }
    override fun submit() {

        questionnaire?.let {
            // The questionnaire id must be non-null and is narrowed to Int. Answers are read from
            // the view's current list rather than the stored questionnaire, so selections made on
            // screen are what get sent.
            var request = SubQuestionnaireRequestBean(it.id!!.toInt(), arrayListOf())
            mRootView.listDatas.forEach {
                var subAnswerBaen = SubAnswerBaen()
                subAnswerBaen.id = it.id!!
                // Adds the id of each selected option, so one question can contribute several ids.
                it.options.forEach { i ->
                    if (i.isAnswer()) {
                        subAnswerBaen.answer_ids.add(i.id!!)
                    }
                }
                if (subAnswerBaen.answer_ids.isEmpty()) {
                    mRootView.showSnackErrorMessage("请完成回答内容！")
                    // This returns from submit itself, a non-local return out of the inline
                    // forEach. One unanswered question therefore stops the whole submit before any
                    // request is sent.
                    return
                }
                request.answers.add(subAnswerBaen)
            }
            addSubscrebe(mCircleRepository.submitQuestionnaire(request)
                    .subscribe(object :BaseSubscribeForV2<SubQuestionnaireResultBean>(){
                        override fun onSuccess(data: SubQuestionnaireResultBean?) {
                            val isPass = data?.is_pass
                            // Any value other than is_pass == 1 counts as a failure, including a
                            // null result or a null field.
                            if (isPass == null || isPass != 1){
                                mRootView.subSuccess(QuestionnaireTipPopWindwow.CIRCLE_TYPE.QUESTIONNAIRE_FAIL);
                            }else{
                               handleCircleFollowState();
                            }
                        }

                        override fun onException(throwable: Throwable?) {
                            showErrorTip(throwable)
                        }

                        override fun onFailure(message: String?, code: Int) {
                            mRootView.showSnackErrorMessage(message)

                        }
                    }))

        }


    }

    /**
     * Sends a follow request for the view's circle. The reply decides between joined, waiting for
     * review, or a balance prompt.
     */
    fun handleCircleFollowState() {
        var circleInfo = mRootView.getCircleInfo();
        addSubscrebe(mCircleRepository.handleCircleFollowStateNow(circleInfo.id, false)
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(data: Any?) {
                        // A null body is treated as joined.
                        if (data == null) {
                            joinedCircleSuccessed(circleInfo)
                            return
                        }
                        // The body is serialized back to JSON and searched for the text amount. A
                        // reply with an amount field means joined, and anything else is treated as
                        // pending review.
                        if (Gson().toJson(data).contains("amount")) {
                            // 加入成功，返回数据带有 amount
                            joinedCircleSuccessed(circleInfo)
                        } else {
                            // 等待审核
                            circleInfo.setApply_for_status("waiting")
                            EventBus.getDefault().post(circleInfo, "event_update_circle_info")
                            mRootView.subSuccess(QuestionnaireTipPopWindwow.CIRCLE_TYPE.QUESTIONAIRE_SUCCESS_REVIEW)
                        }
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        // The prompt depends on the circle type, read again from the view. Type 1
                        // selects the gold shortage tip, and any other type selects the coupon
                        // one.
                        if (code == 403) { // 403 给出 alert 弹框提醒用户。
                            // 余额不足弹框
                            mRootView.subSuccess(if (mRootView.getCircleInfo().getType() == 1) QuestionnaireTipPopWindwow.CIRCLE_TYPE.GOLD_NOT_ENOUPH else QuestionnaireTipPopWindwow.CIRCLE_TYPE.COUNPON_NOT_ENOUPH)
                        } else {
                            mRootView.showSnackErrorMessage(message);
                        }
                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        showErrorTip(throwable)
                    }
                }))
    }



    /**
     * Marks the circle followed and adds one follower locally, e.g. 10 becomes 11. It then posts
     * the circle under the same event tag used for the pending case.
     */
    private fun joinedCircleSuccessed(circle: CircleListBean) {
        circle.has_followed = true
        circle.followers_count = circle.followers_count + 1
        EventBus.getDefault().post(circle, "event_update_circle_info")

        // 1. update the state.
        mRootView.subSuccess(QuestionnaireTipPopWindwow.CIRCLE_TYPE.JOINED)
    }
}
