/*
 * Opens the circle-creation screen only after a permission check and hosts the form fragment. If
 * TSUerPerMissonUtil already allows creation, the screen starts at once with private circles
 * enabled. Otherwise the VIP repository is asked; a visible answer opens the screen, its hidden
 * flag decides whether a private circle may be made, and a refusal or error is shown as a snackbar
 * on whatever TSActivity is on top. A request code of 0 means the caller wants no result back.
 * Inside, the activity builds its fragment from the launch extras, injects the presenter through
 * Dagger, and hands results and back presses to the fragment.
 */
package com.evratix.thinksnsplus.modules.circle.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.utils.ActivityHandler;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.vip.VipCircleCreateCheckBean;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @Describe 创建圈子
 */
public class CreateCircleActivity extends TSActivity<CreateCirclePresenter, CreateCircleFragment> {

    /**
     * Passes request code 0, so the screen is started without waiting for a result.
     */
    public static void start(Context context) {
        launchCreateCircle(context, 0);
    }

    public static void startWithRequestCode(Context context, int requestCode) {
        launchCreateCircle(context, requestCode);
    }

    /**
     * Static so it can be called from the subscriber callbacks below, which have no activity
     * instance.
     */
    public static void showErrorMessage(String errorMsg) {
        showErrorOnCurrentFragment(errorMsg);
    }

    /**
     * 请求vip的权限，是否创建圈子
     */
    private static void launchCreateCircle(Context context, int requestCode) {
        // Local shortcut: with creation already allowed, no network check is made.
        if (TSUerPerMissonUtil.getInstance().canCreatCircle()) {
            Intent intent = new Intent(context, CreateCircleActivity.class);
            if (requestCode != 0) {
                // The extra is added only for a real code, so the fragment sees it missing when no
                // result is wanted.
                intent.putExtra("bundle_request_code", requestCode);
            }
            // 有创建权限时，允许创建私密圈子
            intent.putExtra("bundle_request_can_create_private_circle", true);
            startForCode(context, intent, requestCode);
        } else {
            // throttleFirst passes only the first emission in any one-second window, and observeOn
            // moves the callbacks to the main thread because they start activities and show
            // snackbars.
            AppApplication.getContext()
                    .getVipRepository()
                    .getVipCircleCreateCheck()
                    .throttleFirst(1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribeForV2<VipCircleCreateCheckBean>() {
                        @Override
                        public void onException(Throwable throwable) {
                            // Any thrown error, network or not, is reported with the same
                            // network-failure text.
                            showErrorMessage(AppApplication.getContext().getString(R.string.err_net_not_work));
                        }

                        @Override
                        public void onFailure(String message, int code) {
                            showErrorMessage(message);
                        }

                        @Override
                        public void onSuccess(VipCircleCreateCheckBean vipCircleCreateCheckBean) {
                            // visible decides whether the user may create a circle at all; hidden
                            // then decides whether the private option is offered.
                            if (vipCircleCreateCheckBean.getVisible()) {
                                Intent intent = new Intent(context, CreateCircleActivity.class);
                                if (requestCode != 0) {
                                    intent.putExtra("bundle_request_code", requestCode);
                                }
                                intent.putExtra("bundle_request_can_create_private_circle", vipCircleCreateCheckBean.getHidden());
                                startForCode(context, intent, requestCode);
                            } else {
                                showErrorMessage(AppApplication.getContext().getString(R.string.you_no_permission_to_create_circle));
                            }

                        }
                    });
        }
    }

    /** With a request code and an Activity to answer, the result comes back to it. */
    private static void startForCode(Context context, Intent intent, int requestCode) {
        if (requestCode != 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // With code 0 or a non-Activity context, no result comes back, even when a code was
            // given.
            context.startActivity(intent);
        }
    }

    private static void showErrorOnCurrentFragment(String errorMsg) {
        // The message goes to the topmost activity; if that activity is not a TSActivity or its
        // fragment is not a TSFragment, the message is silently dropped.
        Activity activity = ActivityHandler.getInstance().currentActivity();
        if (activity instanceof TSActivity) {
            Fragment contanierFragment = ((TSActivity) activity).getContanierFragment();
            if (contanierFragment instanceof TSFragment) {
                ((TSFragment) contanierFragment).showSnackErrorMessage(errorMsg);
            }
        }
    }

    @Override
    public CreateCircleFragment getFragment() {
        // The launch extras, the request code and the private-circle flag, reach the fragment as
        // its arguments.
        return CreateCircleFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void componentInject() {
        // The container fragment is given to the module as the presenter's view, tying
        // CreateCirclePresenter's mRootView to it.
        DaggerCreateCircleComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .createCirclePresenterModule(new CreateCirclePresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded so that requests started from the fragment, and answered to
        // this activity, reach it.
        mContanierFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is not called; the fragment alone decides whether leaving is allowed and how to
        // close.
        mContanierFragment.onBackPressed();
    }
}
