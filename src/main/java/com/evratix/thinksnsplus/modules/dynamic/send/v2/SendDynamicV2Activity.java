/*
 * Starts the second send form with the caller's SendDynamicDataBean as an extra and hands the
 * extras to the fragment as arguments. The presenter is injected through a component that gets the
 * app component and a module wrapping the container fragment as view.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.v2;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;

/**
 * The send-dynamic screen; what it is opened with says which list shows the new dynamic.
 */
public class SendDynamicV2Activity extends TSActivity<SendDynamicV2Presenter, SendDynamicV2Fragment> {

    public static void startToSendDynamicActivity(Context context, SendDynamicDataBean sendDynamicDataBean) {
        Intent intent = new Intent(context, SendDynamicV2Activity.class);
        intent.putExtra(SendDynamicV2Fragment.BUNDLE_SEND_DATA, sendDynamicDataBean);
        context.startActivity(intent);
    }

    @Override
    protected SendDynamicV2Fragment getFragment() {
        return SendDynamicV2Fragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The module takes mContanierFragment as the view, so the container fragment must already
        // be set when this runs.
        DaggerSendDynamicV2PresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .sendDynamicV2PresenterModule(new SendDynamicV2PresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
