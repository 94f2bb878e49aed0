/*
 * Dagger module that provides a SharePolicy built around the activity passed in; each provision
 * creates a new UmengSharePolicyImpl.
 */
package com.evratix.baseproject.impl.share;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

@Module
public class ShareModule {

    private final Activity mActivity;

    public ShareModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    public SharePolicy provideSharePolicy() {
        return new UmengSharePolicyImpl(mActivity);
    }
}
