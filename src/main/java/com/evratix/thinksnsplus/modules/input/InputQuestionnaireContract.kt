/*
 * Pairs the questionnaire list view with its presenter: the view supplies the questionnaire id and
 * the circle, the view calls submit, and the outcome comes back to the view as a CIRCLE_TYPE
 * through subSuccess.
 */
package com.evratix.thinksnsplus.modules.input

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.CircleListBean
import com.evratix.thinksnsplus.data.beans.questionnaire.QuestionnaireItemBean
import com.evratix.thinksnsplus.widget.popwindow.QuestionnaireTipPopWindwow

interface InputQuestionnaireContract {

    interface View : ITSListView<QuestionnaireItemBean, Presenter> {
         fun getQuestionnaireId(): Long
        fun getCircleInfo(): CircleListBean
        fun subSuccess(data: QuestionnaireTipPopWindwow.CIRCLE_TYPE)
    }

    interface Presenter : ITSListPresenter<QuestionnaireItemBean> {
        fun submit()
    }
}
