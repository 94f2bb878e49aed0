/*
 * Maps the CommonCacheImpl operations onto the greenDAO DigedBeanDao, one call each. Writes go
 * through createWritableSession and reads through createDaoSession, and no state is kept between
 * calls.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DigedBean;
import com.evratix.thinksnsplus.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Local cache of the like notices.
 */
public class DigedBeanGreenDaoImpl extends CommonCacheImpl<DigedBean> {

    @Inject
    public DigedBeanGreenDaoImpl(Application application) {
        super(application);
    }

    @Override
    public void saveMultiData(List<DigedBean> multiData) {
        // All entries go in one transaction; an existing key is overwritten.
        createWritableSession().getDigedBeanDao().insertOrReplaceInTx(multiData);
    }

    @Override
    public long saveSingleData(DigedBean singleData) {
        // Fails on a duplicate key, where insertOrReplace would overwrite; returns the new row id.
        return createWritableSession().getDigedBeanDao().insert(singleData);
    }

    @Override
    public List<DigedBean> getMultiDataFromCache() {
        // Returns all rows, in no guaranteed order.
        return createDaoSession().getDigedBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        createWritableSession().getDigedBeanDao().deleteAll();
    }

    @Override
    public void deleteSingleCache(DigedBean dta) {
        // Deletes by the bean's key, so the key must be set.
        createWritableSession().getDigedBeanDao().delete(dta);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        createWritableSession().getDigedBeanDao().deleteByKey(primaryKey);
    }

    @Override
    public void updateSingleData(DigedBean newData) {
        createWritableSession().getDigedBeanDao().update(newData);
    }

    @Override
    public long insertOrReplace(DigedBean newData) {
        return createWritableSession().getDigedBeanDao().insertOrReplace(newData);
    }

    @Override
    public boolean isInvalide() {
        return false;
    }

    @Override
    public DigedBean getSingleDataFromCache(Long primaryKey) {
        // Null when the key has no row.
        return createDaoSession().getDigedBeanDao().load(primaryKey);
    }
}
