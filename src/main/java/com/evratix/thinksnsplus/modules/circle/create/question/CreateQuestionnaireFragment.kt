/*
 * Shows a list-based questionnaire editor: a header holds the total and pass scores, each row is
 * one question, and a tappable footer appends a blank question. initView reads the questionnaire
 * id from the arguments and builds the header and footer. initData then fills the scores and, for
 * a positive id, asks the presenter to load the questionnaire, which comes back through
 * updateQuestionnaire. Saving copies the scores and rows into the bean and hands it to the
 * presenter, whose success callback finishes the activity with the saved id.
 */
package com.evratix.thinksnsplus.modules.circle.create.question

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.questionnaire.QuestionnaireBean
import com.evratix.thinksnsplus.data.beans.questionnaire.QuestionnaireItemAnswerBean
import com.evratix.thinksnsplus.data.beans.questionnaire.QuestionnaireItemBean

/**
 * @Describe 创建问卷 Fragment
 */
class CreateQuestionnaireFragment : TSListFragment<CreateQuestionnaireContract.Presenter, QuestionnaireItemBean>(), CreateQuestionnaireContract.View 
{

    // Dismissed in onDestroyView so it does not outlive the view.
    private var popupWindow: ActionPopupWindow? = null

    private lateinit var headerView: View
    private lateinit var footerView: ViewGroup

    // Bean that is edited in place and sent on save; updateQuestionnaire replaces it with the
    // loaded copy, so an edit keeps that copy's other fields.
    private var questionnaire: QuestionnaireBean = QuestionnaireBean()
    // Zero means create a new questionnaire, and a positive id means edit that one, both here and
    // in the presenter.
    private var questionnaireId: Long = 0

    override fun getItemDecorationSpacing(): Float {
        return 10.0f
    }

    // Refresh and load-more are off because rows come only from local edits or the single load by
    // id.
    override fun isRefreshEnable(): Boolean {
        return false
    }

    override fun isLoadingMoreEnable(): Boolean {
        return false
    }

    override fun getAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        return QuestionnaireAdapter(context!!, this, mListDatas)
    }

    override fun setCenterTitle(): String {
        return getString(R.string.set_questionnaire)
    }

    override fun setRightTitle(): String {
        return getString(R.string.save)
    }

    override fun setRightClick() {
        // An empty or non-numeric entry falls back to 0. For example, a blank total field gives
        // total_score 0, which the presenter then rejects.
        try {
            questionnaire.total_score = headerView.findViewById<EditText>(R.id.et_score)!!.text.toString().toInt()

        }
        catch (e: NumberFormatException)
        {
            questionnaire.total_score = 0
        }
        try {
            questionnaire.pass_score = headerView.findViewById<EditText>(R.id.et_score_pass)!!.text.toString().toInt()
        }
        catch (e: NumberFormatException)
        {
            questionnaire.pass_score = 0
        }
        // Clearing first keeps the bean's question list equal to the current rows, instead of
        // appending duplicates on a repeated save.
        questionnaire.questions.clear()
        questionnaire.questions.addAll(mListDatas)

        mPresenter.createQuestionnaire(questionnaire, questionnaireId)

    }

    override fun initData() {
        super.initData()
        // Relies on headerView having been inflated in initView; it shows a fresh bean's defaults
        // until a loaded one arrives.
        fillScores()

        if (questionnaireId > 0)
        {
            mPresenter.getQuestionnaireById(questionnaireId)
        }

    }

    override fun createQustionnaireSuccess(data: QuestionnaireBean) {
        // A null id counts as a failed save, and the message depends on whether this was an edit
        // or a create.
        if(data.id != null)
        {
            val intent = Intent()
            val bundle = Bundle()
            // The caller reads the saved id back from the result under the same key the activity
            // uses for its extra.
            bundle.putLong(CreateQuestionnaireActivity.QUESTIONNAIRE_ID_KEY, data.id!!)
            intent.putExtras(bundle)
            mActivity.setResult(Activity.RESULT_OK, intent)
            mActivity.finish()
        }
        else
        {
            showSnackErrorMessage(getString(if (questionnaireId > 0) R.string.edit_questionnaire_fail_retry else R.string.create_questionnaire_fail_retry))
        }
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)

        arguments?.apply {
            // A missing key leaves the id at 0, which means create mode.
            questionnaireId = getLong(CreateQuestionnaireActivity.QUESTIONNAIRE_ID_KEY)
        }


        context!!.let {
            headerView = LayoutInflater.from(it).inflate(R.layout.header_create_questionnaire, null)
            headerView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            mHeaderAndFooterWrapper.addHeaderView(headerView)

            footerView = FrameLayout(it)
            footerView.setBackgroundResource(R.color.white)
            mHeaderAndFooterWrapper.addFootView(footerView)
            footerView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            (footerView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.spacing_normal))

            val ivAdd = TextView(it)
            val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.CENTER
            ivAdd.layoutParams = layoutParams
            footerView.addView(ivAdd)
            ivAdd.setPadding(0, resources.getDimensionPixelOffset(R.dimen.spacing_mid), 0, resources.getDimensionPixelOffset(R.dimen.spacing_mid))
            ivAdd.setCompoundDrawablesRelative(UIUtils.getCompoundDrawables(it, R.mipmap.ico_add_theme), null, null, null)
            ivAdd.text = getString(R.string.add_title)
            ivAdd.textSize = 14f
            ivAdd.setTextColor(ContextCompat.getColor(it, R.color.themeColor))
            ivAdd.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.spacing_small_3dp)
            // The whole footer, not just the label, is the tap target for adding a question.
            footerView.setOnClickListener { addQuestion(it) }
        }
    }

    private fun fillScores() {
        headerView.findViewById<EditText>(R.id.et_score)!!.setText(questionnaire.total_score.toString())
        headerView.findViewById<EditText>(R.id.et_score_pass)!!.setText(questionnaire.pass_score.toString())
    }

    private fun addQuestion(it: View?) {
        var item =  QuestionnaireItemBean()
        // A new question starts with one blank option, and the presenter refuses to save until
        // that option has a name and some option is marked as the answer.
        item.options.add(QuestionnaireItemAnswerBean())
        mListDatas.add(item)
        refreshData()

    }

    override fun onDestroyView() {
        dismissPop(popupWindow)
        super.onDestroyView()
    }

    companion object {

        /**
         * The activity's intent extras pass straight through as arguments, so the id key is shared
         * with the activity.
         */
        fun newInstance(args: Bundle?): CreateQuestionnaireFragment {

            val fragment = CreateQuestionnaireFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun updateQuestionnaire(data: QuestionnaireBean) {

        // Replacing the bean and then refilling the header keeps the score fields in step with the
        // loaded data, and its questions are appended to the rows.
        questionnaire = data
        fillScores()
        mListDatas.addAll(data.questions)
        refreshData()
    }

}// 需要参数，请使用 newInstance() 方法
