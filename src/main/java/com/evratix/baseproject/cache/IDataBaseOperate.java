/*
 * Contract for a local table cache of T rows: bulk and single saves, reads, updates, deletes by
 * entity or by Long primary key, and clearing the table.
 */
package com.evratix.baseproject.cache;

import java.util.List;

/**
 * The operations every local table cache offers.
 */
public interface IDataBaseOperate<T> {

    void saveMultiData(List<T> multiData);

    long saveSingleData(T singleData);

    List<T> getMultiDataFromCache();

    void clearTable();

    void deleteSingleCache(T dta);

    void deleteSingleCache(Long primaryKey);

    void updateSingleData(T newData);

    long insertOrReplace(T newData);

    boolean isInvalide();

    T getSingleDataFromCache(Long primaryKey);
}
