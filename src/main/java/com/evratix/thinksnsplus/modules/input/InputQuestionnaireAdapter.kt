/*
 * Binds one questionnaire question per row, each row holding its own nested list of answer
 * options.
 */
package com.evratix.thinksnsplus.modules.input

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.questionnaire.QuestionnaireItemBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class InputQuestionnaireAdapter(context: Context, datas: List<QuestionnaireItemBean>) : CommonAdapter<QuestionnaireItemBean>(context, R.layout.item_input_questionnaire, datas) {

    override fun convert(holder: ViewHolder, t: QuestionnaireItemBean, position: Int) {
        // Every bind installs a new layout manager and answer adapter over t.options, so a
        // recycled row never keeps the previous question's options.
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_items)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = InputQuestionnaireItemAnswerAdapter(context, t.options)
        // Numbering starts at 1 from the position, so position 2 shows "3、", then the
        // single-choice label when type is 1 or the multiple-choice label for any other type, then
        // the title.
        holder.setText(R.id.tv_score_title, "${position + 1}、${holder.convertView.resources.getString(if (t.type == 1) R.string.single_choose_t else R.string.multe_choose_t)}${t.title}")
    }

}
