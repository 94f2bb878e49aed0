/*
 * Caches pinned dynamics locally by handing each call to the GreenDAO TopDynamicBeanDao of a
 * session made fresh by the base class. Reads use createDaoSession and writes use
 * createWritableSession. The class keeps nothing between calls. Bulk saves replace rows with an
 * existing key, while saveSingleData fails on them.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.TopDynamicBean;
import com.evratix.thinksnsplus.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Local cache of the dynamics pinned to the top of the lists.
 */
public class TopDynamicBeanGreenDaoImpl extends CommonCacheImpl<TopDynamicBean> {

    @Inject
    public TopDynamicBeanGreenDaoImpl(Application application) {
        super(application);
    }

    @Override
    public void saveMultiData(List<TopDynamicBean> multiData) {
        // All rows are written in one transaction, and existing keys are replaced.
        createWritableSession().getTopDynamicBeanDao().insertOrReplaceInTx(multiData);
    }

    @Override
    public long saveSingleData(TopDynamicBean singleData) {
        // Rejects a key already stored. Returns the id of the inserted row.
        return createWritableSession().getTopDynamicBeanDao().insert(singleData);
    }

    @Override
    public List<TopDynamicBean> getMultiDataFromCache() {
        return createDaoSession().getTopDynamicBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        // Clears every pinned entry at once.
        createWritableSession().getTopDynamicBeanDao().deleteAll();
    }

    @Override
    public void deleteSingleCache(TopDynamicBean dta) {
        createWritableSession().getTopDynamicBeanDao().delete(dta);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        createWritableSession().getTopDynamicBeanDao().deleteByKey(primaryKey);
    }

    @Override
    public void updateSingleData(TopDynamicBean newData) {
        createWritableSession().getTopDynamicBeanDao().update(newData);
    }

    @Override
    public long insertOrReplace(TopDynamicBean newData) {
        return createWritableSession().getTopDynamicBeanDao().insertOrReplace(newData);
    }

    @Override
    public boolean isInvalide() {
        // Always false.
        return false;
    }

    @Override
    public TopDynamicBean getSingleDataFromCache(Long primaryKey) {
        // Null when the key has no row.
        return createDaoSession().getTopDynamicBeanDao().load(primaryKey);
    }
}
