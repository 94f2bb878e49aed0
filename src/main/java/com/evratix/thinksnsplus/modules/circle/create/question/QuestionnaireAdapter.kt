/*
 * Builds the editing rows of a questionnaire, one row per question, each with a title field, a
 * single/multiple choice type label and a nested list of answer options. Each question row passes
 * its bean and that bean's options list to a QuestionnaireItemAnswerAdapter, which edits the
 * options. Adding an option or removing a question changes the data and then calls refreshData on
 * the owning fragment to redraw. The type picker writes the chosen type back into the question
 * bean, so the answer adapter's selection rule follows it.
 */
package com.evratix.thinksnsplus.modules.circle.create.question

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.questionnaire.QuestionnaireItemAnswerBean
import com.evratix.thinksnsplus.data.beans.questionnaire.QuestionnaireItemBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class QuestionnaireAdapter(context: Context, val currentFragment: CreateQuestionnaireFragment?, datas: MutableList<QuestionnaireItemBean>) :
        CommonAdapter<QuestionnaireItemBean>(context, R.layout.item_create_questionnaire, datas) {
    override fun convert(holder: ViewHolder, item: QuestionnaireItemBean, position: Int) {
        // The score heading shows only on the row at position 1 and is invisible elsewhere, though
        // it still takes its space.
        holder.setVisible(R.id.tv_score_title, if (position == 1) View.VISIBLE else View.INVISIBLE)
        holder.setText(R.id.tv_type, holder.convertView.resources.getString(if (item.type == 1) R.string.single_choose else R.string.multible_choose))
        val editText = holder.getView<EditText>(R.id.et_title)
        // Rows are recycled, so the watcher from the previous binding is kept in the EditText tag
        // and removed here; otherwise edits would also be written to the question the view showed
        // before.
        val textWatcher = editText.tag
        if (textWatcher is TextWatcher)
            editText.removeTextChangedListener(textWatcher)
        // The text is set before the new watcher is attached, so filling the field does not write
        // back into the data.
        editText.setText(item.title)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val content = editText.text?.toString()?.trim()
                if (content != null) {
                    mDatas[position - 1].title = content
                    // The counter shows the trimmed length against 200, so "  abc " shows 3/200.
                    holder.setText(R.id.tv_title_limit,"${content.length}/200")
                } else {
                    mDatas[position - 1].title = ""
                    holder.setText(R.id.tv_title_limit,"0/200")
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        }.also { editText.tag = it })
        val rvAnswers=holder.getView<RecyclerView>(R.id.rv_items)
        // A new answer adapter is made on every bind, working on this question's options list.
        rvAnswers.layoutManager=LinearLayoutManager(context)
        val questionnaireItemAnswerAdapter=QuestionnaireItemAnswerAdapter(context, item, item.options)
        rvAnswers.adapter=questionnaireItemAnswerAdapter
        holder.setOnClickListener(R.id.tv_add_option){
            addOption(item,this)
        }
        holder.setOnClickListener(R.id.iv_colose){
            removeItem(this,item)
        }
        holder.setOnClickListener(R.id.tv_type){
            showTypePicker(this,holder,item,questionnaireItemAnswerAdapter)
        }
    }

    /**
     * Opens a list anchored to the type label; choice 0 sets type 1 and any other choice sets type
     * 2.
     */
    private fun showTypePicker(adapter: QuestionnaireAdapter, holder: ViewHolder, item: QuestionnaireItemBean, questionnaireItemAnswerAdapter: QuestionnaireItemAnswerAdapter) {
        XPopup.Builder(adapter.context)
                .hasShadowBg(false) // 去掉半透明背景
                .hasBlurBg(false)
                .atView(holder.getView<View>(R.id.tv_type))
                .asAttachList(
                        arrayOf(adapter.context.getString(R.string.single_choose), adapter.context.getString(R.string.multible_choose)),
                        intArrayOf()
                ) { position, text ->
                    holder.setText(R.id.tv_type,text)
                    if (position == 0) {
                        item.type = 1
                        // Switching to single choice clears every answer mark, since marks made in
                        // multiple-choice mode could leave several options marked. The nested list
                        // is then redrawn.
                        item.options.forEach {
                            it.is_answer = 0
                        }
                        questionnaireItemAnswerAdapter.notifyDataSetChanged()
                    } else
                        item.type = 2
                }
                .show()
    }

    /**
     * The question is removed by equality from the data list; if the fragment is null the list
     * changes but nothing redraws.
     */
    private fun removeItem(adapter: QuestionnaireAdapter,item: QuestionnaireItemBean) {
        adapter.mDatas.remove(item)
        adapter.currentFragment?.refreshData()
    }

    /**
     * Adds an empty option to the question; it appears only after the fragment refreshes.
     */
    private fun addOption(item: QuestionnaireItemBean, adapter: QuestionnaireAdapter) {
        item.options.add(QuestionnaireItemAnswerBean())
        adapter.currentFragment?.refreshData()
    }
}
