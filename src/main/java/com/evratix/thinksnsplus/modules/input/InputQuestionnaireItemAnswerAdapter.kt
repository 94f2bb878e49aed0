/*
 * Binds one answer option per row: its name, and a check image showing the selected icon when
 * isAnswer() is true and a gray dot otherwise.
 */
package com.evratix.thinksnsplus.modules.input

import android.content.Context
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.questionnaire.QuestionnaireItemAnswerBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class InputQuestionnaireItemAnswerAdapter(context: Context, datas: List<QuestionnaireItemAnswerBean>) : CommonAdapter<QuestionnaireItemAnswerBean>(context, R.layout.item_input_questionnaire_answer, datas) {

    override fun convert(holder: ViewHolder, t: QuestionnaireItemAnswerBean, position: Int) {
        holder.setText(R.id.tv_set_answer, t.option_name)
        holder.setImageResource(R.id.iv_check, if (t.isAnswer()) R.mipmap.choose_img_on else R.drawable.shape_dot_gray)
        holder.convertView.setOnClickListener {
            // Sets is_answer to 0 if the option counted as answered and to 1 otherwise, changing
            // only this option, then redraws its check image.
            t.is_answer = if (t.isAnswer()) 0 else 1
            holder.setImageResource(R.id.iv_check, if (t.isAnswer()) R.mipmap.choose_img_on else R.drawable.shape_dot_gray)
        }
    }

}
