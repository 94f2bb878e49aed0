/*
 * Maps UserInfoBean objects to rows of the USER_INFO_BEAN SQLite table and back, as a greenDAO DAO
 * keyed by the Long user_id. On the write path, the two bindValues overloads copy each field into
 * 1-based statement parameters 1 to 36. On the read path, the readEntity overloads and readKey
 * read 0-based cursor columns offset+0 to offset+35. Nested objects and lists go through
 * per-column converters that turn them into TEXT and back. The column order in createTable, the
 * Properties ordinals, the bind indexes and the cursor offsets must all agree, because a column
 * added or moved in one place but not the others shifts every later field.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.baseproject.base.Avatar;
import com.evratix.thinksnsplus.data.beans.integration.IntegrationBean;
import com.evratix.thinksnsplus.data.beans.vip.MineVipBean;
import com.evratix.thinksnsplus.data.source.local.data_convert.AvatarConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.MineVipBeanConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Base-class operations such as insert, load and query call the overrides here; the Long type
 * argument is the key type returned by getKey and readKey.
 */
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_INFO_BEAN";
    /**
     * Avatar and cover share the AvatarConvert type but each column gets its own instance, used
     * both when binding and when reading that column only.
     */
    private final AvatarConvert avatarConverter = new AvatarConvert();
    private final AvatarConvert coverConverter = new AvatarConvert();
    /**
     * Currency and stamps_currency hold the same IntegrationBean type, so both converters are
     * IntegrationBeanConverter instances.
     */
    private final UserInfoBean.IntegrationBeanConverter currencyConverter = new UserInfoBean
            .IntegrationBeanConverter();
    private final UserInfoBean.IntegrationBeanConverter stampsCurrencyConverter = new UserInfoBean
            .IntegrationBeanConverter();
    private final UserInfoBean.ExtraParamsConverter extraConverter = new UserInfoBean
            .ExtraParamsConverter();
    private final UserInfoBean.VerifiedBeanConverter verifiedConverter = new UserInfoBean
            .VerifiedBeanConverter();
    /**
     * Converts the whole List<UserTagBean> into the single TEXT column TAGS and back.
     */
    private final UserInfoBean.UserTagsBeanConverter tagsConverter = new UserInfoBean
            .UserTagsBeanConverter();
    private final UserInfoBean.NameplateBeanConverter nameplateConverter = new UserInfoBean
            .NameplateBeanConverter();
    private final UserInfoBean.BadgeBeanConverter badgeConverter = new UserInfoBean
            .BadgeBeanConverter();
    /**
     * Handles the VIP column, the only nested type here converted by a class from the local
     * data_convert package other than AvatarConvert.
     */
    private final MineVipBeanConvert vipConverter = new MineVipBeanConvert();

    /**
     * Builds a DAO with no session; the base class receives only the table configuration.
     */
    public UserInfoBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds a DAO tied to a DaoSession, passed on to the base class.
     */
    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "USER_INFO_BEAN",
        // and running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY makes the key an alias of the SQLite rowid. NOT NULL INTEGER
        // columns back primitive fields, including booleans stored as 0 or 1. Nullable TEXT
        // columns back strings and converted objects. The trailing numbers are the column indexes
        // that readEntity adds to offset.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: user_id
                "\"NAME\" TEXT," + // 1: name
                "\"PHONE\" TEXT," + // 2: phone
                "\"EMAIL\" TEXT," + // 3: email
                "\"INTRO\" TEXT," + // 4: intro
                "\"SEX\" INTEGER NOT NULL ," + // 5: sex
                "\"LOCATION\" TEXT," + // 6: location
                "\"FOLLOWING\" INTEGER NOT NULL ," + // 7: following
                "\"FOLLOWER\" INTEGER NOT NULL ," + // 8: follower
                "\"CREATED_AT\" TEXT," + // 9: created_at
                "\"UPDATED_AT\" TEXT," + // 10: updated_at
                "\"LOCAL_UPDATE\" INTEGER NOT NULL ," + // 11: local_update
                "\"DELETED_AT\" TEXT," + // 12: deleted_at
                "\"AVATAR\" TEXT," + // 13: avatar
                "\"LOCAL_AVATAR\" TEXT," + // 14: localAvatar
                "\"COVER\" TEXT," + // 15: cover
                "\"CURRENCY\" TEXT," + // 16: currency
                "\"STAMPS_CURRENCY\" TEXT," + // 17: stamps_currency
                "\"EXTRA\" TEXT," + // 18: extra
                "\"VERIFIED\" TEXT," + // 19: verified
                "\"TAGS\" TEXT," + // 20: tags
                "\"IM_PWD_HASH\" TEXT," + // 21: im_pwd_hash
                "\"FRIENDS_COUNT\" INTEGER NOT NULL ," + // 22: friends_count
                "\"FEED_TOPICS_COUNT\" INTEGER NOT NULL ," + // 23: feed_topics_count
                "\"INITIAL_PASSWORD\" INTEGER NOT NULL ," + // 24: initial_password
                "\"HAS_DELETED\" INTEGER NOT NULL ," + // 25: has_deleted
                "\"BLACKED\" INTEGER NOT NULL ," + // 26: blacked
                "\"CAN_PUB\" INTEGER NOT NULL ," + // 27: can_pub
                "\"NAMEPLATE\" TEXT," + // 28: nameplate
                "\"BADGE\" TEXT," + // 29: badge
                "\"INVITE_CODE\" TEXT," + // 30: invite_code
                "\"INVITER\" INTEGER NOT NULL ," + // 31: inviter
                "\"VIP\" TEXT," + // 32: vip
                "\"COMMODITIES_COUNT\" INTEGER NOT NULL ," + // 33: commodities_count
                "\"COMMENTS_LIKES_COUNT\" INTEGER NOT NULL ," + // 34: comments_likes_count
                "\"COLLECTION_COUNT\" INTEGER NOT NULL );"); // 35: collection_count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this builds DROP TABLE IF EXISTS "USER_INFO_BEAN", which does not
        // fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity for greenDAO's Database abstraction; each parameter index is the column
     * index plus one, so column 0 _id is parameter 1 and column 35 collection_count is parameter
     * 36.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // Statements are reused across entities, and null fields below are simply not bound;
        // without this clear, a null field would silently keep the previous entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so the insert stores NULL in the INTEGER PRIMARY
        // KEY and SQLite assigns the next rowid.
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(1, user_id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(5, intro);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(6, entity.getSex());

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(7, location);
        }
        // Booleans become 1 or 0; readEntity reverses this with getShort(...) != 0, so any nonzero
        // stored value reads back as true.
        stmt.bindLong(8, entity.getFollowing() ? 1L : 0L);
        stmt.bindLong(9, entity.getFollower() ? 1L : 0L);

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(10, created_at);
        }

        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(11, updated_at);
        }
        stmt.bindLong(12, entity.getLocal_update());

        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(13, deleted_at);
        }

        // Object-valued fields are bound only when non-null and only as the converter's String
        // output; a null object leaves the TEXT column NULL, which readEntity turns back into null
        // without calling the converter.
        Avatar avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(14, avatarConverter.convertToDatabaseValue(avatar));
        }

        String localAvatar = entity.getLocalAvatar();
        if (localAvatar != null) {
            stmt.bindString(15, localAvatar);
        }

        Avatar cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(16, coverConverter.convertToDatabaseValue(cover));
        }

        IntegrationBean currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(17, currencyConverter.convertToDatabaseValue(currency));
        }

        IntegrationBean stamps_currency = entity.getStamps_currency();
        if (stamps_currency != null) {
            stmt.bindString(18, stampsCurrencyConverter.convertToDatabaseValue(stamps_currency));
        }

        UserInfoBean.UserInfoExtraBean extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(19, extraConverter.convertToDatabaseValue(extra));
        }

        VerifiedBean verified = entity.getVerified();
        if (verified != null) {
            stmt.bindString(20, verifiedConverter.convertToDatabaseValue(verified));
        }

        // A non-null empty list is still converted and bound, so readEntity hands that stored text
        // back to the converter rather than returning null.
        java.util.List<UserTagBean> tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(21, tagsConverter.convertToDatabaseValue(tags));
        }

        String im_pwd_hash = entity.getIm_pwd_hash();
        if (im_pwd_hash != null) {
            stmt.bindString(22, im_pwd_hash);
        }
        // Friends and feed-topic counts are ints widened to long for binding.
        stmt.bindLong(23, entity.getFriends_count());
        stmt.bindLong(24, entity.getFeed_topics_count());
        stmt.bindLong(25, entity.getInitial_password() ? 1L : 0L);
        stmt.bindLong(26, entity.getHas_deleted() ? 1L : 0L);
        stmt.bindLong(27, entity.getBlacked() ? 1L : 0L);
        // can_pub is an int, not a boolean, so it is bound as its numeric value rather than as 1
        // or 0.
        stmt.bindLong(28, entity.getCan_pub());

        // Nameplate and badge share the NameplateListBean type but use different converter
        // classes, so each column keeps its own string form.
        NameplateListBean nameplate = entity.getNameplate();
        if (nameplate != null) {
            stmt.bindString(29, nameplateConverter.convertToDatabaseValue(nameplate));
        }

        NameplateListBean badge = entity.getBadge();
        if (badge != null) {
            stmt.bindString(30, badgeConverter.convertToDatabaseValue(badge));
        }

        String invite_code = entity.getInvite_code();
        if (invite_code != null) {
            stmt.bindString(31, invite_code);
        }
        // inviter is a primitive int, so it is always bound, and an entity without one stores its
        // default value rather than NULL.
        stmt.bindLong(32, entity.getInviter());

        MineVipBean vip = entity.getVip();
        if (vip != null) {
            stmt.bindString(33, vipConverter.convertToDatabaseValue(vip));
        }
        stmt.bindLong(34, entity.getCommodities_count());
        stmt.bindLong(35, entity.getComments_likes_count());
        // Last parameter, 36, corresponds to column 35, so a new column would take parameter 37
        // here and in the SQLiteStatement overload.
        stmt.bindLong(36, entity.getCollection_count());
    }

    /**
     * Property descriptors for greenDAO query building. Each ordinal equals the column index and
     * the readEntity offset, and the last argument is the SQL column name. Converted fields are
     * typed String because that is their stored form, so query conditions on them compare against
     * the serialized text.
     */
    public static class Properties {
        /**
         * The only property marked as primary key; its column name is "_id", not "USER_ID".
         */
        public final static Property User_id = new Property(0, Long.class, "user_id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property Email = new Property(3, String.class, "email", false, "EMAIL");
        public final static Property Intro = new Property(4, String.class, "intro", false, "INTRO");
        public final static Property Sex = new Property(5, int.class, "sex", false, "SEX");
        public final static Property Location = new Property(6, String.class, "location", false, "LOCATION");
        public final static Property Following = new Property(7, boolean.class, "following", false, "FOLLOWING");
        public final static Property Follower = new Property(8, boolean.class, "follower", false, "FOLLOWER");
        public final static Property Created_at = new Property(9, String.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(10, String.class, "updated_at", false, "UPDATED_AT");
        public final static Property Local_update = new Property(11, long.class, "local_update", false, "LOCAL_UPDATE");
        public final static Property Deleted_at = new Property(12, String.class, "deleted_at", false, "DELETED_AT");
        /**
         * Declared String although the entity field is an Avatar, because conditions run against
         * the converted TEXT.
         */
        public final static Property Avatar = new Property(13, String.class, "avatar", false, "AVATAR");
        public final static Property LocalAvatar = new Property(14, String.class, "localAvatar", false, "LOCAL_AVATAR");
        public final static Property Cover = new Property(15, String.class, "cover", false, "COVER");
        public final static Property Currency = new Property(16, String.class, "currency", false, "CURRENCY");
        public final static Property Stamps_currency = new Property(17, String.class, "stamps_currency", false, "STAMPS_CURRENCY");
        public final static Property Extra = new Property(18, String.class, "extra", false, "EXTRA");
        public final static Property Verified = new Property(19, String.class, "verified", false, "VERIFIED");
        public final static Property Tags = new Property(20, String.class, "tags", false, "TAGS");
        public final static Property Im_pwd_hash = new Property(21, String.class, "im_pwd_hash", false, "IM_PWD_HASH");
        public final static Property Friends_count = new Property(22, int.class, "friends_count", false, "FRIENDS_COUNT");
        public final static Property Feed_topics_count = new Property(23, int.class, "feed_topics_count", false, "FEED_TOPICS_COUNT");
        public final static Property Initial_password = new Property(24, boolean.class, "initial_password", false, "INITIAL_PASSWORD");
        public final static Property Has_deleted = new Property(25, boolean.class, "has_deleted", false, "HAS_DELETED");
        public final static Property Blacked = new Property(26, boolean.class, "blacked", false, "BLACKED");
        public final static Property Can_pub = new Property(27, int.class, "can_pub", false, "CAN_PUB");
        public final static Property Nameplate = new Property(28, String.class, "nameplate", false, "NAMEPLATE");
        public final static Property Badge = new Property(29, String.class, "badge", false, "BADGE");
        public final static Property Invite_code = new Property(30, String.class, "invite_code", false, "INVITE_CODE");
        public final static Property Inviter = new Property(31, int.class, "inviter", false, "INVITER");
        public final static Property Vip = new Property(32, String.class, "vip", false, "VIP");
        public final static Property Commodities_count = new Property(33, int.class, "commodities_count", false, "COMMODITIES_COUNT");
        public final static Property Comments_likes_count = new Property(34, int.class, "comments_likes_count", false, "COMMENTS_LIKES_COUNT");
        public final static Property Collection_count = new Property(35, int.class, "collection_count", false, "COLLECTION_COUNT");
    }


    /**
     * Returns null for a null entity, and also for an entity whose user_id is still unset.
     */
    @Override
    public Long getKey(UserInfoBean entity) {
        if (entity != null) {
            return entity.getUser_id();
        } else {
            return null;
        }
    }

    /**
     * An entity with a null user_id counts as keyless; until an insert assigns the rowid,
     * key-based operations have no key to use.
     */
    @Override
    public boolean hasKey(UserInfoBean entity) {
        return entity.getUser_id() != null;
    }

    /**
     * Returning true tells AbstractDao that entity fields can be set in place, which the
     * setter-based readEntity overload and updateKeyAfterInsert rely on.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new entity from one cursor row whose columns start at offset, which is nonzero when
     * these columns follow others in the result; with offset 10, name is read from column 11 and
     * collection_count from column 45. Arguments are positional, so their order must match the
     * UserInfoBean constructor exactly.
     */
    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull before reading, so a NULL stays null and
        // converters only ever receive non-null strings. Primitive NOT NULL columns are read
        // directly.
        UserInfoBean entity = new UserInfoBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // user_id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // email
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // intro
                cursor.getInt(offset + 5), // sex
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // location
                cursor.getShort(offset + 7) != 0, // following
                cursor.getShort(offset + 8) != 0, // follower
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // created_at
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // updated_at
                cursor.getLong(offset + 11), // local_update
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // deleted_at
                cursor.isNull(offset + 13) ? null : avatarConverter.convertToEntityProperty(cursor.getString(offset + 13)), // avatar
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // localAvatar
                cursor.isNull(offset + 15) ? null : coverConverter.convertToEntityProperty(cursor.getString(offset + 15)), // cover
                cursor.isNull(offset + 16) ? null : currencyConverter.convertToEntityProperty(cursor.getString(offset + 16)), // currency
                cursor.isNull(offset + 17) ? null : stampsCurrencyConverter.convertToEntityProperty(cursor.getString(offset + 17)), // stamps_currency
                cursor.isNull(offset + 18) ? null : extraConverter.convertToEntityProperty(cursor.getString(offset + 18)), // extra
                cursor.isNull(offset + 19) ? null : verifiedConverter.convertToEntityProperty(cursor.getString(offset + 19)), // verified
                cursor.isNull(offset + 20) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 20)), // tags
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // im_pwd_hash
                cursor.getInt(offset + 22), // friends_count
                cursor.getInt(offset + 23), // feed_topics_count
                cursor.getShort(offset + 24) != 0, // initial_password
                cursor.getShort(offset + 25) != 0, // has_deleted
                cursor.getShort(offset + 26) != 0, // blacked
                cursor.getInt(offset + 27), // can_pub
                cursor.isNull(offset + 28) ? null : nameplateConverter.convertToEntityProperty(cursor.getString(offset + 28)), // nameplate
                cursor.isNull(offset + 29) ? null : badgeConverter.convertToEntityProperty(cursor.getString(offset + 29)), // badge
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // invite_code
                cursor.getInt(offset + 31), // inviter
                cursor.isNull(offset + 32) ? null : vipConverter.convertToEntityProperty(cursor.getString(offset + 32)), // vip
                cursor.getInt(offset + 33), // commodities_count
                cursor.getInt(offset + 34), // comments_likes_count
                cursor.getInt(offset + 35) // collection_count
        );
        // The returned entity is a fresh instance; the in-place overload below reuses an existing
        // one instead.
        return entity;
    }

    /**
     * Refreshes an existing entity from a cursor row through its setters, with the same
     * column-to-field mapping and null handling as the constructor overload; both must change
     * together.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        // The key is overwritten too, so after the refresh the entity holds whatever id the row
        // has.
        entity.setUser_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIntro(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSex(cursor.getInt(offset + 5));
        entity.setLocation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFollowing(cursor.getShort(offset + 7) != 0);
        entity.setFollower(cursor.getShort(offset + 8) != 0);
        entity.setCreated_at(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUpdated_at(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLocal_update(cursor.getLong(offset + 11));
        entity.setDeleted_at(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // A NULL AVATAR column clears the entity's avatar rather than keeping its old value.
        entity.setAvatar(cursor.isNull(offset + 13) ? null : avatarConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setLocalAvatar(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCover(cursor.isNull(offset + 15) ? null : coverConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setCurrency(cursor.isNull(offset + 16) ? null : currencyConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setStamps_currency(cursor.isNull(offset + 17) ? null : stampsCurrencyConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setExtra(cursor.isNull(offset + 18) ? null : extraConverter.convertToEntityProperty(cursor.getString(offset + 18)));
        entity.setVerified(cursor.isNull(offset + 19) ? null : verifiedConverter.convertToEntityProperty(cursor.getString(offset + 19)));
        entity.setTags(cursor.isNull(offset + 20) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        entity.setIm_pwd_hash(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setFriends_count(cursor.getInt(offset + 22));
        entity.setFeed_topics_count(cursor.getInt(offset + 23));
        entity.setInitial_password(cursor.getShort(offset + 24) != 0);
        entity.setHas_deleted(cursor.getShort(offset + 25) != 0);
        entity.setBlacked(cursor.getShort(offset + 26) != 0);
        entity.setCan_pub(cursor.getInt(offset + 27));
        entity.setNameplate(cursor.isNull(offset + 28) ? null : nameplateConverter.convertToEntityProperty(cursor.getString(offset + 28)));
        entity.setBadge(cursor.isNull(offset + 29) ? null : badgeConverter.convertToEntityProperty(cursor.getString(offset + 29)));
        entity.setInvite_code(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setInviter(cursor.getInt(offset + 31));
        entity.setVip(cursor.isNull(offset + 32) ? null : vipConverter.convertToEntityProperty(cursor.getString(offset + 32)));
        entity.setCommodities_count(cursor.getInt(offset + 33));
        entity.setComments_likes_count(cursor.getInt(offset + 34));
        entity.setCollection_count(cursor.getInt(offset + 35));
    }

    /**
     * Because _id aliases the rowid, the rowid returned by an insert is the new key; an entity
     * inserted with a null user_id and given rowid 42 ends up with user_id 42, and 42 is returned.
     */
    @Override
    public final Long updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        entity.setUser_id(rowId);
        return rowId;
    }

    /**
     * Reads only the key column at offset+0, returning null for a NULL id, without building an
     * entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; the
     * parameter indexes and null checks are identical, and a column change must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        // Cleared for the same reason as in the other overload: fields skipped for null must not
        // keep the last entity's values.
        stmt.clearBindings();

        // A null id again leaves parameter 1 as NULL so SQLite assigns the rowid on insert.
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(1, user_id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(5, intro);
        }
        stmt.bindLong(6, entity.getSex());

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(7, location);
        }
        // Stored as 1 or 0, read back as true for any nonzero value.
        stmt.bindLong(8, entity.getFollowing() ? 1L : 0L);
        stmt.bindLong(9, entity.getFollower() ? 1L : 0L);

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(10, created_at);
        }

        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(11, updated_at);
        }
        stmt.bindLong(12, entity.getLocal_update());

        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(13, deleted_at);
        }

        // Only a non-null Avatar is converted; otherwise column 13 stays NULL.
        Avatar avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(14, avatarConverter.convertToDatabaseValue(avatar));
        }

        String localAvatar = entity.getLocalAvatar();
        if (localAvatar != null) {
            stmt.bindString(15, localAvatar);
        }

        Avatar cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(16, coverConverter.convertToDatabaseValue(cover));
        }

        IntegrationBean currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(17, currencyConverter.convertToDatabaseValue(currency));
        }

        IntegrationBean stamps_currency = entity.getStamps_currency();
        if (stamps_currency != null) {
            stmt.bindString(18, stampsCurrencyConverter.convertToDatabaseValue(stamps_currency));
        }

        UserInfoBean.UserInfoExtraBean extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(19, extraConverter.convertToDatabaseValue(extra));
        }

        VerifiedBean verified = entity.getVerified();
        if (verified != null) {
            stmt.bindString(20, verifiedConverter.convertToDatabaseValue(verified));
        }

        // The whole tag list becomes one string in column 20 at parameter 21.
        java.util.List<UserTagBean> tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(21, tagsConverter.convertToDatabaseValue(tags));
        }

        String im_pwd_hash = entity.getIm_pwd_hash();
        if (im_pwd_hash != null) {
            stmt.bindString(22, im_pwd_hash);
        }
        stmt.bindLong(23, entity.getFriends_count());
        stmt.bindLong(24, entity.getFeed_topics_count());
        // Initial_password, has_deleted and blacked are booleans written as 1 or 0, so their NOT
        // NULL columns always get a value.
        stmt.bindLong(25, entity.getInitial_password() ? 1L : 0L);
        stmt.bindLong(26, entity.getHas_deleted() ? 1L : 0L);
        stmt.bindLong(27, entity.getBlacked() ? 1L : 0L);
        stmt.bindLong(28, entity.getCan_pub());

        NameplateListBean nameplate = entity.getNameplate();
        if (nameplate != null) {
            stmt.bindString(29, nameplateConverter.convertToDatabaseValue(nameplate));
        }

        NameplateListBean badge = entity.getBadge();
        if (badge != null) {
            stmt.bindString(30, badgeConverter.convertToDatabaseValue(badge));
        }

        String invite_code = entity.getInvite_code();
        if (invite_code != null) {
            stmt.bindString(31, invite_code);
        }
        // inviter is always bound as a number, even when unset on the entity.
        stmt.bindLong(32, entity.getInviter());

        MineVipBean vip = entity.getVip();
        if (vip != null) {
            stmt.bindString(33, vipConverter.convertToDatabaseValue(vip));
        }
        stmt.bindLong(34, entity.getCommodities_count());
        stmt.bindLong(35, entity.getComments_likes_count());
        // Parameter 36 again maps to column 35, the last column of the table.
        stmt.bindLong(36, entity.getCollection_count());
    }
}
