/*
 * Wraps the greenDAO CircleListBeanDao behind the CommonCacheImpl methods. Every write gets its
 * session from createWritableSession, and every read gets one from createDaoSession. Each call
 * fetches its session anew, so no state is held between calls. getMyCircles adds a query on the
 * Has_followed column.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CircleListBeanDao;
import com.evratix.thinksnsplus.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Local cache of circles, keyed by circle id.
 */
public class CircleListBeanGreenDaoImpl extends CommonCacheImpl<CircleListBean> {

    @Inject
    public CircleListBeanGreenDaoImpl(Application application) {
        super(application);
    }

    @Override
    public void saveMultiData(List<CircleListBean> multiData) {
        // insertOrReplaceInTx writes the whole list in one transaction, so rows with an existing
        // key are overwritten rather than duplicated.
        createWritableSession().getCircleListBeanDao().insertOrReplaceInTx(multiData);
    }

    @Override
    public long saveSingleData(CircleListBean singleData) {
        // A plain insert: unlike saveMultiData, a row whose key already exists makes the insert
        // throw. The return value is the new row id.
        return createWritableSession().getCircleListBeanDao().insert(singleData);
    }

    @Override
    public List<CircleListBean> getMultiDataFromCache() {
        return createDaoSession().getCircleListBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        createWritableSession().getCircleListBeanDao().deleteAll();
    }

    @Override
    public void deleteSingleCache(CircleListBean dta) {
        createWritableSession().getCircleListBeanDao().delete(dta);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        createWritableSession().getCircleListBeanDao().deleteByKey(primaryKey);
    }

    @Override
    public void updateSingleData(CircleListBean newData) {
        // update matches the row by primary key, so the bean must already carry its key.
        createWritableSession().getCircleListBeanDao().update(newData);
    }

    @Override
    public long insertOrReplace(CircleListBean newData) {
        return createWritableSession().getCircleListBeanDao().insertOrReplace(newData);
    }

    @Override
    public boolean isInvalide() {
        return false;
    }

    @Override
    public CircleListBean getSingleDataFromCache(Long primaryKey) {
        // load returns null when no row has this key.
        return createDaoSession().getCircleListBeanDao().load(primaryKey);
    }

    /**
     * The circles the current user has joined.
     */
    public List<CircleListBean> getMyCircles() {
        return createDaoSession().getCircleListBeanDao().queryBuilder()
                .where(CircleListBeanDao.Properties.Has_followed.eq(true))
                .list();
    }
}
