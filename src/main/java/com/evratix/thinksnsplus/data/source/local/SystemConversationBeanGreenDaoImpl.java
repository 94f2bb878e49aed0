/*
 * Caches system notices in the local database by forwarding each call to the GreenDAO
 * SystemConversationBeanDao. The session comes from the base class on every call, createDaoSession
 * for reads and createWritableSession for writes. No state is held in this class. A write of an
 * existing key is overwritten by the list and replace paths, but makes saveSingleData fail.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.SystemConversationBean;
import com.evratix.thinksnsplus.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Local cache of the system notices.
 */
public class SystemConversationBeanGreenDaoImpl extends CommonCacheImpl<SystemConversationBean> {

    @Inject
    public SystemConversationBeanGreenDaoImpl(Application application) {
        super(application);
    }

    @Override
    public void saveMultiData(List<SystemConversationBean> multiData) {
        // The batch runs in one transaction and overwrites rows whose key is already present.
        createWritableSession().getSystemConversationBeanDao().insertOrReplaceInTx(multiData);
    }

    @Override
    public long saveSingleData(SystemConversationBean singleData) {
        // Unlike the batch save, this fails on a duplicate key. Returns the row id of the new
        // notice.
        return createWritableSession().getSystemConversationBeanDao().insert(singleData);
    }

    @Override
    public List<SystemConversationBean> getMultiDataFromCache() {
        return createDaoSession().getSystemConversationBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        createWritableSession().getSystemConversationBeanDao().deleteAll();
    }

    @Override
    public void deleteSingleCache(SystemConversationBean dta) {
        createWritableSession().getSystemConversationBeanDao().delete(dta);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        createWritableSession().getSystemConversationBeanDao().deleteByKey(primaryKey);
    }

    @Override
    public void updateSingleData(SystemConversationBean newData) {
        // The row to change is found by the entity's key.
        createWritableSession().getSystemConversationBeanDao().update(newData);
    }

    @Override
    public long insertOrReplace(SystemConversationBean newData) {
        return createWritableSession().getSystemConversationBeanDao().insertOrReplace(newData);
    }

    @Override
    public boolean isInvalide() {
        // Always reports false.
        return false;
    }

    @Override
    public SystemConversationBean getSingleDataFromCache(Long primaryKey) {
        // Null if no notice has this key.
        return createDaoSession().getSystemConversationBeanDao().load(primaryKey);
    }
}
