/*
 * Launches and hosts the questionnaire screen: start packs the chosen circle into the extras and
 * opens this activity for a result, getFragment passes those extras unchanged to the fragment, and
 * componentInject wires the presenter to that fragment through Dagger.
 */
package com.evratix.thinksnsplus.modules.input

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.CircleListBean

class InputQuestionnaireActivity : TSActivity<InputQuestionnairePresenter, InputQuestionnaireFragment>() {

    override fun getFragment(): InputQuestionnaireFragment = InputQuestionnaireFragment.newInstance(intent.extras)


    /**
     * The container fragment is cast to the contract view, so it must already exist when injection
     * runs.
     */
    override fun componentInject() {
        DaggerInputQuestionnaireComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .inputQuestionnairePresenterModule(InputQuestionnairePresenterModule(mContanierFragment as InputQuestionnaireContract.View))
                .build()
                .inject(this)
    }

    companion object {
        const val BUNDLE_QUESTIONNAIREID = "bundle_questionnaireId"

        /**
         * The context is cast to Activity, so any other kind of context throws here; code becomes
         * the request code for the result.
         */
        fun start(context: Context, circleListBean: CircleListBean, code: Int) {
            val intent = Intent(context, InputQuestionnaireActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_QUESTIONNAIREID, circleListBean)
            intent.putExtras(bundle)
            (context as Activity).startActivityForResult(intent, code)
        }
    }
}
