/*
 * Keeps dynamics in the local database by handing every call to the GreenDAO DynamicDetailBeanDao
 * of a session the base class creates per call. Reads go through createDaoSession and writes
 * through createWritableSession. No state lives in this class, so the methods may be called in any
 * order. Where they differ is in how a write treats a key that already exists.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Local cache of dynamics, keyed by feed_mark.
 */
public class DynamicDetailBeanGreenDaoImpl extends CommonCacheImpl<DynamicDetailBean> {

    @Inject
    public DynamicDetailBeanGreenDaoImpl(Application application) {
        super(application);
    }

    @Override
    public void saveMultiData(List<DynamicDetailBean> multiData) {
        // Writes the whole list in one transaction, replacing any row with the same key instead of
        // failing.
        createWritableSession().getDynamicDetailBeanDao().insertOrReplaceInTx(multiData);
    }

    @Override
    public long saveSingleData(DynamicDetailBean singleData) {
        // Fails if the key is already stored, unlike insertOrReplace below. Returns the row id of
        // the inserted row.
        return createWritableSession().getDynamicDetailBeanDao().insert(singleData);
    }

    @Override
    public List<DynamicDetailBean> getMultiDataFromCache() {
        return createDaoSession().getDynamicDetailBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        createWritableSession().getDynamicDetailBeanDao().deleteAll();
    }

    @Override
    public void deleteSingleCache(DynamicDetailBean dta) {
        // The row is found by the entity's key alone, not by its other fields.
        createWritableSession().getDynamicDetailBeanDao().delete(dta);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        createWritableSession().getDynamicDetailBeanDao().deleteByKey(primaryKey);
    }

    @Override
    public void updateSingleData(DynamicDetailBean newData) {
        createWritableSession().getDynamicDetailBeanDao().update(newData);
    }

    @Override
    public long insertOrReplace(DynamicDetailBean newData) {
        return createWritableSession().getDynamicDetailBeanDao().insertOrReplace(newData);
    }

    @Override
    public boolean isInvalide() {
        // Always false, regardless of what is cached.
        return false;
    }

    @Override
    public DynamicDetailBean getSingleDataFromCache(Long primaryKey) {
        // Null when nothing is stored under the key.
        return createDaoSession().getDynamicDetailBeanDao().load(primaryKey);
    }
}
