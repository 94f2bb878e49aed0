/*
 * Hosts the questionnaire editor: start() launches it for a result with the questionnaire id as an
 * extra, getFragment() hands those extras on to the fragment, and componentInject() builds the
 * Dagger graph around that fragment so the presenter gets injected.
 */
package com.evratix.thinksnsplus.modules.circle.create.question

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

class CreateQuestionnaireActivity : TSActivity<CreateQuestionnairePresenter, CreateQuestionnaireFragment>() 
{

    override fun getFragment(): CreateQuestionnaireFragment 
    {

        return CreateQuestionnaireFragment.newInstance(intent.extras)
    }

    override fun componentInject() 
    {
        // 绑定视图和 Presenter
        DaggerCreateQuestionnaireComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .createQuestionnairePresenterModule(CreateQuestionnairePresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }

    companion object 
    {
        const val QUESTIONNAIRE_ID_KEY = "bundle_questionnaire_id"

        fun start(context: Context, questionnaireId: Long, code: Int)
        {

            val intent = Intent(context, CreateQuestionnaireActivity::class.java)
            intent.putExtra(QUESTIONNAIRE_ID_KEY, questionnaireId)
            (context as Activity).startActivityForResult(intent, code)
        }
    }

}
