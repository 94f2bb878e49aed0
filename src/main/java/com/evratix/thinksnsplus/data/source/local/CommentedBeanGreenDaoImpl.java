/*
 * Wraps the greenDAO CommentedBeanDao behind the CommonCacheImpl methods. Every write fetches a
 * session from createWritableSession, every read fetches one from createDaoSession, and no state
 * is kept between calls.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.CommentedBean;
import com.evratix.thinksnsplus.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Local cache of the comment notices.
 */
public class CommentedBeanGreenDaoImpl extends CommonCacheImpl<CommentedBean> {

    @Inject
    public CommentedBeanGreenDaoImpl(Application application) {
        super(application);
    }

    @Override
    public void saveMultiData(List<CommentedBean> multiData) {
        // One transaction; rows whose key already exists are replaced.
        createWritableSession().getCommentedBeanDao().insertOrReplaceInTx(multiData);
    }

    @Override
    public long saveSingleData(CommentedBean singleData) {
        // Unlike insertOrReplace, this throws on a duplicate key; it returns the new row id.
        return createWritableSession().getCommentedBeanDao().insert(singleData);
    }

    @Override
    public List<CommentedBean> getMultiDataFromCache() {
        return createDaoSession().getCommentedBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        createWritableSession().getCommentedBeanDao().deleteAll();
    }

    @Override
    public void deleteSingleCache(CommentedBean dta) {
        createWritableSession().getCommentedBeanDao().delete(dta);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        // Deleting a key that has no row changes nothing.
        createWritableSession().getCommentedBeanDao().deleteByKey(primaryKey);
    }

    @Override
    public void updateSingleData(CommentedBean newData) {
        // Matches the row by primary key.
        createWritableSession().getCommentedBeanDao().update(newData);
    }

    @Override
    public long insertOrReplace(CommentedBean newData) {
        return createWritableSession().getCommentedBeanDao().insertOrReplace(newData);
    }

    @Override
    public boolean isInvalide() {
        // Returns false for every call.
        return false;
    }

    @Override
    public CommentedBean getSingleDataFromCache(Long primaryKey) {
        // Null when no row has this key.
        return createDaoSession().getCommentedBeanDao().load(primaryKey);
    }
}
