/*
 * Holds dynamics that are waiting to be sent, by passing each call to the GreenDAO
 * SendDynamicDataBeanV2Dao. The session is made per call by the base class: createWritableSession
 * for writes, createDaoSession for reads. The class keeps no fields, so the methods can be used in
 * any order. Only the two insert paths differ in how they treat a key that already exists.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Local store of the dynamics waiting to be sent.
 */
public class SendDynamicDataBeanV2GreenDaoImpl extends CommonCacheImpl<SendDynamicDataBeanV2> {

    @Inject
    public SendDynamicDataBeanV2GreenDaoImpl(Application application) {
        super(application);
    }

    @Override
    public void saveMultiData(List<SendDynamicDataBeanV2> multiData) {
        // Saves the list in one transaction, replacing any row that has the same key.
        createWritableSession().getSendDynamicDataBeanV2Dao().insertOrReplaceInTx(multiData);
    }

    @Override
    public long saveSingleData(SendDynamicDataBeanV2 singleData) {
        // Fails for a key already in the table. Use insertOrReplace when a row may exist. Returns
        // the new row id.
        return createWritableSession().getSendDynamicDataBeanV2Dao().insert(singleData);
    }

    @Override
    public List<SendDynamicDataBeanV2> getMultiDataFromCache() {
        return createDaoSession().getSendDynamicDataBeanV2Dao().loadAll();
    }

    @Override
    public void clearTable() {
        createWritableSession().getSendDynamicDataBeanV2Dao().deleteAll();
    }

    @Override
    public void deleteSingleCache(SendDynamicDataBeanV2 dta) {
        createWritableSession().getSendDynamicDataBeanV2Dao().delete(dta);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        // Deletes by key only; an unknown key changes nothing.
        createWritableSession().getSendDynamicDataBeanV2Dao().deleteByKey(primaryKey);
    }

    @Override
    public void updateSingleData(SendDynamicDataBeanV2 newData) {
        createWritableSession().getSendDynamicDataBeanV2Dao().update(newData);
    }

    @Override
    public long insertOrReplace(SendDynamicDataBeanV2 newData) {
        return createWritableSession().getSendDynamicDataBeanV2Dao().insertOrReplace(newData);
    }

    @Override
    public boolean isInvalide() {
        // Fixed at false.
        return false;
    }

    @Override
    public SendDynamicDataBeanV2 getSingleDataFromCache(Long primaryKey) {
        // Returns null if nothing is stored under the key.
        return createDaoSession().getSendDynamicDataBeanV2Dao().load(primaryKey);
    }
}
