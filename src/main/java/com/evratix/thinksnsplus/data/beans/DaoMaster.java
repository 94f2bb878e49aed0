/*
 * Entry point of the greenDAO schema at version 1. It registers every DAO class so a config is
 * built for each, creates or drops all sixteen tables in one call, and hands out DaoSession
 * objects that draw on those configs. An app opens the database through a subclass of OpenHelper,
 * wraps the result in a DaoMaster, then calls newSession to get DAOs. createAllTables,
 * dropAllTables and the constructor must name the same DAO classes, and DaoSession must use the
 * constructor's list.
 */
package com.evratix.thinksnsplus.data.beans;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the master and to the open helper, so raising it is what makes an existing
     * database file go through an upgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, tables already present are left alone and only missing ones are
        // created.
        CircleListBeanDao.createTable(db, ifNotExists);
        DynamicDetailBeanDao.createTable(db, ifNotExists);
        SendDynamicDataBeanV2Dao.createTable(db, ifNotExists);
        UserInfoBeanDao.createTable(db, ifNotExists);
        WalletBeanDao.createTable(db, ifNotExists);
        DynamicCommentBeanDao.createTable(db, ifNotExists);
        UserTagBeanDao.createTable(db, ifNotExists);
        FeedTypeBeanDao.createTable(db, ifNotExists);
        TopDynamicBeanDao.createTable(db, ifNotExists);
        DynamicToolBeanDao.createTable(db, ifNotExists);
        HotExcluedIdBeanDao.createTable(db, ifNotExists);
        DigedBeanDao.createTable(db, ifNotExists);
        CommentedBeanDao.createTable(db, ifNotExists);
        SystemConversationBeanDao.createTable(db, ifNotExists);
        RechargeSuccessBeanDao.createTable(db, ifNotExists);
        SearchHistoryBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Deletes all stored rows of every table; ifExists true avoids failing on a table that was
        // never created.
        CircleListBeanDao.dropTable(db, ifExists);
        DynamicDetailBeanDao.dropTable(db, ifExists);
        SendDynamicDataBeanV2Dao.dropTable(db, ifExists);
        UserInfoBeanDao.dropTable(db, ifExists);
        WalletBeanDao.dropTable(db, ifExists);
        DynamicCommentBeanDao.dropTable(db, ifExists);
        UserTagBeanDao.dropTable(db, ifExists);
        FeedTypeBeanDao.dropTable(db, ifExists);
        TopDynamicBeanDao.dropTable(db, ifExists);
        DynamicToolBeanDao.dropTable(db, ifExists);
        HotExcluedIdBeanDao.dropTable(db, ifExists);
        DigedBeanDao.dropTable(db, ifExists);
        CommentedBeanDao.dropTable(db, ifExists);
        SystemConversationBeanDao.dropTable(db, ifExists);
        RechargeSuccessBeanDao.dropTable(db, ifExists);
        SearchHistoryBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database so both constructors share the Database-based path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds a config for that DAO in daoConfigMap. A DAO left out here
        // makes DaoSession's map lookup return null and its clone call throw.
        registerDaoClass(CircleListBeanDao.class);
        registerDaoClass(DynamicDetailBeanDao.class);
        registerDaoClass(SendDynamicDataBeanV2Dao.class);
        registerDaoClass(UserInfoBeanDao.class);
        registerDaoClass(WalletBeanDao.class);
        registerDaoClass(DynamicCommentBeanDao.class);
        registerDaoClass(UserTagBeanDao.class);
        registerDaoClass(FeedTypeBeanDao.class);
        registerDaoClass(TopDynamicBeanDao.class);
        registerDaoClass(DynamicToolBeanDao.class);
        registerDaoClass(HotExcluedIdBeanDao.class);
        registerDaoClass(DigedBeanDao.class);
        registerDaoClass(CommentedBeanDao.class);
        registerDaoClass(SystemConversationBeanDao.class);
        registerDaoClass(RechargeSuccessBeanDao.class);
        registerDaoClass(SearchHistoryBeanDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so loading the same row twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Passing IdentityScopeType.None turns that cache off.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough because onCreate runs only for a newly created database file that
            // has no tables yet.
            createAllTables(db, false);
        }
    }

}
