/*
 * Maps WalletBean objects to rows of the five-column WALLET_BEAN table for greenDAO, which calls
 * these methods during inserts, updates, loads and deletes. bindValues writes the id, user id,
 * balance and two timestamps into statement parameters 1 to 5. readKey and both readEntity forms
 * read the same values back from five cursor columns that begin at a given offset. After an
 * insert, updateKeyAfterInsert copies the new row id into the entity, and this is what lets hasKey
 * report true and getKey return the id afterwards.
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
 * DAO for table "WALLET_BEAN".
 */
public class WalletBeanDao extends AbstractDao<WalletBean, Long> {

    public static final String TABLENAME = "WALLET_BEAN";

    /**
     * Properties of entity WalletBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position: it is the step added to the cursor offset
         * and, plus one, the bind index. Reordering means changing createTable, bindValues and
         * both readEntity forms together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, int.class, "user_id", false, "USER_ID");
        public final static Property Balance = new Property(2, long.class, "balance", false, "BALANCE");
        public final static Property Created_at = new Property(3, String.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(4, String.class, "updated_at", false, "UPDATED_AT");
    }

    public WalletBeanDao(DaoConfig config) {
        super(config);
    }

    public WalletBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // USER_ID and BALANCE are NOT NULL, matching primitive fields that always have a value;
        // the two timestamp columns are TEXT and may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WALLET_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: user_id
                "\"BALANCE\" INTEGER NOT NULL ," + // 2: balance
                "\"CREATED_AT\" TEXT," + // 3: created_at
                "\"UPDATED_AT\" TEXT);"); // 4: updated_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WALLET_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WalletBean entity) {
        // Clearing first means a skipped bind leaves the parameter NULL instead of a value left
        // over from the previous entity on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite assigns the row id on insert and
        // updateKeyAfterInsert copies it back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int user id is widened for bindLong; user id and balance are always bound, as 0 when
        // never set.
        stmt.bindLong(2, entity.getUser_id());
        stmt.bindLong(3, entity.getBalance());

        String created_at = entity.getCreated_at();
        // A null timestamp is not bound and so stays NULL after clearBindings.
        if (created_at != null) {
            stmt.bindString(4, created_at);
        }

        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(5, updated_at);
        }
    }

    /**
     * Same binding as the DatabaseStatement form, for Android's SQLiteStatement; the two must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WalletBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUser_id());
        stmt.bindLong(3, entity.getBalance());

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(4, created_at);
        }

        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(5, updated_at);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // With offset 0 the key is column 0; if this entity's columns start later in a joined row,
        // say at offset 5, the key is column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected WalletBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+4 in the constructor's argument order; with offset 5
        // that is columns 5 to 9. NULL text columns become null, while user id and balance are
        // read directly because the table forbids NULL there.
        WalletBean entity = new WalletBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // user_id
                cursor.getLong(offset + 2), // balance
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // created_at
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // updated_at
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, WalletBean entity, int offset) {
        // Refills an existing entity from the same five columns instead of building a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.getInt(offset + 1));
        entity.setBalance(cursor.getLong(offset + 2));
        entity.setCreated_at(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdated_at(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(WalletBean entity, long rowId) {
        // rowId is the id SQLite gave the new row, e.g. 42, after which getId returns 42 and
        // hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(WalletBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean hasKey(WalletBean entity) {
        // The entity must not be null here; only getKey checks for null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh and update wallets in place.
        return true;
    }
}
