/*
 * Stores recharge records locally by forwarding each call to the GreenDAO RechargeSuccessBeanDao
 * of a session the base class creates per call. Writes use createWritableSession and reads
 * createDaoSession. The class holds no fields of its own. The write methods differ only in whether
 * an existing key is overwritten or makes the write fail.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;
import com.evratix.thinksnsplus.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Local cache of the wallet recharge records.
 */
public class RechargeSuccessBeanGreenDaoImpl extends CommonCacheImpl<RechargeSuccessBean> {

    @Inject
    public RechargeSuccessBeanGreenDaoImpl(Application application) {
        super(application);
    }

    @Override
    public void saveMultiData(List<RechargeSuccessBean> multiData) {
        // The list goes in within one transaction, with rows of an existing key replaced.
        createWritableSession().getRechargeSuccessBeanDao().insertOrReplaceInTx(multiData);
    }

    @Override
    public long saveSingleData(RechargeSuccessBean singleData) {
        // An insert that fails on an existing key rather than replacing the row. The result is the
        // new row id.
        return createWritableSession().getRechargeSuccessBeanDao().insert(singleData);
    }

    @Override
    public List<RechargeSuccessBean> getMultiDataFromCache() {
        return createDaoSession().getRechargeSuccessBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        createWritableSession().getRechargeSuccessBeanDao().deleteAll();
    }

    @Override
    public void deleteSingleCache(RechargeSuccessBean dta) {
        createWritableSession().getRechargeSuccessBeanDao().delete(dta);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        createWritableSession().getRechargeSuccessBeanDao().deleteByKey(primaryKey);
    }

    @Override
    public void updateSingleData(RechargeSuccessBean newData) {
        createWritableSession().getRechargeSuccessBeanDao().update(newData);
    }

    @Override
    public long insertOrReplace(RechargeSuccessBean newData) {
        // Overwrites a row with the same key or adds one, and returns the row id.
        return createWritableSession().getRechargeSuccessBeanDao().insertOrReplace(newData);
    }

    @Override
    public boolean isInvalide() {
        // Constant false.
        return false;
    }

    @Override
    public RechargeSuccessBean getSingleDataFromCache(Long primaryKey) {
        // Returns null if no record has this key.
        return createDaoSession().getRechargeSuccessBeanDao().load(primaryKey);
    }
}
