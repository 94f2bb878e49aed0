/*
 * Maps RechargeSuccessBean to the RECHARGE_SUCCESS_BEAN SQLite table through greenDAO's
 * AbstractDao, keyed by the Long id in the _id column. createTable and dropTable set up the
 * schema, bindValues turns a bean into statement arguments for writes, readEntity and readKey turn
 * a cursor row back into a bean, and the key methods let the base class track the row id.
 * Properties, the CREATE statement, the bind indexes (1 to 6) and the cursor offsets (offset + 0
 * to 5) share one column order, so changing one without the others shifts values into the wrong
 * columns.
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
 * DAO for table "RECHARGE_SUCCESS_BEAN".
 */
public class RechargeSuccessBeanDao extends AbstractDao<RechargeSuccessBean, Long> {

    public static final String TABLENAME = "RECHARGE_SUCCESS_BEAN";

    /**
     * Properties of entity RechargeSuccessBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which is also the cursor offset used below;
         * only Id is marked as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, Long.class, "user_id", false, "USER_ID");
        public final static Property Channel = new Property(2, String.class, "channel", false, "CHANNEL");
        public final static Property Amount = new Property(3, long.class, "amount", false, "AMOUNT");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property Created_at = new Property(5, String.class, "created_at", false, "CREATED_AT");
    }

    public RechargeSuccessBeanDao(DaoConfig config) {
        super(config);
    }

    public RechargeSuccessBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so it
        // can run on every schema setup.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases SQLite's rowid and an
        // inserted NULL gets a new one; AMOUNT and STATUS are NOT NULL to match the primitive
        // fields.
        db.execSQL("CREATE TABLE " + constraint + "\"RECHARGE_SUCCESS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: user_id
                "\"CHANNEL\" TEXT," + // 2: channel
                "\"AMOUNT\" INTEGER NOT NULL ," + // 3: amount
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"CREATED_AT\" TEXT);"); // 5: created_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECHARGE_SUCCESS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RechargeSuccessBean entity) {
        // Cleared first because statements are reused: a null field skipped below would otherwise
        // keep the value bound for the previous entity instead of being written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(3, channel);
        }
        // Primitive fields are always bound with no null check; for example amount 500 and status
        // 1 go to parameters 4 and 5.
        stmt.bindLong(4, entity.getAmount());
        stmt.bindLong(5, entity.getStatus());

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(6, created_at);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RechargeSuccessBean entity) {
        // Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement type;
        // the two must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(3, channel);
        }
        stmt.bindLong(4, entity.getAmount());
        stmt.bindLong(5, entity.getStatus());

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(6, created_at);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // offset lets the base class read an entity that starts partway along a wider cursor row;
        // a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected RechargeSuccessBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, which matches the column order; nullable columns
        // are checked with isNull first, while amount and status are read directly.
        RechargeSuccessBean entity = new RechargeSuccessBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // user_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // channel
                cursor.getLong(offset + 3), // amount
                cursor.getInt(offset + 4), // status
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // created_at
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, RechargeSuccessBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setChannel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAmount(cursor.getLong(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setCreated_at(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(RechargeSuccessBean entity, long rowId) {
        // Writes the row id SQLite returned back into the bean, so a later update or delete of the
        // same object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(RechargeSuccessBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean hasKey(RechargeSuccessBean entity) {
        // Unlike getKey this dereferences the entity, so it needs a non-null bean; true once an id
        // is set by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
