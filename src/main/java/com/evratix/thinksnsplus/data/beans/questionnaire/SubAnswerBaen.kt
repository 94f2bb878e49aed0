/*
 * Pairs an id with a list of answer ids, empty by default.
 */
package com.evratix.thinksnsplus.data.beans.questionnaire

data class SubAnswerBaen(
        var id: Int = 0,
        var answer_ids: MutableList<Int> = mutableListOf()
)
