/*
 * Caches category objects locally by delegating each call to the GreenDAO FeedTypeBeanDao. The
 * session comes fresh from the base class on every call, read-side from createDaoSession and
 * write-side from createWritableSession. The class holds no fields, so the methods have no
 * required call order.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.FeedTypeBean;
import com.evratix.thinksnsplus.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Local cache of the dynamic categories.
 */
public class FeedTypeGreenDaoImpl extends CommonCacheImpl<FeedTypeBean> {

    @Inject
    public FeedTypeGreenDaoImpl(Application application) {
        super(application);
    }

    @Override
    public void saveMultiData(List<FeedTypeBean> multiData) {
        // One transaction for the whole list; existing keys are overwritten rather than rejected.
        createWritableSession().getFeedTypeBeanDao().insertOrReplaceInTx(multiData);
    }

    @Override
    public long saveSingleData(FeedTypeBean singleData) {
        // Rejects a duplicate key instead of overwriting it. Returns the new row id.
        return createWritableSession().getFeedTypeBeanDao().insert(singleData);
    }

    @Override
    public List<FeedTypeBean> getMultiDataFromCache() {
        return createDaoSession().getFeedTypeBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        createWritableSession().getFeedTypeBeanDao().deleteAll();
    }

    @Override
    public void deleteSingleCache(FeedTypeBean dta) {
        createWritableSession().getFeedTypeBeanDao().delete(dta);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        // Removes the row with this key. A key with no row leaves the table as it was.
        createWritableSession().getFeedTypeBeanDao().deleteByKey(primaryKey);
    }

    @Override
    public void updateSingleData(FeedTypeBean newData) {
        createWritableSession().getFeedTypeBeanDao().update(newData);
    }

    @Override
    public long insertOrReplace(FeedTypeBean newData) {
        return createWritableSession().getFeedTypeBeanDao().insertOrReplace(newData);
    }

    @Override
    public boolean isInvalide() {
        // Hard-coded to false.
        return false;
    }

    @Override
    public FeedTypeBean getSingleDataFromCache(Long primaryKey) {
        // Null if no category has this key.
        return createDaoSession().getFeedTypeBeanDao().load(primaryKey);
    }
}
