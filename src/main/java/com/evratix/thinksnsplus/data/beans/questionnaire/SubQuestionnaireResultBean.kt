/*
 * Holds one user's questionnaire result: score, questionnaire and user ids, and pass flag.
 */
package com.evratix.thinksnsplus.data.beans.questionnaire

data class SubQuestionnaireResultBean(
        var score: Int = 100,
        var questionnaire_id: Int = 0,
        var user_id: Int = 0,
        var is_pass: Int = 0
)
