/*
 * Exposes the AppModule bindings the rest of the app reads. AppApplication takes serviceManager
 * and the two DAOs from here to build AuthRepository, and presenters take serviceManager for their
 * repositories.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app-wide graph. Screen components depend on it for the application and the REST clients;
 * the rest is read through {@link AppApplication#getAppComponent()}.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    Application Application();

    ServiceManager serviceManager();

    DaoManager daoManager();

    DynamicDetailBeanGreenDaoImpl dynamicDetailBeanGreenDao();

    DynamicCommentBeanGreenDaoImpl dynamicCommentBeanGreenDao();
}
