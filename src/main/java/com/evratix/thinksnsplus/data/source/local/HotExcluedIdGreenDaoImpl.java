/*
 * Keeps ids of hot-list dynamics in the local database. Each call takes a new session from the
 * base class (createDaoSession to read, createWritableSession to write) and forwards to its
 * HotExcluedIdBeanDao. There is no state of its own, so calls can arrive in any order. Bulk saves
 * overwrite duplicates; single inserts reject them.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.HotExcluedIdBean;
import com.evratix.thinksnsplus.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Local record of the dynamics already shown in the hot list.
 */
public class HotExcluedIdGreenDaoImpl extends CommonCacheImpl<HotExcluedIdBean> {

    @Inject
    public HotExcluedIdGreenDaoImpl(Application application) {
        super(application);
    }

    @Override
    public void saveMultiData(List<HotExcluedIdBean> multiData) {
        // Duplicates already in the table are replaced, all inside one transaction.
        createWritableSession().getHotExcluedIdBeanDao().insertOrReplaceInTx(multiData);
    }

    @Override
    public long saveSingleData(HotExcluedIdBean singleData) {
        // Fails when the key exists already. Returns the row id of the inserted row.
        return createWritableSession().getHotExcluedIdBeanDao().insert(singleData);
    }

    @Override
    public List<HotExcluedIdBean> getMultiDataFromCache() {
        return createDaoSession().getHotExcluedIdBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        // Drops every recorded id at once.
        createWritableSession().getHotExcluedIdBeanDao().deleteAll();
    }

    @Override
    public void deleteSingleCache(HotExcluedIdBean dta) {
        createWritableSession().getHotExcluedIdBeanDao().delete(dta);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        createWritableSession().getHotExcluedIdBeanDao().deleteByKey(primaryKey);
    }

    @Override
    public void updateSingleData(HotExcluedIdBean newData) {
        createWritableSession().getHotExcluedIdBeanDao().update(newData);
    }

    @Override
    public long insertOrReplace(HotExcluedIdBean newData) {
        return createWritableSession().getHotExcluedIdBeanDao().insertOrReplace(newData);
    }

    @Override
    public boolean isInvalide() {
        // Always returns false.
        return false;
    }

    @Override
    public HotExcluedIdBean getSingleDataFromCache(Long primaryKey) {
        // Null when the key is not recorded.
        return createDaoSession().getHotExcluedIdBeanDao().load(primaryKey);
    }
}
