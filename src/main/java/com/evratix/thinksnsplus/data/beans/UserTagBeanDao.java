/*
 * Maps UserTagBean objects to rows of a three-column SQLite table for greenDAO, which calls these
 * methods itself. On writes, bindValues fills statement parameters 1 to 3 in column order. On
 * reads, readKey and both readEntity forms take the same columns, starting at a cursor offset.
 * After an insert, updateKeyAfterInsert copies the new row id into the entity, so hasKey and
 * getKey see it from then on. createTable must have run on the database before rows can be stored.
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
 * DAO for table "USER_TAG_BEAN".
 */
public class UserTagBeanDao extends AbstractDao<UserTagBean, Long> {

    public static final String TABLENAME = "USER_TAG_BEAN";

    /**
     * Properties of entity UserTagBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position: it is the step added to the cursor offset
         * in readEntity and one less than the bind index in bindValues, so these three places must
         * stay in step.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Tag_category_id = new Property(2, long.class, "tag_category_id", false, "TAG_CATEGORY_ID");
    }

    public UserTagBeanDao(DaoConfig config) {
        super(config);
    }

    public UserTagBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running against an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_TAG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TAG_CATEGORY_ID\" INTEGER NOT NULL );"); // 2: tag_category_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_TAG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserTagBean entity) {
        // Clearing first means a skipped bind leaves that parameter NULL instead of carrying a
        // value from the previous entity on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id NULL; because _id is INTEGER PRIMARY KEY, SQLite then assigns the
        // next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // The category id is a primitive and its column is NOT NULL, so it is always bound, as 0
        // when never set.
        stmt.bindLong(3, entity.getTag_category_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserTagBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getTag_category_id());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // A NULL key column yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected UserTagBean readEntity(Cursor cursor, int offset) {
        // NAME may be NULL and comes back as null; TAG_CATEGORY_ID is read directly since the
        // table forbids NULL there.
        UserTagBean entity = new UserTagBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.getLong(offset + 2) // tag_category_id
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, UserTagBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTag_category_id(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserTagBean entity, long rowId) {
        // rowId is the id SQLite gave the new row, e.g. 7; writing it back makes getId return 7,
        // so later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(UserTagBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean hasKey(UserTagBean entity) {
        // The entity must not be null here; only getKey checks for null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh and update entities of this type in place.
        return true;
    }
}
