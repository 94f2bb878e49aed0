/*
 * Keeps UserInfoBean rows in the local greenDAO database through UserInfoBeanDao. Reads go through
 * createDaoSession and writes through createWritableSession, both inherited from CommonCacheImpl.
 * Every method asks for its session anew, and the class holds no state of its own between calls.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Local cache of the users seen, keyed by user id.
 */
public class UserInfoBeanGreenDaoImpl extends CommonCacheImpl<UserInfoBean> {

    @Inject
    public UserInfoBeanGreenDaoImpl(Application application) {
        super(application);
    }

    @Override
    public void saveMultiData(List<UserInfoBean> multiData) {
        // Inserts the whole list in one transaction; a user whose id is already stored is
        // overwritten, so the batch doesn't fail on it.
        createWritableSession().getUserInfoBeanDao().insertOrReplaceInTx(multiData);
    }

    @Override
    public long saveSingleData(UserInfoBean singleData) {
        // Plain insert: a user whose id is already stored makes it fail, so use insertOrReplace
        // for users that may be cached already.
        return createWritableSession().getUserInfoBeanDao().insert(singleData);
    }

    @Override
    public List<UserInfoBean> getMultiDataFromCache() {
        return createDaoSession().getUserInfoBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        createWritableSession().getUserInfoBeanDao().deleteAll();
    }

    @Override
    public void deleteSingleCache(UserInfoBean dta) {
        createWritableSession().getUserInfoBeanDao().delete(dta);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        createWritableSession().getUserInfoBeanDao().deleteByKey(primaryKey);
    }

    @Override
    public void updateSingleData(UserInfoBean newData) {
        createWritableSession().getUserInfoBeanDao().update(newData);
    }

    @Override
    public long insertOrReplace(UserInfoBean newData) {
        return createWritableSession().getUserInfoBeanDao().insertOrReplace(newData);
    }

    @Override
    public boolean isInvalide() {
        return false;
    }

    @Override
    public UserInfoBean getSingleDataFromCache(Long primaryKey) {
        // Answers null when no user with that id is cached.
        return createDaoSession().getUserInfoBeanDao().load(primaryKey);
    }
}
