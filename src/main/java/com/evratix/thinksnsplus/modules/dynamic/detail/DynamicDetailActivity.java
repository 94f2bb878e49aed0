package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 动态详情: here only the screen an advert link opens (the feed's id in the extra
 * {@link #BUNDLE_FEED_ID}).
 */
public class DynamicDetailActivity extends Activity {

    public static final String BUNDLE_FEED_ID = "bundle_feed_id";

    public static void startDynamicDetailActivity(Context context, long feedId) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra(BUNDLE_FEED_ID, feedId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
