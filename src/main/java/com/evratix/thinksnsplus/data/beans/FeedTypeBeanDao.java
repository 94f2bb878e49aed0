/*
 * Maps FeedTypeBean objects to a two-column SQLite table through greenDAO: id goes to the _id
 * primary key and name to a nullable NAME text column. The base class fills statements through
 * bindValues, rebuilds objects through readKey and the readEntity methods, and calls
 * updateKeyAfterInsert after an insert. Cursor offset n matches SQL parameter n+1 throughout, so
 * id is offset 0 and parameter 1, name offset 1 and parameter 2.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FEED_TYPE_BEAN".
 */
public class FeedTypeBeanDao extends AbstractDao<FeedTypeBean, Long> {

    public static final String TABLENAME = "FEED_TYPE_BEAN";

    /**
     * Properties of entity FeedTypeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 with the primary-key flag set marks id as the key stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public FeedTypeBeanDao(DaoConfig config) {
        super(config);
    }

    public FeedTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NAME has no NOT NULL constraint, so a category without a name can be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"FEED_TYPE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEED_TYPE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FeedTypeBean entity) {
        // Clears the reused statement so a null field cannot carry over the previous row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving parameter 1 unbound stores NULL, which lets SQLite assign the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        // A null name is left unbound and stored as NULL rather than as an empty string.
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FeedTypeBean entity) {
        // Same binding as above for the platform statement type; keep the two in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected FeedTypeBean readEntity(Cursor cursor, int offset) {
        FeedTypeBean entity = new FeedTypeBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, FeedTypeBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(FeedTypeBean entity, long rowId) {
        // Copies the new row id onto the object, so a category inserted with a null id holds its
        // key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(FeedTypeBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean hasKey(FeedTypeBean entity) {
        // Checks whether the object already carries a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows the base class to refresh existing objects in place.
        return true;
    }
}
