/*
 * Supplies the app graph with the one Application passed to its constructor. provideApplication
 * hands back that same instance on every call, and the graph caches it as a singleton.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the app-wide graph its application; everything else in it has an @Inject constructor.
 */
@Module
public class AppModule {

    private final Application mApplication;

    public AppModule(Application application) {
        this.mApplication = application;
    }

    @Singleton
    @Provides
    public Application provideApplication() {
        return mApplication;
    }
}
