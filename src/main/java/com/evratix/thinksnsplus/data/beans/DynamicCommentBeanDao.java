/*
 * Maps DynamicCommentBean to the SQLite table DYNAMIC_COMMENT_BEAN for greenDAO's AbstractDao,
 * keyed by comment_mark. Properties gives each field an ordinal and a column. createTable lays the
 * columns out in that order, bindValues writes a bean into a statement at ordinal + 1, and both
 * readEntity methods read a cursor row at offset + ordinal, so all four must change together. The
 * user beans and the commentable bean go through the three converter fields into TEXT columns and
 * come back through the same converters. On insert, a bean without a key gets SQLite's row id
 * written back into comment_mark.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.thinksnsplus.data.beans.comment.CommentTableBean;
import com.evratix.thinksnsplus.data.source.local.data_convert.CommentTableBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.UserInfoBeanConvert;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DYNAMIC_COMMENT_BEAN".
 */
public class DynamicCommentBeanDao extends AbstractDao<DynamicCommentBean, Long> {

    public static final String TABLENAME = "DYNAMIC_COMMENT_BEAN";

    /**
     * Properties of entity DynamicCommentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary key; the comment_mark field lives in the column _id.
         */
        public final static Property Comment_mark = new Property(0, Long.class, "comment_mark", true, "_id");
        public final static Property Comment_id = new Property(1, Long.class, "comment_id", false, "COMMENT_ID");
        public final static Property Feed_mark = new Property(2, Long.class, "feed_mark", false, "FEED_MARK");
        public final static Property User_id = new Property(3, long.class, "user_id", false, "USER_ID");
        public final static Property Reply_to_user_id = new Property(4, long.class, "reply_to_user_id", false, "REPLY_TO_USER_ID");
        public final static Property Comment_content = new Property(5, String.class, "comment_content", false, "COMMENT_CONTENT");
        public final static Property Created_at = new Property(6, String.class, "created_at", false, "CREATED_AT");
        public final static Property State = new Property(7, int.class, "state", false, "STATE");
        public final static Property ErrorMsg = new Property(8, String.class, "errorMsg", false, "ERROR_MSG");
        /**
         * Declared as String because the column holds the converter's text, not the UserInfoBean
         * itself; ReplyUser and Commentable are declared the same way.
         */
        public final static Property CommentUser = new Property(9, String.class, "commentUser", false, "COMMENT_USER");
        public final static Property ReplyUser = new Property(10, String.class, "replyUser", false, "REPLY_USER");
        public final static Property Commentable = new Property(11, String.class, "commentable", false, "COMMENTABLE");
        /**
         * Declared boolean but stored as INTEGER 1 or 0; Disliked works the same way.
         */
        public final static Property Liked = new Property(12, boolean.class, "liked", false, "LIKED");
        public final static Property Likes_count = new Property(13, int.class, "likes_count", false, "LIKES_COUNT");
        public final static Property Disliked = new Property(14, boolean.class, "disliked", false, "DISLIKED");
        public final static Property Dislikes_count = new Property(15, int.class, "dislikes_count", false, "DISLIKES_COUNT");
    }

    /**
     * There is one converter per converted column, made with each DAO instance and used for both
     * binding and reading, so a value read back goes through the same converter that wrote it.
     */
    private final UserInfoBeanConvert commentUserConverter = new UserInfoBeanConvert();
    private final UserInfoBeanConvert replyUserConverter = new UserInfoBeanConvert();
    private final CommentTableBeanConvert commentableConverter = new CommentTableBeanConvert();

    public DynamicCommentBeanDao(DaoConfig config) {
        super(config);
    }

    public DynamicCommentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // In SQLite an INTEGER PRIMARY KEY column stands for the row id, so a row inserted with
        // _id NULL gets the next row id. Columns of primitive fields are NOT NULL because those
        // fields always have a value, while boxed and object fields may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_COMMENT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: comment_mark
                "\"COMMENT_ID\" INTEGER," + // 1: comment_id
                "\"FEED_MARK\" INTEGER," + // 2: feed_mark
                "\"USER_ID\" INTEGER NOT NULL ," + // 3: user_id
                "\"REPLY_TO_USER_ID\" INTEGER NOT NULL ," + // 4: reply_to_user_id
                "\"COMMENT_CONTENT\" TEXT," + // 5: comment_content
                "\"CREATED_AT\" TEXT," + // 6: created_at
                "\"STATE\" INTEGER NOT NULL ," + // 7: state
                "\"ERROR_MSG\" TEXT," + // 8: errorMsg
                "\"COMMENT_USER\" TEXT," + // 9: commentUser
                "\"REPLY_USER\" TEXT," + // 10: replyUser
                "\"COMMENTABLE\" TEXT," + // 11: commentable
                "\"LIKED\" INTEGER NOT NULL ," + // 12: liked
                "\"LIKES_COUNT\" INTEGER NOT NULL ," + // 13: likes_count
                "\"DISLIKED\" INTEGER NOT NULL ," + // 14: disliked
                "\"DISLIKES_COUNT\" INTEGER NOT NULL );"); // 15: dislikes_count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_COMMENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DynamicCommentBean entity) {
        // Every slot is cleared first because null fields are skipped below rather than bound;
        // without this, a slot would keep the value of the bean last bound to the same statement.
        stmt.clearBindings();

        Long comment_mark = entity.getComment_mark();
        // A null comment_mark stays unbound, so _id gets NULL and SQLite assigns the row id.
        if (comment_mark != null) {
            stmt.bindLong(1, comment_mark);
        }

        Long comment_id = entity.getComment_id();
        if (comment_id != null) {
            stmt.bindLong(2, comment_id);
        }

        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(3, feed_mark);
        }
        // user_id and reply_to_user_id are primitives and are always bound, as 0 when never set,
        // which matches their NOT NULL columns.
        stmt.bindLong(4, entity.getUser_id());
        stmt.bindLong(5, entity.getReply_to_user_id());

        String comment_content = entity.getComment_content();
        if (comment_content != null) {
            stmt.bindString(6, comment_content);
        }

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(7, created_at);
        }
        stmt.bindLong(8, entity.getState());

        String errorMsg = entity.getErrorMsg();
        if (errorMsg != null) {
            stmt.bindString(9, errorMsg);
        }

        UserInfoBean commentUser = entity.getCommentUser();
        if (commentUser != null) {
            // A null nested bean is skipped and its column stays NULL; readEntity maps NULL back
            // to null without calling the converter.
            stmt.bindString(10, commentUserConverter.convertToDatabaseValue(commentUser));
        }

        UserInfoBean replyUser = entity.getReplyUser();
        if (replyUser != null) {
            stmt.bindString(11, replyUserConverter.convertToDatabaseValue(replyUser));
        }

        CommentTableBean commentable = entity.getCommentable();
        if (commentable != null) {
            stmt.bindString(12, commentableConverter.convertToDatabaseValue(commentable));
        }
        // true is written as 1 and false as 0; for example, a liked comment stores LIKED = 1.
        stmt.bindLong(13, entity.getLiked() ? 1L : 0L);
        stmt.bindLong(14, entity.getLikes_count());
        stmt.bindLong(15, entity.getDisliked() ? 1L : 0L);
        stmt.bindLong(16, entity.getDislikes_count());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DynamicCommentBean entity) {
        // Uses the same mapping as the DatabaseStatement version, for Android's own
        // SQLiteStatement; a change to one binding must be made in both.
        stmt.clearBindings();

        Long comment_mark = entity.getComment_mark();
        if (comment_mark != null) {
            stmt.bindLong(1, comment_mark);
        }

        Long comment_id = entity.getComment_id();
        if (comment_id != null) {
            stmt.bindLong(2, comment_id);
        }

        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(3, feed_mark);
        }
        stmt.bindLong(4, entity.getUser_id());
        stmt.bindLong(5, entity.getReply_to_user_id());

        String comment_content = entity.getComment_content();
        if (comment_content != null) {
            stmt.bindString(6, comment_content);
        }

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(7, created_at);
        }
        stmt.bindLong(8, entity.getState());

        String errorMsg = entity.getErrorMsg();
        if (errorMsg != null) {
            stmt.bindString(9, errorMsg);
        }

        UserInfoBean commentUser = entity.getCommentUser();
        if (commentUser != null) {
            stmt.bindString(10, commentUserConverter.convertToDatabaseValue(commentUser));
        }

        UserInfoBean replyUser = entity.getReplyUser();
        if (replyUser != null) {
            stmt.bindString(11, replyUserConverter.convertToDatabaseValue(replyUser));
        }

        CommentTableBean commentable = entity.getCommentable();
        if (commentable != null) {
            stmt.bindString(12, commentableConverter.convertToDatabaseValue(commentable));
        }
        stmt.bindLong(13, entity.getLiked() ? 1L : 0L);
        stmt.bindLong(14, entity.getLikes_count());
        stmt.bindLong(15, entity.getDisliked() ? 1L : 0L);
        stmt.bindLong(16, entity.getDislikes_count());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, and a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected DynamicCommentBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row: with offset 0, USER_ID is
        // column 3, and if the columns start at 16 it is read at 19. NOT NULL columns are read
        // without an isNull check. Booleans come back true for any non-zero value, so a stored 1
        // gives liked = true.
        DynamicCommentBean entity = new DynamicCommentBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // comment_mark
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // comment_id
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // feed_mark
                cursor.getLong(offset + 3), // user_id
                cursor.getLong(offset + 4), // reply_to_user_id
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // comment_content
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // created_at
                cursor.getInt(offset + 7), // state
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // errorMsg
                cursor.isNull(offset + 9) ? null : commentUserConverter.convertToEntityProperty(cursor.getString(offset + 9)), // commentUser
                cursor.isNull(offset + 10) ? null : replyUserConverter.convertToEntityProperty(cursor.getString(offset + 10)), // replyUser
                cursor.isNull(offset + 11) ? null : commentableConverter.convertToEntityProperty(cursor.getString(offset + 11)), // commentable
                cursor.getShort(offset + 12) != 0, // liked
                cursor.getInt(offset + 13), // likes_count
                cursor.getShort(offset + 14) != 0, // disliked
                cursor.getInt(offset + 15) // dislikes_count
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, DynamicCommentBean entity, int offset) {
        // Fills an existing bean from a row with the same mapping as the constructor path; every
        // field is overwritten, with null wherever the column is NULL.
        entity.setComment_mark(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setComment_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFeed_mark(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUser_id(cursor.getLong(offset + 3));
        entity.setReply_to_user_id(cursor.getLong(offset + 4));
        entity.setComment_content(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreated_at(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setState(cursor.getInt(offset + 7));
        entity.setErrorMsg(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCommentUser(cursor.isNull(offset + 9) ? null : commentUserConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setReplyUser(cursor.isNull(offset + 10) ? null : replyUserConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setCommentable(cursor.isNull(offset + 11) ? null : commentableConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setLiked(cursor.getShort(offset + 12) != 0);
        entity.setLikes_count(cursor.getInt(offset + 13));
        entity.setDisliked(cursor.getShort(offset + 14) != 0);
        entity.setDislikes_count(cursor.getInt(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(DynamicCommentBean entity, long rowId) {
        // Writes the row id SQLite chose back into the bean; for example, after inserting a bean
        // with comment_mark null and getting row id 7, getComment_mark() returns 7.
        entity.setComment_mark(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(DynamicCommentBean entity) {
        // A null bean gives a null key rather than an exception.
        if (entity != null) {
            return entity.getComment_mark();
        } else {
            return null;
        }
    }

    @Override
    protected boolean hasKey(DynamicCommentBean entity) {
        // A null comment_mark means the bean has no row key yet.
        return entity.getComment_mark() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true tells the base class that the bean can be changed in place, which
        // updateKeyAfterInsert relies on when it sets comment_mark.
        return true;
    }
}
