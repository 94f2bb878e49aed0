/*
 * Opens a feed's detail screen by id and fills its text fragment with one formatted string built
 * from the feed the dynamic client returns. The id travels in the intent. initData reads it back
 * and hands both the request and a formatter to the fragment's show method.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * 动态详情: the feed whose id is in the extra {@link #BUNDLE_FEED_ID}, as the server answers it.
 */
public class DynamicDetailActivity extends TSActivity<Object, DynamicDetailFragment> {

    public static final String BUNDLE_FEED_ID = "bundle_feed_id";

    public static void startDynamicDetailActivity(Context context, long feedId) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra(BUNDLE_FEED_ID, feedId);
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected DynamicDetailFragment getFragment() {
        return new DynamicDetailFragment();
    }

    @Override
    protected void componentInject() {
    }

    @Override
    protected void initData() {
        // A missing extra gives feed id 0. Null content becomes an empty string so the format
        // never prints null.
        mContanierFragment.show(AppApplication.getAppComponent().serviceManager().getDynamicClient()
                .getDynamic(getIntent().getLongExtra(BUNDLE_FEED_ID, 0)), feed -> getString(R.string.dynamic_detail_format,
                feed.getFeed_content() == null ? "" : feed.getFeed_content(), feed.getCreated_at(), feed.getFeed_digg_count(), feed.getFeed_comment_count(),
                feed.getFeed_view_count()));
    }
}
