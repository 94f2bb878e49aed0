/*
 * SharePolicy whose share call and result hook do nothing, so content handed to it is dropped
 * without error or callback. The constructor keeps no reference to the activity.
 */
package com.evratix.baseproject.impl.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the share SDK, whose platforms (WeChat, QQ, Weibo apps and their servers) cannot be
 * had here: a share goes nowhere.
 */
public class UmengSharePolicyImpl implements SharePolicy {

    public UmengSharePolicyImpl(Activity activity) {
    }

    @Override
    public void share(String platform, ShareContent content) {
    }

    /**
     * A share SDK answers through the activity's results; this one never opens a platform, so
     * there is no answer to take.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data, Context context) {
    }
}
