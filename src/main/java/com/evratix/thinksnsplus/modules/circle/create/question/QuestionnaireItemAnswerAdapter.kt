/*
 * Binds the answer options of one question, each row with an editable option name, a label
 * numbered from one and a check icon showing whether the option is marked as an answer. Typed text
 * is written straight into the option bean through a text watcher that is swapped on each bind.
 * Tapping the icon or the set-answer text marks an answer, and the rule used depends on the type
 * of the question the adapter was given.
 */
package com.evratix.thinksnsplus.modules.circle.create.question

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.questionnaire.QuestionnaireItemAnswerBean
import com.evratix.thinksnsplus.data.beans.questionnaire.QuestionnaireItemBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

open class QuestionnaireItemAnswerAdapter(context: Context, val questionnaireItem: QuestionnaireItemBean,
                                      datas: MutableList<QuestionnaireItemAnswerBean>) :
        CommonAdapter<QuestionnaireItemAnswerBean>(context, R.layout.item_create_questionnaire_answer, datas) {
    override fun convert(holder: ViewHolder, item: QuestionnaireItemAnswerBean, position: Int) {
        // Labels count from one, so the row at position 2 shows option 3.
        holder.setText(R.id.tv_answer_title_tip,holder.convertView.resources.getString(R.string.choose_option_format, position + 1))
        val editText = holder.getView<EditText>(R.id.tv_title)
        // The previous binding's watcher is taken from the tag and removed, so a recycled view
        // stops writing into the option it showed before.
        val textWatcher = editText.tag
        if (textWatcher is TextWatcher)
            editText.removeTextChangedListener(textWatcher)
        editText.setText(item.option_name)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val content = editText.text?.toString()?.trim()
                if (content != null) {
                    // Only the trimmed text is stored, so "  Yes " becomes "Yes" in the bean while
                    // the field keeps the spaces.
                    mDatas[position].option_name= content
                } else {
                    mDatas[position].option_name = ""
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        }.also { editText.tag = it })
        holder.getView<ImageView>(R.id.iv_check).setOnClickListener {
            selectAnswer(item,position)
        }
        holder.getView<TextView>(R.id.tv_set_answer).setOnClickListener{
            selectAnswer(item,position)
        }
        // The icon is chosen from the bean on every bind, so redraws after selectAnswer show the
        // new marks.
        holder.setImageResource(R.id.iv_check,if(item.isAnswer())R.drawable.ease_dot_emojicon_selected else R.drawable.shape_dot_gray)
    }

    /**
     * For type 1 only one option may be marked: all are cleared, then this one is set. For
     * example, if A is marked and B is tapped, A becomes 0 and B becomes 1, and every row redraws.
     * For other types the tapped option toggles, and only its row is redrawn.
     */
    fun selectAnswer(item: QuestionnaireItemAnswerBean, position: Int) {
        if (questionnaireItem.type==1) {
            mDatas.forEach {
                it.is_answer=0
            }
            item.is_answer=1
            notifyDataSetChanged()
        } else {
            item.is_answer=if(item.isAnswer()) 0 else 1
            notifyItemChanged(position)
        }
    }

}
