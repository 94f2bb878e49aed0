/*
 * Hosts the circle detail screen. The static starters pack circle ids and a create flag into the
 * intent extras, getFragment hands those extras to the fragment, and componentInject builds a
 * Dagger component that binds the presenter to that fragment. Activity results go to the share
 * library first and then to the fragment. Back presses are offered to the fragment before the
 * default handling. From Lollipop on, onCreate applies the notch-screen window setting.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.zhiqi.liuhaitools.LiuhaiScreenTools;
import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * @Describe 圈子详情
 */

public class CircleDetailActivity extends TSActivity<CircleDetailPresenter, CircleDetailFragment> {

    @Override
    public CircleDetailFragment getFragment() {
        // Passes the whole extras bundle, so the keys set by the starters below are what the
        // fragment receives.
        return CircleDetailFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void componentInject() {
        // The fragment in mContanierFragment becomes the presenter's view and ShareModule gets
        // this activity, so this must run after that field is set.
        DaggerCircleDetailComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).shareModule(new ShareModule(this)).circleDetailPresenterModule(new CircleDetailPresenterModule(mContanierFragment)).build().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share library sees the result before the fragment does, and both receive every
        // result whatever its request code.
        UmengSharePolicyImpl.onActivityResult(requestCode, resultCode, data, this);
        mContanierFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The activity only closes normally when backPressed returns false, meaning the fragment
        // did not handle the press.
        if (!mContanierFragment.backPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * The id is stored under "topic_to". A null id throws when putLong unboxes it, and so does a
     * null max_id in the other two starters.
     */
    public static void startCircleDetail(Context who, Long id) {
        Intent intent = new Intent(who, CircleDetailActivity.class);
        if (who instanceof Application) { // Application 没有任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putLong("topic_to", id);
        intent.putExtras(bundle);
        who.startActivity(intent);
    }

    /**
     * The range is stored as from=min and to=max, so startTopicRange(ctx, 10L, 20L) puts
     * topic_from=10 and topic_to=20.
     */
    public static void startTopicRange(Context who, Long min_id, Long max_id) {
        Intent intent = new Intent(who, CircleDetailActivity.class);
        if (who instanceof Application) { // Application 没有任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putLong("topic_to", max_id);
        bundle.putLong("topic_from", min_id);
        intent.putExtras(bundle);
        who.startActivity(intent);
    }

    public static void startCreateTopic(Context who, Long max_id) {
        Intent intent = new Intent(who, CircleDetailActivity.class);
        if (who instanceof Application) { // Application 没有任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putLong("topic_to", max_id);
        // Of the three starters, only this one sets topic_is_create; the other two leave the key
        // out.
        bundle.putBoolean("topic_is_create", true);
        intent.putExtras(bundle);
        who.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 刘海屏全面屏显示FLAG
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LiuhaiScreenTools.getInstance().applyNotchScreen(this.getWindow(), this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
