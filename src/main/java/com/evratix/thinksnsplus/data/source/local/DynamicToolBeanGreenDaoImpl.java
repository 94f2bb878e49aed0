/*
 * Saves tool bar state objects in the local database. Each method opens a session from the base
 * class and forwards to its DynamicToolBeanDao: createDaoSession for reads and
 * createWritableSession for writes. Nothing is kept between calls. List saves replace rows whose
 * key already exists, while single inserts do not.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DynamicToolBean;
import com.evratix.thinksnsplus.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Local cache of the tool bar state of dynamics.
 */
public class DynamicToolBeanGreenDaoImpl extends CommonCacheImpl<DynamicToolBean> {

    @Inject
    public DynamicToolBeanGreenDaoImpl(Application application) {
        super(application);
    }

    @Override
    public void saveMultiData(List<DynamicToolBean> multiData) {
        // Replaces existing rows with the same key, and does all of them in one transaction.
        createWritableSession().getDynamicToolBeanDao().insertOrReplaceInTx(multiData);
    }

    @Override
    public long saveSingleData(DynamicToolBean singleData) {
        // Throws on a key that is already present rather than replacing. The returned long is the
        // new row id.
        return createWritableSession().getDynamicToolBeanDao().insert(singleData);
    }

    @Override
    public List<DynamicToolBean> getMultiDataFromCache() {
        return createDaoSession().getDynamicToolBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        // Empties the whole table, not just one dynamic's rows.
        createWritableSession().getDynamicToolBeanDao().deleteAll();
    }

    @Override
    public void deleteSingleCache(DynamicToolBean dta) {
        createWritableSession().getDynamicToolBeanDao().delete(dta);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        createWritableSession().getDynamicToolBeanDao().deleteByKey(primaryKey);
    }

    @Override
    public void updateSingleData(DynamicToolBean newData) {
        createWritableSession().getDynamicToolBeanDao().update(newData);
    }

    @Override
    public long insertOrReplace(DynamicToolBean newData) {
        return createWritableSession().getDynamicToolBeanDao().insertOrReplace(newData);
    }

    @Override
    public boolean isInvalide() {
        // This check always answers false.
        return false;
    }

    @Override
    public DynamicToolBean getSingleDataFromCache(Long primaryKey) {
        // Returns null if the key is not in the table.
        return createDaoSession().getDynamicToolBeanDao().load(primaryKey);
    }
}
