/*
 * Both daos are fixed at construction and only read afterwards. The manager builds the circle dao
 * itself from the Application and takes the detail dao from the graph.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The local caches that code outside a screen graph reads through
 * {@code AppApplication.getAppComponent().daoManager()}; one of each per process.
 */
@Singleton
public class DaoManager {

    private final CircleListBeanGreenDaoImpl mCircleListBeanGreenDao;
    private final DynamicDetailBeanGreenDaoImpl mDynamicDetailBeanGreenDao;

    @Inject
    public DaoManager(Application application, DynamicDetailBeanGreenDaoImpl dynamicDetailBeanGreenDao) {
        // Built here rather than injected, so its single instance lives inside this manager.
        this.mCircleListBeanGreenDao = new CircleListBeanGreenDaoImpl(application);
        // The same instance the app graph returns from dynamicDetailBeanGreenDao().
        this.mDynamicDetailBeanGreenDao = dynamicDetailBeanGreenDao;
    }

    public CircleListBeanGreenDaoImpl circleListBeanGreenDao() {
        return mCircleListBeanGreenDao;
    }

    public DynamicDetailBeanGreenDaoImpl dynamicDetailBeanGreenDao() {
        return mDynamicDetailBeanGreenDao;
    }
}
