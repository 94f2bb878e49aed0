/*
 * startInfoDetailActivity puts the InfoBean into the extras as a parcelable, and getFragment hands
 * the whole extras bundle to InfoDetailFragment. componentInject builds the presenter by hand with
 * no component, in the same order the components take: construct with the fragment and an
 * InfoRepository, then context, setup and dynamic repository, and finally set it on the activity.
 */
package com.evratix.thinksnsplus.modules.infomation.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evratix.baseproject.base.TSActivity
import com.evratix.common.base.BaseActivity_MembersInjector
import com.evratix.common.mvp.BasePresenter_MembersInjector
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository
import com.evratix.thinksnsplus.data.source.repository.InfoRepository

/**
 * An info's detail screen: [InfoDetailFragment] with the info given under
 * [InfoDetailFragment.bundleInfoDataKey].
 */
class InfoDetailActivity : TSActivity<InfoDetailContract.Presenter, InfoDetailFragment>() {

    companion object {
        @JvmStatic
        fun startInfoDetailActivity(context: Context?, infoBean: InfoBean) {
            val intent = Intent(context, InfoDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(InfoDetailFragment.bundleInfoDataKey, infoBean)
            intent.putExtras(bundle)
            // A null context also counts as not an Activity and gets the flag. The safe call below
            // then starts nothing.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context?.startActivity(intent)
        }
    }

    override fun getFragment(): InfoDetailFragment = InfoDetailFragment.newInstance(intent.extras)

    override fun componentInject() {
        val serviceManager = AppApplication.getAppComponent().serviceManager()
        // mContanierFragment must already exist here, because it becomes the presenter's view.
        val presenter = InfoDetailPresenter(mContanierFragment, InfoRepository(serviceManager))
        BasePresenter_MembersInjector.injectMContext(presenter, AppApplication.getContext())
        BasePresenter_MembersInjector.injectSetup(presenter)
        AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(presenter, BaseDynamicRepository(serviceManager))
        // The presenter is set on the activity last, so the activity only receives it once all its
        // parts are in.
        BaseActivity_MembersInjector.injectMPresenter(this, presenter)
    }
}
