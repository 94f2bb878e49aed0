/*
 * Stores comments in the local database through the GreenDAO DynamicCommentBeanDao. Every call
 * fetches that DAO from a session the base class makes for it: reads use createDaoSession and
 * writes use createWritableSession. The class itself keeps no state. Besides the generic cache
 * operations, it splits a dynamic's comments on whether comment_id is set. That way the sent and
 * unsent sets can be read separately, and the sent set can be deleted while the unsent one stays.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBeanDao;
import com.evratix.thinksnsplus.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Local cache of comments, keyed by comment_mark. Comments the server already has carry a
 * comment_id; comments written here and not yet sent have none.
 */
public class DynamicCommentBeanGreenDaoImpl extends CommonCacheImpl<DynamicCommentBean> {

    @Inject
    public DynamicCommentBeanGreenDaoImpl(Application application) {
        super(application);
    }

    @Override
    public void saveMultiData(List<DynamicCommentBean> multiData) {
        // Runs in one transaction and overwrites any row whose key already exists, so saving a
        // list that overlaps the table does not fail on duplicates.
        createWritableSession().getDynamicCommentBeanDao().insertOrReplaceInTx(multiData);
    }

    @Override
    public long saveSingleData(DynamicCommentBean singleData) {
        // A plain insert: unlike saveMultiData, it fails when the key is already present. It
        // returns the row id of the new row.
        return createWritableSession().getDynamicCommentBeanDao().insert(singleData);
    }

    @Override
    public List<DynamicCommentBean> getMultiDataFromCache() {
        return createDaoSession().getDynamicCommentBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        createWritableSession().getDynamicCommentBeanDao().deleteAll();
    }

    @Override
    public void deleteSingleCache(DynamicCommentBean dta) {
        createWritableSession().getDynamicCommentBeanDao().delete(dta);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        createWritableSession().getDynamicCommentBeanDao().deleteByKey(primaryKey);
    }

    @Override
    public void updateSingleData(DynamicCommentBean newData) {
        createWritableSession().getDynamicCommentBeanDao().update(newData);
    }

    @Override
    public long insertOrReplace(DynamicCommentBean newData) {
        return createWritableSession().getDynamicCommentBeanDao().insertOrReplace(newData);
    }

    @Override
    public boolean isInvalide() {
        // Always returns false, whatever the table holds.
        return false;
    }

    @Override
    public DynamicCommentBean getSingleDataFromCache(Long primaryKey) {
        // Returns null when no row has this key.
        return createDaoSession().getDynamicCommentBeanDao().load(primaryKey);
    }

    /**
     * The comments of a dynamic that the server already has, newest first.
     */
    public List<DynamicCommentBean> getCacheComments(Long feedMark) {
        // Both conditions must hold. Sorting on comment_id descending puts the highest id first,
        // so ids 5, 9 and 7 come back as 9, 7, 5.
        return createDaoSession().getDynamicCommentBeanDao().queryBuilder()
                .where(DynamicCommentBeanDao.Properties.Feed_mark.eq(feedMark),
                        DynamicCommentBeanDao.Properties.Comment_id.isNotNull())
                .orderDesc(DynamicCommentBeanDao.Properties.Comment_id)
                .list();
    }

    /**
     * The comments written on a dynamic here that the server does not have yet, newest first.
     */
    public List<DynamicCommentBean> getLocalComments(Long feedMark) {
        // These rows have a null comment_id, so they are sorted on comment_mark instead. The
        // largest mark comes first.
        return createDaoSession().getDynamicCommentBeanDao().queryBuilder()
                .where(DynamicCommentBeanDao.Properties.Feed_mark.eq(feedMark),
                        DynamicCommentBeanDao.Properties.Comment_id.isNull())
                .orderDesc(DynamicCommentBeanDao.Properties.Comment_mark)
                .list();
    }

    /**
     * Drops the cached server comments of a dynamic; comments not sent yet stay.
     */
    public void deleteCacheByFeedMark(Long feedMark) {
        // Removes the matching rows in one SQL delete. Entity objects already loaded are not
        // detached from the DAO's identity scope.
        createWritableSession().getDynamicCommentBeanDao().queryBuilder()
                .where(DynamicCommentBeanDao.Properties.Feed_mark.eq(feedMark),
                        DynamicCommentBeanDao.Properties.Comment_id.isNotNull())
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}
