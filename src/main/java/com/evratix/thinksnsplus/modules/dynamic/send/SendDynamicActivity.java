/*
 * Opens the first send form with the caller's SendDynamicDataBean in the intent extras, which the
 * fragment receives as its arguments. The presenter is injected through a component built from the
 * app component and a module that holds the container fragment as view.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.modules.dynamic.send.v2.SendDynamicV2Fragment;

/**
 * The first send-dynamic screen.
 */
public class SendDynamicActivity extends TSActivity<SendDynamicPresenter, SendDynamicFragment> {

    public static void startToSendDynamicActivity(Context context, SendDynamicDataBean sendDynamicDataBean) {
        Intent intent = new Intent(context, SendDynamicActivity.class);
        // The key is the second form's constant, because the first form inherits the code that
        // reads it.
        intent.putExtra(SendDynamicV2Fragment.BUNDLE_SEND_DATA, sendDynamicDataBean);
        context.startActivity(intent);
    }

    @Override
    protected SendDynamicFragment getFragment() {
        return SendDynamicFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        DaggerSendDynamicPresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .sendDynamicPresenterModule(new SendDynamicPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
