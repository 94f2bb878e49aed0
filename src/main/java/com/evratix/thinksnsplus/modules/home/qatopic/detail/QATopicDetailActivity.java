/*
 * startQATopicDetailActivity puts the topic id into the intent and starts this screen. From a
 * context that is not an Activity, such as the application, it adds FLAG_ACTIVITY_NEW_TASK, which
 * Android requires to start an activity outside an existing task.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 话题详情: here only the screen an advert link opens (the topic's id in the extra
 * {@link #BUNDLE_TOPIC_ID}).
 */
public class QATopicDetailActivity extends Activity {

    public static final String BUNDLE_TOPIC_ID = "bundle_topic_id";

    public static void startQATopicDetailActivity(Context context, String topicId) {
        Intent intent = new Intent(context, QATopicDetailActivity.class);
        intent.putExtra(BUNDLE_TOPIC_ID, topicId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
