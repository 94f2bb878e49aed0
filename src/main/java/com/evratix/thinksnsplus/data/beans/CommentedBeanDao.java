/*
 * Maps CommentedBean to the COMMENTED_BEAN SQLite table for greenDAO. createTable and dropTable
 * manage the schema, bindValues copies an entity into a prepared statement for writes, and readKey
 * and readEntity turn cursor rows back into objects. Four lists must stay in the same order: the
 * Properties ordinals, the CREATE TABLE columns, the 1-based bind indexes and the cursor offsets.
 * Adding or moving a column means changing all four, or values land in the wrong fields.
 * DaoSession builds this DAO with a config it owns.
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
 * DAO for table "COMMENTED_BEAN".
 */
public class CommentedBeanDao extends AbstractDao<CommentedBean, Long> {

    public static final String TABLENAME = "COMMENTED_BEAN";

    /**
     * Properties of entity CommentedBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark this as the primary key, which is stored in the column
         * named _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, Long.class, "user_id", false, "USER_ID");
        public final static Property Target_user = new Property(2, Long.class, "target_user", false, "TARGET_USER");
        public final static Property Channel = new Property(3, String.class, "channel", false, "CHANNEL");
        public final static Property Source_id = new Property(4, Long.class, "source_id", false, "SOURCE_ID");
        public final static Property Comment_content = new Property(5, String.class, "comment_content", false, "COMMENT_CONTENT");
        public final static Property Created_at = new Property(6, String.class, "created_at", false, "CREATED_AT");
    }

    public CommentedBeanDao(DaoConfig config) {
        super(config);
    }

    public CommentedBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, a second call fails because the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENTED_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: user_id
                "\"TARGET_USER\" INTEGER," + // 2: target_user
                "\"CHANNEL\" TEXT," + // 3: channel
                "\"SOURCE_ID\" INTEGER," + // 4: source_id
                "\"COMMENT_CONTENT\" TEXT," + // 5: comment_content
                "\"CREATED_AT\" TEXT);"); // 6: created_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENTED_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentedBean entity) {
        // Statements are reused across entities, so old bindings are cleared first. A null field
        // is then left unbound and stored as NULL, instead of keeping the value of the entity
        // bound before it.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the property ordinal: id at ordinal 0 binds at
            // 1, and created_at at ordinal 6 binds at 7.
            stmt.bindLong(1, id);
        }

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }

        Long target_user = entity.getTarget_user();
        if (target_user != null) {
            stmt.bindLong(3, target_user);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(4, channel);
        }

        Long source_id = entity.getSource_id();
        if (source_id != null) {
            stmt.bindLong(5, source_id);
        }

        String comment_content = entity.getComment_content();
        if (comment_content != null) {
            stmt.bindString(6, comment_content);
        }

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(7, created_at);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the Android statement type; change
     * both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentedBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }

        Long target_user = entity.getTarget_user();
        if (target_user != null) {
            stmt.bindLong(3, target_user);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(4, channel);
        }

        Long source_id = entity.getSource_id();
        if (source_id != null) {
            stmt.bindLong(5, source_id);
        }

        String comment_content = entity.getComment_content();
        if (comment_content != null) {
            stmt.bindString(6, comment_content);
        }

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(7, created_at);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the row can follow other
        // columns in a joined query. With offset 0 the key is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected CommentedBean readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull because getLong does not return null for a NULL
        // column, so a missing user_id would otherwise become a number. Example with offset 3: id
        // comes from column 3 and channel from column 6.
        CommentedBean entity = new CommentedBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // user_id
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // target_user
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // channel
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // source_id
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // comment_content
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // created_at
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, CommentedBean entity, int offset) {
        // Overwrites an existing instance in place; refreshing an entity the caller or the
        // identity scope already holds uses this.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTarget_user(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setChannel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSource_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setComment_content(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreated_at(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(CommentedBean entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so later updates and deletes can find
        // the row by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(CommentedBean entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean hasKey(CommentedBean entity) {
        // Unlike getKey, this reads entity directly, so it must not receive null. Any non-null id,
        // even 0, counts as having a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO the entity can change after creation, which the setter
        // calls in readEntity and updateKeyAfterInsert rely on.
        return true;
    }
}
