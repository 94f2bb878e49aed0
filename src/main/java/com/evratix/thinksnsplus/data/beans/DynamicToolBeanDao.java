/*
 * Maps DynamicToolBean objects to rows of a local SQLite table through greenDAO: feed_mark becomes
 * the _id key column, the three counts and two flags become NOT NULL integer columns. The base
 * class calls bindValues to fill insert and update statements, the readEntity methods and readKey
 * to turn cursor rows back into objects, and updateKeyAfterInsert to copy the new row id onto the
 * object. Column order is shared by all of these: cursor offset n here is SQL parameter n+1, so
 * feed_mark is offset 0 and parameter 1, is_collect offset 5 and parameter 6.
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
 * DAO for table "DYNAMIC_TOOL_BEAN".
 */
public class DynamicToolBeanDao extends AbstractDao<DynamicToolBean, Long> {

    public static final String TABLENAME = "DYNAMIC_TOOL_BEAN";

    /**
     * Properties of entity DynamicToolBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 and the true primary-key flag tie feed_mark to the _id column; query code can
         * use these constants instead of typing column names.
         */
        public final static Property Feed_mark = new Property(0, Long.class, "feed_mark", true, "_id");
        public final static Property Digg_count = new Property(1, int.class, "digg_count", false, "DIGG_COUNT");
        public final static Property Comment_count = new Property(2, int.class, "comment_count", false, "COMMENT_COUNT");
        public final static Property View_count = new Property(3, int.class, "view_count", false, "VIEW_COUNT");
        public final static Property Is_digg = new Property(4, boolean.class, "is_digg", false, "IS_DIGG");
        public final static Property Is_collect = new Property(5, boolean.class, "is_collect", false, "IS_COLLECT");
    }

    public DynamicToolBeanDao(DaoConfig config) {
        super(config);
    }

    public DynamicToolBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_TOOL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: feed_mark
                "\"DIGG_COUNT\" INTEGER NOT NULL ," + // 1: digg_count
                "\"COMMENT_COUNT\" INTEGER NOT NULL ," + // 2: comment_count
                "\"VIEW_COUNT\" INTEGER NOT NULL ," + // 3: view_count
                "\"IS_DIGG\" INTEGER NOT NULL ," + // 4: is_digg
                "\"IS_COLLECT\" INTEGER NOT NULL );"); // 5: is_collect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_TOOL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DynamicToolBean entity) {
        // Statements are reused between rows, so old parameters are cleared first; otherwise a
        // null key would still carry the previous row's id.
        stmt.clearBindings();

        Long feed_mark = entity.getFeed_mark();
        // A null key leaves parameter 1 unbound, so it is written as NULL and SQLite picks a row
        // id for the INTEGER PRIMARY KEY column.
        if (feed_mark != null) {
            stmt.bindLong(1, feed_mark);
        }
        stmt.bindLong(2, entity.getDigg_count());
        stmt.bindLong(3, entity.getComment_count());
        stmt.bindLong(4, entity.getView_count());
        // Booleans go in as 1 or 0 because the column is an INTEGER; readEntity turns any non-zero
        // value back into true.
        stmt.bindLong(5, entity.getIs_digg() ? 1L : 0L);
        stmt.bindLong(6, entity.getIs_collect() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DynamicToolBean entity) {
        // Same binding as above for the platform statement type; the two must stay identical or
        // rows saved by each path would differ.
        stmt.clearBindings();

        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(1, feed_mark);
        }
        stmt.bindLong(2, entity.getDigg_count());
        stmt.bindLong(3, entity.getComment_count());
        stmt.bindLong(4, entity.getView_count());
        stmt.bindLong(5, entity.getIs_digg() ? 1L : 0L);
        stmt.bindLong(6, entity.getIs_collect() ? 1L : 0L);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor row, so the key is always read
        // from offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected DynamicToolBean readEntity(Cursor cursor, int offset) {
        // Argument order follows the constructor, which in turn follows the column order used for
        // binding.
        DynamicToolBean entity = new DynamicToolBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // feed_mark
                cursor.getInt(offset + 1), // digg_count
                cursor.getInt(offset + 2), // comment_count
                cursor.getInt(offset + 3), // view_count
                cursor.getShort(offset + 4) != 0, // is_digg
                cursor.getShort(offset + 5) != 0 // is_collect
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, DynamicToolBean entity, int offset) {
        entity.setFeed_mark(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDigg_count(cursor.getInt(offset + 1));
        entity.setComment_count(cursor.getInt(offset + 2));
        entity.setView_count(cursor.getInt(offset + 3));
        // Any non-zero stored value, not only 1, reads as true.
        entity.setIs_digg(cursor.getShort(offset + 4) != 0);
        entity.setIs_collect(cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DynamicToolBean entity, long rowId) {
        // Writes the database-assigned row id back as feed_mark, so an object inserted with a null
        // key holds its real key afterwards.
        entity.setFeed_mark(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(DynamicToolBean entity) {
        if (entity != null) {
            return entity.getFeed_mark();
        } else {
            return null;
        }
    }

    @Override
    protected boolean hasKey(DynamicToolBean entity) {
        // Used by the base class to tell whether the entity already has a key.
        return entity.getFeed_mark() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
