/*
 * Maps TopDynamicBean to the TOP_DYNAMIC_BEAN table for greenDAO's AbstractDao, which calls these
 * overrides to bind, read and key entities. Properties ordinals 0 to 2, the CREATE TABLE columns,
 * bind indexes 1 to 3 and cursor positions offset+0 to offset+2 must stay in step. Only type
 * differs from the nullable columns: it is written and read with no null check.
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
 * DAO for table "TOP_DYNAMIC_BEAN".
 */
public class TopDynamicBeanDao extends AbstractDao<TopDynamicBean, Long> {

    public static final String TABLENAME = "TOP_DYNAMIC_BEAN";

    /**
     * Properties of entity TopDynamicBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true argument marks id as the primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Feed_mark = new Property(1, Long.class, "feed_mark", false, "FEED_MARK");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
    }

    public TopDynamicBeanDao(DaoConfig config) {
        super(config);
    }

    public TopDynamicBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id becomes SQLite's row id, so a row inserted with no id gets one assigned. TYPE is NOT
        // NULL because the field is a primitive int.
        db.execSQL("CREATE TABLE " + constraint + "\"TOP_DYNAMIC_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FEED_MARK\" INTEGER," + // 1: feed_mark
                "\"TYPE\" INTEGER NOT NULL );"); // 2: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOP_DYNAMIC_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TopDynamicBean entity) {
        // Clearing first makes a skipped null feed_mark or id bind as NULL, instead of keeping the
        // previous entity's value in the reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(2, feed_mark);
        }
        // Always bound, since a primitive int can't be null and the column rejects NULL.
        stmt.bindLong(3, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TopDynamicBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(2, feed_mark);
        }
        stmt.bindLong(3, entity.getType());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, giving null for a NULL cell rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected TopDynamicBean readEntity(Cursor cursor, int offset) {
        // Column i is read at offset+i. type skips the null test because its column is NOT NULL.
        TopDynamicBean entity = new TopDynamicBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // feed_mark
                cursor.getInt(offset + 2) // type
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, TopDynamicBean entity, int offset) {
        // Fills an existing entity in place instead of creating one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeed_mark(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(TopDynamicBean entity, long rowId) {
        // Writes the assigned row id back, so an entity inserted with a null id carries its key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(TopDynamicBean entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean hasKey(TopDynamicBean entity) {
        // Unlike getKey, this dereferences entity, so it must not be given null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
