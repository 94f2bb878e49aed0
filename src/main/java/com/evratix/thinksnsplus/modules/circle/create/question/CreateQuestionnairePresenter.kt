/*
 * Checks a questionnaire before saving it, then calls the circle repository: a positive id updates
 * that questionnaire, otherwise a new one is created, and the saved bean goes back to the view.
 * Loading by id retries on error and passes the bean to the view for editing. The list-paging
 * hooks required by the list presenter do nothing, because the rows come only from the view.
 */
package com.evratix.thinksnsplus.modules.circle.create.question

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.questionnaire.QuestionnaireBean
import com.evratix.thinksnsplus.data.beans.questionnaire.QuestionnaireItemBean
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository

import javax.inject.Inject

class CreateQuestionnairePresenter @Inject constructor(rootView: CreateQuestionnaireContract.View) : AppBasePresenter<CreateQuestionnaireContract.View>(rootView), CreateQuestionnaireContract.Presenter
{

    @Inject lateinit var circleRepository: BaseCircleRepository

    override fun createQuestionnaire(mQuestionnaireBean: QuestionnaireBean, mQuestionnaireId: Long) {

        // The total must be above zero and the pass score not above the total. For example, total
        // 100 with pass 60 passes, while total 50 with pass 60 is rejected.
        if (mQuestionnaireBean.total_score < mQuestionnaireBean.pass_score || mQuestionnaireBean.total_score <= 0)
        {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.score_set_error))
            return
        }
        if (mQuestionnaireBean.questions.isEmpty())
        {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.score_set_error))
            return
        }
        // 校验题目设置
        for (questionnaireItemBean in mQuestionnaireBean.questions)
        {
            // Each question needs a title and at least one option; the first failing check stops
            // the save with its own message.
            if (questionnaireItemBean.title.isEmpty())
            {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.title_set_error))
                return
            }
            if (questionnaireItemBean.options.isEmpty())
            {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.answer_set_error))
                return
            }
            // Every option needs a name, and at least one option must be marked as an answer.
            var hasAnswer = false
            for (questionnaireAnswerBean in questionnaireItemBean.options) {
                if (questionnaireAnswerBean.option_name.isEmpty()) {
                    mRootView.showSnackErrorMessage(mContext.getString(R.string.option_name_set_error))
                    return
                }
                if (questionnaireAnswerBean.isAnswer()) {
                    hasAnswer = true
                }
            }
            if (!hasAnswer) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.answer_answer_set_error))
                return
            }
        }
        // A positive id selects update and anything else selects create; both return the saved
        // bean.
        var observable = if (mQuestionnaireId > 0) circleRepository.updateQuestionnaire(mQuestionnaireId.toInt(), mQuestionnaireBean) else circleRepository.createQuestionnaire(mQuestionnaireBean)

        // Registered with addSubscrebe so the presenter base tracks it; on success the view checks
        // the returned id before finishing.
        addSubscrebe(observable.subscribe(object : BaseSubscribeForV2<QuestionnaireBean>()
        {
            override fun onSuccess(data: QuestionnaireBean) {
                mRootView.createQustionnaireSuccess(data)
            }

            // Server-side failures show the server's own message, while transport errors show a
            // generic network message.
            override fun onFailure(message: String?, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }

            override fun onError(throwable: Throwable?) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
            }

        }))

    }


    override fun getQuestionnaireById(mQuestionnaireId: Long) {
        // retry(2) resubscribes up to two more times on error before onError shows the network
        // message.
        addSubscrebe(circleRepository.getQuestionnaire(mQuestionnaireId).retry(2).subscribe(object : BaseSubscribeForV2<QuestionnaireBean>()
        {
            override fun onSuccess(data: QuestionnaireBean) {
                mRootView.updateQuestionnaire(data)
            }

            override fun onFailure(message: String?, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }

            override fun onError(throwable: Throwable?) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
            }

        }))
    }

    // Empty because there is no server paging; rows are added by the view or arrive with the
    // loaded questionnaire.
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
    }

    override fun insertOrUpdateData(data: MutableList<QuestionnaireItemBean>, isLoadMore: Boolean): Boolean {

        return  false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
