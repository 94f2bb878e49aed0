/*
 * Groups SubAnswerBaen entries under an id, which has no default and must be supplied.
 */
package com.evratix.thinksnsplus.data.beans.questionnaire

data class SubQuestionnaireRequestBean(
        var id: Int,
        var answers: MutableList<SubAnswerBaen> = mutableListOf()
)
