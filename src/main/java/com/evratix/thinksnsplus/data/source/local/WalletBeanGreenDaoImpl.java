/*
 * Caches WalletBean rows in the local greenDAO database. Each method opens a new session from
 * CommonCacheImpl and makes one call on the generated WalletBeanDao. Reads and writes both run on
 * the same shared writable database, so the calls need no set order.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.WalletBean;
import com.evratix.thinksnsplus.data.beans.WalletBeanDao;
import com.evratix.thinksnsplus.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

public class WalletBeanGreenDaoImpl extends CommonCacheImpl<WalletBean> {


    @Inject
    public WalletBeanGreenDaoImpl (Application application) {
        super(application);
    }

    @Override
    public void clearTable() {
        createWritableSession().getWalletBeanDao().deleteAll();
    }

    @Override
    public void deleteSingleCache(WalletBean data) {
        createWritableSession().getWalletBeanDao().delete(data);
    }

    @Override
    public boolean isInvalide() {
        // Always false, so callers never see the wallet cache as stale.
        return false;
    }

    @Override
    public List<WalletBean> getMultiDataFromCache() {
        return createDaoSession().getWalletBeanDao().loadAll();
    }

    /**
     * Returns the cached wallet of the given user, or an empty wallet of the current user if none is cached.
     */
    public WalletBean findWalletByUserId(Long user_id){
        WalletBeanDao walletBeanDao = createDaoSession().getWalletBeanDao();
        // The fallback is built before the query and returned only when no row matches, with a
        // zero balance and the current user's id, whatever user_id was passed.
        WalletBean wallet = new WalletBean();
        wallet.setBalance(0L);
        // setUser_id takes an int, so the current user's long id is cast down here.
        wallet.setUser_id((int) AppApplication.getMyUserId());

        List<WalletBean> list = walletBeanDao.queryBuilder().where(WalletBeanDao.Properties.User_id.eq(user_id)).list();

        if(list.isEmpty()){
            return wallet;
        }

        // Runs the same query a second time and returns only the first row of the result, ignoring
        // any other rows for that user.
        return walletBeanDao.queryBuilder().where(WalletBeanDao.Properties.User_id.eq(user_id)).list().get(0);
    }

    @Override
    public WalletBean getSingleDataFromCache(Long primaryKey) {
        return createDaoSession().getWalletBeanDao().load(primaryKey);
    }

    /**
     * Unlike findWalletByUserId, this returns null when no row matches, and greenDAO's unique()
     * throws a DaoException if more than one row does.
     */
    public WalletBean getWalletByUserId(long userId){
        return createDaoSession().getWalletBeanDao().queryBuilder()
                .where(WalletBeanDao.Properties.User_id.eq(userId))
                .unique();
    }

    @Override
    public long insertOrReplace(WalletBean newData) {
        return createWritableSession().getWalletBeanDao().insertOrReplace(newData);
    }

    @Override
    public long saveSingleData(WalletBean singleData) {
        // A plain insert, so a row whose key already exists is not replaced the way
        // insertOrReplace would replace it.
        return createWritableSession().getWalletBeanDao().insert(singleData);
    }

    @Override
    public void updateSingleData(WalletBean newData) {
        createWritableSession().getWalletBeanDao().update(newData);
    }

    @Override
    public void saveMultiData(List<WalletBean> multiData) {
        // Writes all rows in one transaction, each one replacing any row with the same key.
        createWritableSession().getWalletBeanDao().insertOrReplaceInTx(multiData);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        createWritableSession().getWalletBeanDao().deleteByKey(primaryKey);
    }

}
