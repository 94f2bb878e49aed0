/*
 * One parcelable option of a question, whose is_answer flag marks whether it is correct.
 */
package com.evratix.thinksnsplus.data.beans.questionnaire

import com.evratix.baseproject.base.BaseListBean

import kotlinx.android.parcel.Parcelize

@Parcelize
data class QuestionnaireItemAnswerBean(
    var id: Int? = null,
    var option_name: String = "",
    var is_answer: Int = answer_type_error
) : BaseListBean() {

    companion object {
        const val answer_type_error = 0 // 不是答案
        const val answer_type_success = 1// 是答案
    }

    /**
     * Any is_answer value other than 1, not only 0, reads as false.
     */
    fun isAnswer() = is_answer == answer_type_success
}
