/*
 * One parcelable question with a title and an option list; type holds type_single (1), the
 * default, or type_mutbale (2).
 */
package com.evratix.thinksnsplus.data.beans.questionnaire

import com.evratix.baseproject.base.BaseListBean

import kotlinx.android.parcel.Parcelize

@Parcelize
data class QuestionnaireItemBean(
    var id: Int? = null,
    var type: Int = type_single,
    var title: String = "",
    var options: MutableList<QuestionnaireItemAnswerBean> = mutableListOf()
) : BaseListBean() {

    companion object {
        const val type_single = 1
        const val type_mutbale = 2
    }
}
