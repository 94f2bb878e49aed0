/*
 * Defines the view and presenter contract for the questionnaire editor, whose list rows are the
 * questions.
 */
package com.evratix.thinksnsplus.modules.circle.create.question

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.questionnaire.QuestionnaireBean
import com.evratix.thinksnsplus.data.beans.questionnaire.QuestionnaireItemBean

interface CreateQuestionnaireContract 
{
    interface View: ITSListView<QuestionnaireItemBean, Presenter> 
    {
        /**
         * Called with the server's saved copy after a create or update request succeeds.
         */
        fun createQustionnaireSuccess(data: QuestionnaireBean)

        /**
         * Delivers a fetched questionnaire so the view can show it for editing.
         */
        fun updateQuestionnaire(data: QuestionnaireBean)
    }

    interface Presenter: ITSListPresenter<QuestionnaireItemBean> 
    {
        fun createQuestionnaire(mQuestionnaireBean:QuestionnaireBean, mQuestionnaireId: Long)

        fun getQuestionnaireById(mQuestionnaireId: Long)
    }
}
