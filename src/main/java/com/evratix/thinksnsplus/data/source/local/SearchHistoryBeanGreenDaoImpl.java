/*
 * Keeps search entries in the local database by delegating to the GreenDAO SearchHistoryBeanDao.
 * Each call gets its session from the base class anew, reading through createDaoSession and
 * writing through createWritableSession. Nothing is stored in the class between calls. Saving a
 * list replaces duplicate keys, while saving one entry with saveSingleData refuses them.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.SearchHistoryBean;
import com.evratix.thinksnsplus.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Local store of the searches the user ran.
 */
public class SearchHistoryBeanGreenDaoImpl extends CommonCacheImpl<SearchHistoryBean> {

    @Inject
    public SearchHistoryBeanGreenDaoImpl(Application application) {
        super(application);
    }

    @Override
    public void saveMultiData(List<SearchHistoryBean> multiData) {
        // One transaction; an entry whose key is already stored is overwritten.
        createWritableSession().getSearchHistoryBeanDao().insertOrReplaceInTx(multiData);
    }

    @Override
    public long saveSingleData(SearchHistoryBean singleData) {
        // Throws if an entry with this key exists. Returns the row id of the new entry.
        return createWritableSession().getSearchHistoryBeanDao().insert(singleData);
    }

    @Override
    public List<SearchHistoryBean> getMultiDataFromCache() {
        return createDaoSession().getSearchHistoryBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        // Removes the entire history in one call.
        createWritableSession().getSearchHistoryBeanDao().deleteAll();
    }

    @Override
    public void deleteSingleCache(SearchHistoryBean dta) {
        createWritableSession().getSearchHistoryBeanDao().delete(dta);
    }

    @Override
    public void deleteSingleCache(Long primaryKey) {
        createWritableSession().getSearchHistoryBeanDao().deleteByKey(primaryKey);
    }

    @Override
    public void updateSingleData(SearchHistoryBean newData) {
        createWritableSession().getSearchHistoryBeanDao().update(newData);
    }

    @Override
    public long insertOrReplace(SearchHistoryBean newData) {
        return createWritableSession().getSearchHistoryBeanDao().insertOrReplace(newData);
    }

    @Override
    public boolean isInvalide() {
        // Returns false in every case.
        return false;
    }

    @Override
    public SearchHistoryBean getSingleDataFromCache(Long primaryKey) {
        // Null when no entry has the key.
        return createDaoSession().getSearchHistoryBeanDao().load(primaryKey);
    }
}
