package com.evratix.baseproject.impl.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the share SDK, whose platforms (WeChat, QQ, Weibo apps and their servers) cannot be
 * had here. It sends nothing: each share is recorded, in order, with its platform and content,
 * so a test (or a developer) can see what the app would have shared.
 */
public class UmengSharePolicyImpl implements SharePolicy {

    private static final List<SharedRecord> sRecords = new ArrayList<>();

    private final Activity mActivity;

    public UmengSharePolicyImpl(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void share(String platform, ShareContent content) {
        synchronized (sRecords) {
            sRecords.add(new SharedRecord(platform, content));
        }
    }

    /**
     * Everything shared so far, oldest first.
     */
    public static List<SharedRecord> getSharedRecords() {
        synchronized (sRecords) {
            return Collections.unmodifiableList(new ArrayList<>(sRecords));
        }
    }

    public static void clearSharedRecords() {
        synchronized (sRecords) {
            sRecords.clear();
        }
    }

    /**
     * A share SDK answers through the activity's results; this one never opens a platform, so
     * there is no answer to take.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data, Context context) {
    }

    public static class SharedRecord {
        public final String platform;
        public final ShareContent content;

        SharedRecord(String platform, ShareContent content) {
            this.platform = platform;
            this.content = content;
        }
    }
}
