/*
 * Keeps UserTagBean rows in the local greenDAO database through UserTagBeanDao. Reads use
 * createDaoSession and writes use createWritableSession, both from CommonCacheImpl. Every method
 * asks for its session anew, and the class holds no state of its own.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Local cache of user tags.
 */
public class UserTagBeanGreenDaoImpl extends CommonCacheImpl<UserTagBean> {

    @Inject
    public UserTagBeanGreenDaoImpl(Application application) {
        super(application);
    }

    @Override
    public void saveMultiData(List<UserTagBean> multiData) {
        // One transaction for the whole list; tags whose key is already stored are replaced, not
        // rejected.
        createWritableSession().getUserTagBeanDao().insertOrReplaceInTx(multiData);
    }

    @Override
    public long saveSingleData(UserTagBean singleData) {
        // Plain insert, which fails on a key already stored; insertOrReplace overwrites instead.
        return createWritableSession().getUserTagBeanDao().insert(singleData);
    }

    @Override
    public List<UserTagBean> getMultiDataFromCache() {
        return createDaoSession().getUserTagBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        createWritableSession().getUserTagBeanDao().deleteAll();
    }

    @Override
    public void deleteSingleCache(UserTagBean dta) {
        createWritableSession().getUserTagBeanDao().delete(dta);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        createWritableSession().getUserTagBeanDao().deleteByKey(primaryKey);
    }

    @Override
    public void updateSingleData(UserTagBean newData) {
        createWritableSession().getUserTagBeanDao().update(newData);
    }

    @Override
    public long insertOrReplace(UserTagBean newData) {
        return createWritableSession().getUserTagBeanDao().insertOrReplace(newData);
    }

    @Override
    public boolean isInvalide() {
        // Always false; nothing in this class tracks staleness.
        return false;
    }

    @Override
    public UserTagBean getSingleDataFromCache(Long primaryKey) {
        // Answers null when no tag with that key is cached.
        return createDaoSession().getUserTagBeanDao().load(primaryKey);
    }
}
