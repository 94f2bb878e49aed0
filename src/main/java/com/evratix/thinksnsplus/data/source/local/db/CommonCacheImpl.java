/*
 * Base class for the app's greenDAO caches: every subclass opens its sessions on one process-wide
 * SQLite helper for the database named doumeng_db.
 */
package com.evratix.thinksnsplus.data.source.local.db;

import android.annotation.SuppressLint;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.evratix.baseproject.cache.IDataBaseOperate;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DaoMaster;
import com.evratix.thinksnsplus.data.beans.DaoSession;

public abstract class CommonCacheImpl<T> implements IDataBaseOperate<T> {

    /**
     * Static, so it is built once when the class loads, from AppApplication.getContext(), which
     * must already be set by then.
     */
    @SuppressLint("StaticFieldLeak")
    private static final  UpDBHelper dbHelper =
            new UpDBHelper(AppApplication.getContext(), "doumeng_db");
    /**
     * create a write session
     *
     * @return DaoSession
     */
    public DaoSession createWritableSession() {
        return newDaoMaster().newSession();
    }

    public DaoMaster newDaoMaster() {
        return new DaoMaster(getWritableDb());
    }

    public DaoSession createDaoSession() {
        // Same as createWritableSession: both build a DaoMaster on the writable database.
        return createDaoMaster().newSession();
    }

    public DaoMaster createDaoMaster() {
        return new DaoMaster(getWritableDb());
    }

    public SQLiteDatabase getReadableDb() {
        return dbHelper.getReadableDatabase();
    }

    public SQLiteDatabase getWritableDb() {
        return  dbHelper.getWritableDatabase();
    }

    /**
     * The application argument is unused; the database comes from the static helper.
     */
    public CommonCacheImpl(Application context) {
    }
}
