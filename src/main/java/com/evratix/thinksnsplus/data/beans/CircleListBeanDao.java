/*
 * Maps CircleListBean objects to rows of the SQLite table CIRCLE_LIST_BEAN and back, using
 * greenDAO's AbstractDao base class. Writing goes through the two bindValues overloads, which put
 * each field into a prepared statement. Reading goes through readKey and the two readEntity
 * methods, which take values from a cursor. Five fields hold objects rather than plain values, and
 * the converter fields turn them into TEXT and back. All 34 columns are tied together by position,
 * and four places must stay in the same order: the Property ordinal, the column order in
 * createTable, the bind index (ordinal plus one) and the cursor slot (offset plus ordinal).
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.baseproject.base.Avatar;
import com.evratix.thinksnsplus.data.source.local.data_convert.AvatarConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.CircleCategoryConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.UserInfoBeanConvert;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "CIRCLE_LIST_BEAN".
*/
public class CircleListBeanDao extends AbstractDao<CircleListBean, Long> {

    /**
     * Table name exposed for callers. createTable and dropTable spell the name out as their own
     * string literals, so renaming the table means changing those strings too.
     */
    public static final String TABLENAME = "CIRCLE_LIST_BEAN";

    /**
     * Properties of entity CircleListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first number is the ordinal that readEntity adds to the cursor offset, and
         * bindValues binds this property at ordinal plus one. The true flag marks the primary key,
         * which is stored in the column named _id rather than in an upper-case name like the other
         * columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Logo = new Property(2, String.class, "logo", false, "LOGO");
        public final static Property LogoUrl = new Property(3, String.class, "logoUrl", false, "LOGO_URL");
        public final static Property BgUrl = new Property(4, String.class, "bgUrl", false, "BG_URL");
        public final static Property Bg = new Property(5, String.class, "bg", false, "BG");
        public final static Property Desc = new Property(6, String.class, "desc", false, "DESC");
        /**
         * Properties declared with primitive types such as long.class, int.class or boolean.class
         * map to NOT NULL columns and are always bound. Boxed or object types such as Long or
         * String map to nullable columns.
         */
        public final static Property Reward_amount_count = new Property(7, long.class, "reward_amount_count", false, "REWARD_AMOUNT_COUNT");
        /**
         * The entity holds a boolean, but the column is an INTEGER holding 1 or 0. bindValues
         * writes it as 1L or 0L, and readEntity turns any nonzero stored value back into true.
         */
        public final static Property IsHotTopic = new Property(8, boolean.class, "isHotTopic", false, "IS_HOT_TOPIC");
        public final static Property Created_at = new Property(9, String.class, "created_at", false, "CREATED_AT");
        public final static Property Creator_user_id = new Property(10, Long.class, "creator_user_id", false, "CREATOR_USER_ID");
        public final static Property All_feeds_likes_count = new Property(11, int.class, "all_feeds_likes_count", false, "ALL_FEEDS_LIKES_COUNT");
        public final static Property Feeds_count = new Property(12, int.class, "feeds_count", false, "FEEDS_COUNT");
        public final static Property Followers_count = new Property(13, int.class, "followers_count", false, "FOLLOWERS_COUNT");
        public final static Property Has_followed = new Property(14, boolean.class, "has_followed", false, "HAS_FOLLOWED");
        public final static Property Status = new Property(15, String.class, "status", false, "STATUS");
        /**
         * Declared as String because the column stores the text that pivotConverter produces. The
         * entity field itself is a CircleListBean.Pivot.
         */
        public final static Property Pivot = new Property(16, String.class, "pivot", false, "PIVOT");
        /**
         * The entity holds a CircleCategoryBean, and it is stored as the TEXT that
         * categoryConverter produces.
         */
        public final static Property Category = new Property(17, String.class, "category", false, "CATEGORY");
        public final static Property Publish_permission = new Property(18, String.class, "publish_permission", false, "PUBLISH_PERMISSION");
        public final static Property Expense = new Property(19, int.class, "expense", false, "EXPENSE");
        public final static Property Join_mode = new Property(20, String.class, "join_mode", false, "JOIN_MODE");
        public final static Property Visible = new Property(21, String.class, "visible", false, "VISIBLE");
        public final static Property Divide = new Property(22, int.class, "divide", false, "DIVIDE");
        public final static Property Invited_audit = new Property(23, int.class, "invited_audit", false, "INVITED_AUDIT");
        public final static Property Apply_for_status = new Property(24, String.class, "apply_for_status", false, "APPLY_FOR_STATUS");
        public final static Property Logs_count = new Property(25, int.class, "logs_count", false, "LOGS_COUNT");
        public final static Property En_name = new Property(26, String.class, "en_name", false, "EN_NAME");
        public final static Property Nickname = new Property(27, String.class, "nickname", false, "NICKNAME");
        public final static Property Type = new Property(28, int.class, "type", false, "TYPE");
        public final static Property Is_join_im = new Property(29, int.class, "is_join_im", false, "IS_JOIN_IM");
        public final static Property Is_questionnaire = new Property(30, int.class, "is_questionnaire", false, "IS_QUESTIONNAIRE");
        public final static Property Questionnaire_id = new Property(31, long.class, "questionnaire_id", false, "QUESTIONNAIRE_ID");
        public final static Property Questionnaire_pass = new Property(32, boolean.class, "questionnaire_pass", false, "QUESTIONNAIRE_PASS");
        /**
         * Last ordinal, 33, which is bound at index 34. A new property must take ordinal 34 and be
         * added at that same position in createTable, in both bindValues methods and in both
         * readEntity methods.
         */
        public final static Property First_log = new Property(33, String.class, "first_log", false, "FIRST_LOG");
    }

    /**
     * Logo and background each get their own AvatarConvert instance, although they are the same
     * type. Each column then has a converter field of its own, named after it.
     */
    private final AvatarConvert logoConverter = new AvatarConvert();
    private final AvatarConvert bgConverter = new AvatarConvert();
    /**
     * Pivot is stored as TEXT using a converter that is nested in the entity class itself.
     */
    private final CircleListBean.PivotConvert pivotConverter = new CircleListBean.PivotConvert();
    private final CircleCategoryConvert categoryConverter = new CircleCategoryConvert();
    /**
     * Stores first_log, a UserInfoBean, as TEXT. A null reference is never passed to it, because
     * both directions check for null first.
     */
    private final UserInfoBeanConvert firstLogConverter = new UserInfoBeanConvert();

    /**
     * Builds the DAO without a session. This suits standalone use, where no DaoSession is given.
     */
    public CircleListBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant used when the DAO belongs to a DaoSession. The session is passed through to the base
     * class.
     */
    public CircleListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so running
        // it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals. The primitive fields get NOT NULL,
        // and _id is an INTEGER PRIMARY KEY, so SQLite supplies a row id when no _id is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"CIRCLE_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"LOGO\" TEXT," + // 2: logo
                "\"LOGO_URL\" TEXT," + // 3: logoUrl
                "\"BG_URL\" TEXT," + // 4: bgUrl
                "\"BG\" TEXT," + // 5: bg
                "\"DESC\" TEXT," + // 6: desc
                "\"REWARD_AMOUNT_COUNT\" INTEGER NOT NULL ," + // 7: reward_amount_count
                "\"IS_HOT_TOPIC\" INTEGER NOT NULL ," + // 8: isHotTopic
                "\"CREATED_AT\" TEXT," + // 9: created_at
                "\"CREATOR_USER_ID\" INTEGER," + // 10: creator_user_id
                "\"ALL_FEEDS_LIKES_COUNT\" INTEGER NOT NULL ," + // 11: all_feeds_likes_count
                "\"FEEDS_COUNT\" INTEGER NOT NULL ," + // 12: feeds_count
                "\"FOLLOWERS_COUNT\" INTEGER NOT NULL ," + // 13: followers_count
                "\"HAS_FOLLOWED\" INTEGER NOT NULL ," + // 14: has_followed
                "\"STATUS\" TEXT," + // 15: status
                "\"PIVOT\" TEXT," + // 16: pivot
                "\"CATEGORY\" TEXT," + // 17: category
                "\"PUBLISH_PERMISSION\" TEXT," + // 18: publish_permission
                "\"EXPENSE\" INTEGER NOT NULL ," + // 19: expense
                "\"JOIN_MODE\" TEXT," + // 20: join_mode
                "\"VISIBLE\" TEXT," + // 21: visible
                "\"DIVIDE\" INTEGER NOT NULL ," + // 22: divide
                "\"INVITED_AUDIT\" INTEGER NOT NULL ," + // 23: invited_audit
                "\"APPLY_FOR_STATUS\" TEXT," + // 24: apply_for_status
                "\"LOGS_COUNT\" INTEGER NOT NULL ," + // 25: logs_count
                "\"EN_NAME\" TEXT," + // 26: en_name
                "\"NICKNAME\" TEXT," + // 27: nickname
                "\"TYPE\" INTEGER NOT NULL ," + // 28: type
                "\"IS_JOIN_IM\" INTEGER NOT NULL ," + // 29: is_join_im
                "\"IS_QUESTIONNAIRE\" INTEGER NOT NULL ," + // 30: is_questionnaire
                "\"QUESTIONNAIRE_ID\" INTEGER NOT NULL ," + // 31: questionnaire_id
                "\"QUESTIONNAIRE_PASS\" INTEGER NOT NULL ," + // 32: questionnaire_pass
                "\"FIRST_LOG\" TEXT);"); // 33: first_log
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is already gone does nothing instead of
        // raising an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CIRCLE_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CircleListBean entity) {
        // The statement is reused from one entity to the next, and null fields below are skipped
        // rather than bound. Clearing first makes every skipped parameter NULL; without it, a
        // value left from the previous entity would be written in its place.
        stmt.clearBindings();
 
        // When id is null, nothing is bound to _id. SQLite then assigns the row id itself, and
        // updateKeyAfterInsert copies it back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        // Object-valued fields are bound as the string their converter returns, and only when the
        // field is not null. Otherwise the column stays NULL.
        Avatar logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(3, logoConverter.convertToDatabaseValue(logo));
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(4, logoUrl);
        }
 
        String bgUrl = entity.getBgUrl();
        if (bgUrl != null) {
            stmt.bindString(5, bgUrl);
        }
 
        Avatar bg = entity.getBg();
        if (bg != null) {
            stmt.bindString(6, bgConverter.convertToDatabaseValue(bg));
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(7, desc);
        }
        // Primitive fields are bound without a null check because they cannot be null, which
        // matches the NOT NULL columns.
        stmt.bindLong(8, entity.getReward_amount_count());
        // Turns the boolean into 1L or 0L. For example, a hot topic binds 1 at index 9, which is
        // the IS_HOT_TOPIC column, ordinal 8.
        stmt.bindLong(9, entity.getIsHotTopic() ? 1L: 0L);
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(10, created_at);
        }
 
        Long creator_user_id = entity.getCreator_user_id();
        if (creator_user_id != null) {
            stmt.bindLong(11, creator_user_id);
        }
        stmt.bindLong(12, entity.getAll_feeds_likes_count());
        stmt.bindLong(13, entity.getFeeds_count());
        stmt.bindLong(14, entity.getFollowers_count());
        stmt.bindLong(15, entity.getHas_followed() ? 1L: 0L);
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(16, status);
        }
 
        // Pivot goes to index 17 as converter text. A null pivot leaves the PIVOT column NULL, and
        // readEntity restores that as null.
        CircleListBean.Pivot pivot = entity.getPivot();
        if (pivot != null) {
            stmt.bindString(17, pivotConverter.convertToDatabaseValue(pivot));
        }
 
        // The category object is turned into TEXT for index 18, the CATEGORY column. It is skipped
        // when null.
        CircleCategoryBean category = entity.getCategory();
        if (category != null) {
            stmt.bindString(18, categoryConverter.convertToDatabaseValue(category));
        }
 
        String publish_permission = entity.getPublish_permission();
        if (publish_permission != null) {
            stmt.bindString(19, publish_permission);
        }
        stmt.bindLong(20, entity.getExpense());
 
        String join_mode = entity.getJoin_mode();
        if (join_mode != null) {
            stmt.bindString(21, join_mode);
        }
 
        String visible = entity.getVisible();
        if (visible != null) {
            stmt.bindString(22, visible);
        }
        stmt.bindLong(23, entity.getDivide());
        stmt.bindLong(24, entity.getInvited_audit());
 
        String apply_for_status = entity.getApply_for_status();
        if (apply_for_status != null) {
            stmt.bindString(25, apply_for_status);
        }
        stmt.bindLong(26, entity.getLogs_count());
 
        String en_name = entity.getEn_name();
        if (en_name != null) {
            stmt.bindString(27, en_name);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(28, nickname);
        }
        // Fields 28 to 31 are ints or longs with no boolean mapping. Their values are stored
        // exactly as the entity holds them.
        stmt.bindLong(29, entity.getType());
        stmt.bindLong(30, entity.getIs_join_im());
        stmt.bindLong(31, entity.getIs_questionnaire());
        stmt.bindLong(32, entity.getQuestionnaire_id());
        // questionnaire_pass is the third boolean, and it is stored as 1 or 0 like isHotTopic and
        // has_followed.
        stmt.bindLong(33, entity.getQuestionnaire_pass() ? 1L: 0L);
 
        // first_log is the last parameter, at index 34, and it is bound only when present.
        UserInfoBean first_log = entity.getFirst_log();
        if (first_log != null) {
            stmt.bindString(34, firstLogConverter.convertToDatabaseValue(first_log));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CircleListBean entity) {
        // Same binding as the DatabaseStatement overload above, but for Android's own
        // SQLiteStatement. The two methods must be changed together, or rows would be written
        // differently depending on which statement type greenDAO uses.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Avatar logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(3, logoConverter.convertToDatabaseValue(logo));
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(4, logoUrl);
        }
 
        String bgUrl = entity.getBgUrl();
        if (bgUrl != null) {
            stmt.bindString(5, bgUrl);
        }
 
        Avatar bg = entity.getBg();
        if (bg != null) {
            stmt.bindString(6, bgConverter.convertToDatabaseValue(bg));
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(7, desc);
        }
        stmt.bindLong(8, entity.getReward_amount_count());
        stmt.bindLong(9, entity.getIsHotTopic() ? 1L: 0L);
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(10, created_at);
        }
 
        Long creator_user_id = entity.getCreator_user_id();
        if (creator_user_id != null) {
            stmt.bindLong(11, creator_user_id);
        }
        stmt.bindLong(12, entity.getAll_feeds_likes_count());
        stmt.bindLong(13, entity.getFeeds_count());
        stmt.bindLong(14, entity.getFollowers_count());
        stmt.bindLong(15, entity.getHas_followed() ? 1L: 0L);
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(16, status);
        }
 
        CircleListBean.Pivot pivot = entity.getPivot();
        if (pivot != null) {
            stmt.bindString(17, pivotConverter.convertToDatabaseValue(pivot));
        }
 
        CircleCategoryBean category = entity.getCategory();
        if (category != null) {
            stmt.bindString(18, categoryConverter.convertToDatabaseValue(category));
        }
 
        String publish_permission = entity.getPublish_permission();
        if (publish_permission != null) {
            stmt.bindString(19, publish_permission);
        }
        stmt.bindLong(20, entity.getExpense());
 
        String join_mode = entity.getJoin_mode();
        if (join_mode != null) {
            stmt.bindString(21, join_mode);
        }
 
        String visible = entity.getVisible();
        if (visible != null) {
            stmt.bindString(22, visible);
        }
        stmt.bindLong(23, entity.getDivide());
        stmt.bindLong(24, entity.getInvited_audit());
 
        String apply_for_status = entity.getApply_for_status();
        if (apply_for_status != null) {
            stmt.bindString(25, apply_for_status);
        }
        stmt.bindLong(26, entity.getLogs_count());
 
        String en_name = entity.getEn_name();
        if (en_name != null) {
            stmt.bindString(27, en_name);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(28, nickname);
        }
        stmt.bindLong(29, entity.getType());
        stmt.bindLong(30, entity.getIs_join_im());
        stmt.bindLong(31, entity.getIs_questionnaire());
        stmt.bindLong(32, entity.getQuestionnaire_id());
        stmt.bindLong(33, entity.getQuestionnaire_pass() ? 1L: 0L);
 
        UserInfoBean first_log = entity.getFirst_log();
        if (first_log != null) {
            stmt.bindString(34, firstLogConverter.convertToDatabaseValue(first_log));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key, from the first slot at the given offset. A NULL _id gives
        // null rather than 0, so an entity without a key stays distinguishable.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CircleListBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-arguments constructor, so the argument order must
        // match the constructor's parameter order exactly. Each value is read at offset plus its
        // ordinal; for example, with offset 5, name comes from column 6. Nullable columns are
        // checked with isNull first so they come back as null. NOT NULL columns are read directly.
        // Booleans are read with getShort and become true for any nonzero value.
        CircleListBean entity = new CircleListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : logoConverter.convertToEntityProperty(cursor.getString(offset + 2)), // logo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // logoUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bgUrl
            cursor.isNull(offset + 5) ? null : bgConverter.convertToEntityProperty(cursor.getString(offset + 5)), // bg
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // desc
            cursor.getLong(offset + 7), // reward_amount_count
            cursor.getShort(offset + 8) != 0, // isHotTopic
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // created_at
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // creator_user_id
            cursor.getInt(offset + 11), // all_feeds_likes_count
            cursor.getInt(offset + 12), // feeds_count
            cursor.getInt(offset + 13), // followers_count
            cursor.getShort(offset + 14) != 0, // has_followed
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // status
            cursor.isNull(offset + 16) ? null : pivotConverter.convertToEntityProperty(cursor.getString(offset + 16)), // pivot
            cursor.isNull(offset + 17) ? null : categoryConverter.convertToEntityProperty(cursor.getString(offset + 17)), // category
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // publish_permission
            cursor.getInt(offset + 19), // expense
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // join_mode
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // visible
            cursor.getInt(offset + 22), // divide
            cursor.getInt(offset + 23), // invited_audit
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // apply_for_status
            cursor.getInt(offset + 25), // logs_count
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // en_name
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // nickname
            cursor.getInt(offset + 28), // type
            cursor.getInt(offset + 29), // is_join_im
            cursor.getInt(offset + 30), // is_questionnaire
            cursor.getLong(offset + 31), // questionnaire_id
            cursor.getShort(offset + 32) != 0, // questionnaire_pass
            cursor.isNull(offset + 33) ? null : firstLogConverter.convertToEntityProperty(cursor.getString(offset + 33)) // first_log
        );
        // The new entity is returned as built. Setting its session or caching it is left to
        // AbstractDao.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CircleListBean entity, int offset) {
        // Overwrites every field of an existing instance from the cursor instead of creating a new
        // one. It uses the same offset arithmetic and null handling as the constructor form above,
        // so the two readers must be changed together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // A non-NULL LOGO string is turned back into an Avatar by logoConverter, and a NULL column
        // gives a null logo.
        entity.setLogo(cursor.isNull(offset + 2) ? null : logoConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setLogoUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBgUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBg(cursor.isNull(offset + 5) ? null : bgConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setDesc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReward_amount_count(cursor.getLong(offset + 7));
        // Any nonzero value stored in IS_HOT_TOPIC becomes true, which matches the 1L that
        // bindValues writes.
        entity.setIsHotTopic(cursor.getShort(offset + 8) != 0);
        entity.setCreated_at(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreator_user_id(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setAll_feeds_likes_count(cursor.getInt(offset + 11));
        entity.setFeeds_count(cursor.getInt(offset + 12));
        entity.setFollowers_count(cursor.getInt(offset + 13));
        entity.setHas_followed(cursor.getShort(offset + 14) != 0);
        entity.setStatus(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPivot(cursor.isNull(offset + 16) ? null : pivotConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setCategory(cursor.isNull(offset + 17) ? null : categoryConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setPublish_permission(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setExpense(cursor.getInt(offset + 19));
        entity.setJoin_mode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVisible(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDivide(cursor.getInt(offset + 22));
        entity.setInvited_audit(cursor.getInt(offset + 23));
        entity.setApply_for_status(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setLogs_count(cursor.getInt(offset + 25));
        entity.setEn_name(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setNickname(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setType(cursor.getInt(offset + 28));
        entity.setIs_join_im(cursor.getInt(offset + 29));
        entity.setIs_questionnaire(cursor.getInt(offset + 30));
        entity.setQuestionnaire_id(cursor.getLong(offset + 31));
        entity.setQuestionnaire_pass(cursor.getShort(offset + 32) != 0);
        // The last column, ordinal 33, is turned back into a UserInfoBean only when it is not
        // NULL.
        entity.setFirst_log(cursor.isNull(offset + 33) ? null : firstLogConverter.convertToEntityProperty(cursor.getString(offset + 33)));
     }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CircleListBean entity) {
        // Returns null for a null entity instead of failing, and otherwise returns whatever id the
        // entity holds, which may itself be null before insertion.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CircleListBean entity) {
        // Unlike getKey, this dereferences entity directly, so it needs a non-null argument. It
        // returns false for an entity not yet inserted without an explicit id.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run UPDATE statements against rows of this table.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(CircleListBean entity, long rowId) {
        // Called after an insert with the row id SQLite reported. For example, if an entity with a
        // null id is inserted and gets row 42, its id becomes 42 and 42 is returned.
        entity.setId(rowId);
        return rowId;
    }
}
