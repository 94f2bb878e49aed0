/*
 * Holds one questionnaire's questions and scores, defaulting to a total of 100 and a pass mark of
 * 60.
 */
package com.evratix.thinksnsplus.data.beans.questionnaire

data class QuestionnaireBean(
        var id: Long? = null,
        var total_score: Int = 100,
        var pass_score: Int = 60,
        var questions: MutableList<QuestionnaireItemBean> = mutableListOf(),
        var user_id: Int? = null
)
