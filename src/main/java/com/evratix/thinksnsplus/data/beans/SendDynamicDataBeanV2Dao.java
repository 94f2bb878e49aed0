/*
 * Maps SendDynamicDataBeanV2 objects to rows of one SQLite table through greenDAO's AbstractDao,
 * with the Long "_id" column as the key. Properties, createTable, both bindValues methods and both
 * readEntity methods all describe the same 29 columns in the same order: a property's ordinal is
 * its cursor offset when reading and its bind index minus one when writing. Scalar fields are
 * stored as TEXT or INTEGER directly, while list and nested object fields pass through the
 * converter fields, which turn each into a TEXT value on write and parse it back on read. On
 * insert the base class binds values, runs the statement and then calls updateKeyAfterInsert, so
 * the caller's object receives the new row id.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.qa.QABean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.source.local.data_convert.ActivitiesBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.GoodsBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.InfoBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.IntegerListConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.KnowledgeBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.QABeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.QATopicListBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.StringListConvert;
import com.zycx.shortvideo.media.VideoInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The second type argument, Long, is the key type; readKey, getKey and updateKeyAfterInsert all
 * return it, and it maps to the "_id" column.
 */
public class SendDynamicDataBeanV2Dao extends AbstractDao<SendDynamicDataBeanV2, Long> {

    /**
     * createTable and dropTable spell this table name out in their own SQL strings rather than
     * using this constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "SEND_DYNAMIC_DATA_BEAN_V2";

    /**
     * Properties of entity SendDynamicDataBeanV2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both cursor offset 0 in readEntity and bind index 1 in bindValues; the true
         * flag marks it as the primary key, stored in column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Feed_title = new Property(1, String.class, "feed_title", false, "FEED_TITLE");
        public final static Property Feed_content = new Property(2, String.class, "feed_content", false, "FEED_CONTENT");
        public final static Property Feed_from = new Property(3, String.class, "feed_from", false, "FEED_FROM");
        /**
         * The matching column is declared UNIQUE in createTable, so a second row with the same
         * non-null feed_mark is rejected by SQLite. Rows whose mark is NULL do not collide,
         * because SQLite treats NULLs as distinct under UNIQUE.
         */
        public final static Property Feed_mark = new Property(4, String.class, "feed_mark", false, "FEED_MARK");
        public final static Property Feed_latitude = new Property(5, String.class, "feed_latitude", false, "FEED_LATITUDE");
        /**
         * The misspelled field and column name are part of the stored schema and of the entity's
         * accessors; correcting the spelling here alone would break reads of existing tables.
         */
        public final static Property Feed_longtitude = new Property(6, String.class, "feed_longtitude", false, "FEED_LONGTITUDE");
        public final static Property Feed_geohash = new Property(7, String.class, "feed_geohash", false, "FEED_GEOHASH");
        public final static Property Repostable_type = new Property(8, String.class, "repostable_type", false, "REPOSTABLE_TYPE");
        public final static Property Repostable_id = new Property(9, Long.class, "repostable_id", false, "REPOSTABLE_ID");
        public final static Property Amount = new Property(10, Long.class, "amount", false, "AMOUNT");
        /**
         * From here through ordinal 21 the properties are typed String even though the entity
         * holds lists and objects, because the converters store those values as TEXT. A query
         * condition on these properties therefore compares the serialized text, not the objects.
         */
        public final static Property Images = new Property(11, String.class, "images", false, "IMAGES");
        public final static Property Photos = new Property(12, String.class, "photos", false, "PHOTOS");
        public final static Property Video = new Property(13, String.class, "video", false, "VIDEO");
        public final static Property MVideoInfo = new Property(14, String.class, "mVideoInfo", false, "M_VIDEO_INFO");
        public final static Property Topics = new Property(15, String.class, "topics", false, "TOPICS");
        /**
         * The column name is derived from the property name by splitting at capitals, which gives
         * "Q_ATOPIC_LIST_BEAN"; existing databases use exactly this name.
         */
        public final static Property QATopicListBean = new Property(16, String.class, "qATopicListBean", false, "Q_ATOPIC_LIST_BEAN");
        public final static Property MGoodsBean = new Property(17, String.class, "mGoodsBean", false, "M_GOODS_BEAN");
        public final static Property Knowledge = new Property(18, String.class, "knowledge", false, "KNOWLEDGE");
        public final static Property InfoBean = new Property(19, String.class, "infoBean", false, "INFO_BEAN");
        public final static Property ActivitiesBean = new Property(20, String.class, "activitiesBean", false, "ACTIVITIES_BEAN");
        public final static Property QaBean = new Property(21, String.class, "qaBean", false, "QA_BEAN");
        /**
         * Ordinals 22 to 24 are nullable Long values, stored as INTEGER and read back as null when
         * the column is NULL.
         */
        public final static Property Mall_order_id = new Property(22, Long.class, "mall_order_id", false, "MALL_ORDER_ID");
        public final static Property Knowledge_order_id = new Property(23, Long.class, "knowledge_order_id", false, "KNOWLEDGE_ORDER_ID");
        public final static Property Theme = new Property(24, Long.class, "theme", false, "THEME");
        public final static Property Full_paper = new Property(25, String.class, "full_paper", false, "FULL_PAPER");
        public final static Property Full_paper_title = new Property(26, String.class, "full_paper_title", false, "FULL_PAPER_TITLE");
        /**
         * These two counts use primitive int, so createTable makes their columns NOT NULL,
         * bindValues always binds them, and readEntity reads them without an isNull check.
         */
        public final static Property Img_count = new Property(27, int.class, "img_count", false, "IMG_COUNT");
        public final static Property Video_count = new Property(28, int.class, "video_count", false, "VIDEO_COUNT");
    }

    /**
     * Each converter is owned by this DAO and used in both directions: bindValues calls
     * convertToDatabaseValue, and the readEntity methods call convertToEntityProperty. Using the
     * same instance for both keeps the stored text format consistent with what is parsed back.
     */
    private final StringListConvert imagesConverter = new StringListConvert();

    /**
     * The photo, video and video-info converters are nested types of the entity class itself. The
     * other converters come from the shared data_convert package.
     */
    private final SendDynamicDataBeanV2.ImageBeanConvert photosConverter = new SendDynamicDataBeanV2.ImageBeanConvert();

    private final SendDynamicDataBeanV2.VideoConvert videoConverter = new SendDynamicDataBeanV2.VideoConvert();

    private final SendDynamicDataBeanV2.VideoInfoConvert mVideoInfoConverter = new SendDynamicDataBeanV2.VideoInfoConvert();

    /**
     * Topics are a list of Integer ids. They are still stored as TEXT through this converter, not
     * as an INTEGER column.
     */
    private final IntegerListConvert topicsConverter = new IntegerListConvert();

    private final QATopicListBeanConvert qATopicListBeanConverter = new QATopicListBeanConvert();

    private final GoodsBeanConvert mGoodsBeanConverter = new GoodsBeanConvert();

    private final KnowledgeBeanConvert knowledgeConverter = new KnowledgeBeanConvert();

    private final InfoBeanConvert infoBeanConverter = new InfoBeanConvert();

    private final ActivitiesBeanConvert activitiesBeanConverter = new ActivitiesBeanConvert();

    private final QABeanConvert qaBeanConverter = new QABeanConvert();

    /**
     * This constructor takes only the configuration and passes no session, while the other
     * constructor also hands the DaoSession to the base class.
     */
    public SendDynamicDataBeanV2Dao(DaoConfig config) {
        super(config);
    }

    public SendDynamicDataBeanV2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which makes
        // repeated calls harmless; with false, a second call fails because the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The trailing comments give each column's ordinal. Adding or moving a column here
        // requires the same change in Properties, in both bindValues methods and in both
        // readEntity methods, or values land in the wrong fields. AUTOINCREMENT on "_id" makes
        // SQLite pick a fresh id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"SEND_DYNAMIC_DATA_BEAN_V2\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FEED_TITLE\" TEXT," + // 1: feed_title
                "\"FEED_CONTENT\" TEXT," + // 2: feed_content
                "\"FEED_FROM\" TEXT," + // 3: feed_from
                "\"FEED_MARK\" TEXT UNIQUE ," + // 4: feed_mark
                "\"FEED_LATITUDE\" TEXT," + // 5: feed_latitude
                "\"FEED_LONGTITUDE\" TEXT," + // 6: feed_longtitude
                "\"FEED_GEOHASH\" TEXT," + // 7: feed_geohash
                "\"REPOSTABLE_TYPE\" TEXT," + // 8: repostable_type
                "\"REPOSTABLE_ID\" INTEGER," + // 9: repostable_id
                "\"AMOUNT\" INTEGER," + // 10: amount
                "\"IMAGES\" TEXT," + // 11: images
                "\"PHOTOS\" TEXT," + // 12: photos
                "\"VIDEO\" TEXT," + // 13: video
                "\"M_VIDEO_INFO\" TEXT," + // 14: mVideoInfo
                "\"TOPICS\" TEXT," + // 15: topics
                "\"Q_ATOPIC_LIST_BEAN\" TEXT," + // 16: qATopicListBean
                "\"M_GOODS_BEAN\" TEXT," + // 17: mGoodsBean
                "\"KNOWLEDGE\" TEXT," + // 18: knowledge
                "\"INFO_BEAN\" TEXT," + // 19: infoBean
                "\"ACTIVITIES_BEAN\" TEXT," + // 20: activitiesBean
                "\"QA_BEAN\" TEXT," + // 21: qaBean
                "\"MALL_ORDER_ID\" INTEGER," + // 22: mall_order_id
                "\"KNOWLEDGE_ORDER_ID\" INTEGER," + // 23: knowledge_order_id
                "\"THEME\" INTEGER," + // 24: theme
                "\"FULL_PAPER\" TEXT," + // 25: full_paper
                "\"FULL_PAPER_TITLE\" TEXT," + // 26: full_paper_title
                "\"IMG_COUNT\" INTEGER NOT NULL ," + // 27: img_count
                "\"VIDEO_COUNT\" INTEGER NOT NULL );"); // 28: video_count
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent is not an error; with false, SQLite
        // raises one.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEND_DYNAMIC_DATA_BEAN_V2\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SendDynamicDataBeanV2 entity) {
        // A statement may be reused for several entities, so old bindings are reset to NULL first.
        // Without this, a null field in this entity would silently keep the previous entity's
        // value, because null fields below are skipped rather than bound.
        stmt.clearBindings();

        // A null id is left unbound, which inserts NULL into "_id"; as an INTEGER PRIMARY KEY
        // AUTOINCREMENT column, it then receives a new row id from SQLite.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String feed_title = entity.getFeed_title();
        if (feed_title != null) {
            stmt.bindString(2, feed_title);
        }

        String feed_content = entity.getFeed_content();
        if (feed_content != null) {
            stmt.bindString(3, feed_content);
        }

        String feed_from = entity.getFeed_from();
        if (feed_from != null) {
            stmt.bindString(4, feed_from);
        }

        // feed_mark falls under the UNIQUE constraint, so binding a mark already present in
        // another row makes the insert fail.
        String feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindString(5, feed_mark);
        }

        String feed_latitude = entity.getFeed_latitude();
        if (feed_latitude != null) {
            stmt.bindString(6, feed_latitude);
        }

        String feed_longtitude = entity.getFeed_longtitude();
        if (feed_longtitude != null) {
            stmt.bindString(7, feed_longtitude);
        }

        String feed_geohash = entity.getFeed_geohash();
        if (feed_geohash != null) {
            stmt.bindString(8, feed_geohash);
        }

        String repostable_type = entity.getRepostable_type();
        if (repostable_type != null) {
            stmt.bindString(9, repostable_type);
        }

        Long repostable_id = entity.getRepostable_id();
        if (repostable_id != null) {
            stmt.bindLong(10, repostable_id);
        }

        Long amount = entity.getAmount();
        if (amount != null) {
            stmt.bindLong(11, amount);
        }

        // A null list leaves the column NULL, and readEntity turns NULL back into null without
        // calling the converter. An empty list is not null, so it goes through
        // convertToDatabaseValue and comes back through convertToEntityProperty in whatever form
        // that converter gives it.
        List<String> images = entity.getImages();
        if (images != null) {
            stmt.bindString(12, imagesConverter.convertToDatabaseValue(images));
        }

        List<ImageBean> photos = entity.getPhotos();
        if (photos != null) {
            stmt.bindString(13, photosConverter.convertToDatabaseValue(photos));
        }

        // Video is a nested type of the entity class; its converter flattens it to one TEXT value
        // in column 14 (ordinal 13).
        SendDynamicDataBeanV2.Video video = entity.getVideo();
        if (video != null) {
            stmt.bindString(14, videoConverter.convertToDatabaseValue(video));
        }

        VideoInfo mVideoInfo = entity.getMVideoInfo();
        if (mVideoInfo != null) {
            stmt.bindString(15, mVideoInfoConverter.convertToDatabaseValue(mVideoInfo));
        }

        List<Integer> topics = entity.getTopics();
        if (topics != null) {
            stmt.bindString(16, topicsConverter.convertToDatabaseValue(topics));
        }

        // The local variable is spelled differently from the field and converter, but the value is
        // the same qATopicListBean property bound at index 17 (ordinal 16).
        QATopicListBean qaTopicListBean = entity.getQATopicListBean();
        if (qaTopicListBean != null) {
            stmt.bindString(17, qATopicListBeanConverter.convertToDatabaseValue(qaTopicListBean));
        }

        GoodsBean mGoodsBean = entity.getMGoodsBean();
        if (mGoodsBean != null) {
            stmt.bindString(18, mGoodsBeanConverter.convertToDatabaseValue(mGoodsBean));
        }

        KownledgeBean knowledge = entity.getKnowledge();
        if (knowledge != null) {
            stmt.bindString(19, knowledgeConverter.convertToDatabaseValue(knowledge));
        }

        InfoBean infoBean = entity.getInfoBean();
        if (infoBean != null) {
            stmt.bindString(20, infoBeanConverter.convertToDatabaseValue(infoBean));
        }

        ActivitiesBean activitiesBean = entity.getActivitiesBean();
        if (activitiesBean != null) {
            stmt.bindString(21, activitiesBeanConverter.convertToDatabaseValue(activitiesBean));
        }

        QABean qaBean = entity.getQaBean();
        if (qaBean != null) {
            stmt.bindString(22, qaBeanConverter.convertToDatabaseValue(qaBean));
        }

        Long mall_order_id = entity.getMall_order_id();
        if (mall_order_id != null) {
            stmt.bindLong(23, mall_order_id);
        }

        Long knowledge_order_id = entity.getKnowledge_order_id();
        if (knowledge_order_id != null) {
            stmt.bindLong(24, knowledge_order_id);
        }

        Long theme = entity.getTheme();
        if (theme != null) {
            stmt.bindLong(25, theme);
        }

        String full_paper = entity.getFull_paper();
        if (full_paper != null) {
            stmt.bindString(26, full_paper);
        }

        String full_paper_title = entity.getFull_paper_title();
        if (full_paper_title != null) {
            stmt.bindString(27, full_paper_title);
        }
        // Bind index = ordinal + 1: img_count (ordinal 27) goes to index 28 and video_count
        // (ordinal 28) to index 29. Both are bound even when zero, since their columns are NOT
        // NULL.
        stmt.bindLong(28, entity.getImg_count());
        stmt.bindLong(29, entity.getVideo_count());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SendDynamicDataBeanV2 entity) {
        // This overload performs the same binding on Android's own SQLiteStatement type instead of
        // greenDAO's DatabaseStatement wrapper. Any change to the column list must be made in both
        // methods identically.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String feed_title = entity.getFeed_title();
        if (feed_title != null) {
            stmt.bindString(2, feed_title);
        }

        String feed_content = entity.getFeed_content();
        if (feed_content != null) {
            stmt.bindString(3, feed_content);
        }

        String feed_from = entity.getFeed_from();
        if (feed_from != null) {
            stmt.bindString(4, feed_from);
        }

        String feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindString(5, feed_mark);
        }

        String feed_latitude = entity.getFeed_latitude();
        if (feed_latitude != null) {
            stmt.bindString(6, feed_latitude);
        }

        String feed_longtitude = entity.getFeed_longtitude();
        if (feed_longtitude != null) {
            stmt.bindString(7, feed_longtitude);
        }

        String feed_geohash = entity.getFeed_geohash();
        if (feed_geohash != null) {
            stmt.bindString(8, feed_geohash);
        }

        String repostable_type = entity.getRepostable_type();
        if (repostable_type != null) {
            stmt.bindString(9, repostable_type);
        }

        Long repostable_id = entity.getRepostable_id();
        if (repostable_id != null) {
            stmt.bindLong(10, repostable_id);
        }

        Long amount = entity.getAmount();
        if (amount != null) {
            stmt.bindLong(11, amount);
        }

        List<String> images = entity.getImages();
        if (images != null) {
            stmt.bindString(12, imagesConverter.convertToDatabaseValue(images));
        }

        List<ImageBean> photos = entity.getPhotos();
        if (photos != null) {
            stmt.bindString(13, photosConverter.convertToDatabaseValue(photos));
        }

        SendDynamicDataBeanV2.Video video = entity.getVideo();
        if (video != null) {
            stmt.bindString(14, videoConverter.convertToDatabaseValue(video));
        }

        VideoInfo mVideoInfo = entity.getMVideoInfo();
        if (mVideoInfo != null) {
            stmt.bindString(15, mVideoInfoConverter.convertToDatabaseValue(mVideoInfo));
        }

        List<Integer> topics = entity.getTopics();
        if (topics != null) {
            stmt.bindString(16, topicsConverter.convertToDatabaseValue(topics));
        }

        QATopicListBean qaTopicListBean = entity.getQATopicListBean();
        if (qaTopicListBean != null) {
            stmt.bindString(17, qATopicListBeanConverter.convertToDatabaseValue(qaTopicListBean));
        }

        GoodsBean mGoodsBean = entity.getMGoodsBean();
        if (mGoodsBean != null) {
            stmt.bindString(18, mGoodsBeanConverter.convertToDatabaseValue(mGoodsBean));
        }

        KownledgeBean knowledge = entity.getKnowledge();
        if (knowledge != null) {
            stmt.bindString(19, knowledgeConverter.convertToDatabaseValue(knowledge));
        }

        InfoBean infoBean = entity.getInfoBean();
        if (infoBean != null) {
            stmt.bindString(20, infoBeanConverter.convertToDatabaseValue(infoBean));
        }

        ActivitiesBean activitiesBean = entity.getActivitiesBean();
        if (activitiesBean != null) {
            stmt.bindString(21, activitiesBeanConverter.convertToDatabaseValue(activitiesBean));
        }

        QABean qaBean = entity.getQaBean();
        if (qaBean != null) {
            stmt.bindString(22, qaBeanConverter.convertToDatabaseValue(qaBean));
        }

        Long mall_order_id = entity.getMall_order_id();
        if (mall_order_id != null) {
            stmt.bindLong(23, mall_order_id);
        }

        Long knowledge_order_id = entity.getKnowledge_order_id();
        if (knowledge_order_id != null) {
            stmt.bindLong(24, knowledge_order_id);
        }

        Long theme = entity.getTheme();
        if (theme != null) {
            stmt.bindLong(25, theme);
        }

        String full_paper = entity.getFull_paper();
        if (full_paper != null) {
            stmt.bindString(26, full_paper);
        }

        String full_paper_title = entity.getFull_paper_title();
        if (full_paper_title != null) {
            stmt.bindString(27, full_paper_title);
        }
        stmt.bindLong(28, entity.getImg_count());
        stmt.bindLong(29, entity.getVideo_count());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start partway through a wider cursor row; the key
        // always sits in the first of this entity's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public SendDynamicDataBeanV2 readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally, so their order must match the entity constructor's
        // parameter order exactly as well as the column ordinals. Each nullable column is checked
        // with isNull first so that NULL becomes null rather than 0 or an empty string. The last
        // two, img_count and video_count, are read as plain ints.
        SendDynamicDataBeanV2 entity = new SendDynamicDataBeanV2( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // feed_title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // feed_content
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // feed_from
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // feed_mark
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // feed_latitude
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // feed_longtitude
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // feed_geohash
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // repostable_type
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // repostable_id
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // amount
                cursor.isNull(offset + 11) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 11)), // images
                cursor.isNull(offset + 12) ? null : photosConverter.convertToEntityProperty(cursor.getString(offset + 12)), // photos
                cursor.isNull(offset + 13) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 13)), // video
                cursor.isNull(offset + 14) ? null : mVideoInfoConverter.convertToEntityProperty(cursor.getString(offset + 14)), // mVideoInfo
                cursor.isNull(offset + 15) ? null : topicsConverter.convertToEntityProperty(cursor.getString(offset + 15)), // topics
                cursor.isNull(offset + 16) ? null : qATopicListBeanConverter.convertToEntityProperty(cursor.getString(offset + 16)), // qATopicListBean
                cursor.isNull(offset + 17) ? null : mGoodsBeanConverter.convertToEntityProperty(cursor.getString(offset + 17)), // mGoodsBean
                cursor.isNull(offset + 18) ? null : knowledgeConverter.convertToEntityProperty(cursor.getString(offset + 18)), // knowledge
                cursor.isNull(offset + 19) ? null : infoBeanConverter.convertToEntityProperty(cursor.getString(offset + 19)), // infoBean
                cursor.isNull(offset + 20) ? null : activitiesBeanConverter.convertToEntityProperty(cursor.getString(offset + 20)), // activitiesBean
                cursor.isNull(offset + 21) ? null : qaBeanConverter.convertToEntityProperty(cursor.getString(offset + 21)), // qaBean
                cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // mall_order_id
                cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // knowledge_order_id
                cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // theme
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // full_paper
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // full_paper_title
                cursor.getInt(offset + 27), // img_count
                cursor.getInt(offset + 28) // video_count
        );
        // A new instance is returned each call; identity caching, if any, is handled by the base
        // class, not here.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SendDynamicDataBeanV2 entity, int offset) {
        // This overload overwrites every field of an existing object, including setting fields to
        // null where the column is NULL. The result is that the object ends up exactly matching
        // the row, with no leftover values from before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeed_title(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFeed_content(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFeed_from(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFeed_mark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFeed_latitude(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFeed_longtitude(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFeed_geohash(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRepostable_type(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRepostable_id(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setAmount(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        // The converter runs only on non-NULL text, so it never receives a null string from this
        // method.
        entity.setImages(cursor.isNull(offset + 11) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setPhotos(cursor.isNull(offset + 12) ? null : photosConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setVideo(cursor.isNull(offset + 13) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setMVideoInfo(cursor.isNull(offset + 14) ? null : mVideoInfoConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setTopics(cursor.isNull(offset + 15) ? null : topicsConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setQATopicListBean(cursor.isNull(offset + 16) ? null : qATopicListBeanConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setMGoodsBean(cursor.isNull(offset + 17) ? null : mGoodsBeanConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setKnowledge(cursor.isNull(offset + 18) ? null : knowledgeConverter.convertToEntityProperty(cursor.getString(offset + 18)));
        entity.setInfoBean(cursor.isNull(offset + 19) ? null : infoBeanConverter.convertToEntityProperty(cursor.getString(offset + 19)));
        entity.setActivitiesBean(cursor.isNull(offset + 20) ? null : activitiesBeanConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        entity.setQaBean(cursor.isNull(offset + 21) ? null : qaBeanConverter.convertToEntityProperty(cursor.getString(offset + 21)));
        entity.setMall_order_id(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setKnowledge_order_id(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setTheme(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setFull_paper(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setFull_paper_title(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // A NULL here could only come from a database that ignores the NOT NULL constraint; getInt
        // would then yield whatever the cursor returns for NULL.
        entity.setImg_count(cursor.getInt(offset + 27));
        entity.setVideo_count(cursor.getInt(offset + 28));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(SendDynamicDataBeanV2 entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the SQLite row id equals the "_id" value, so writing it
        // back keeps the object in step with its row. For example, an entity inserted with a null
        // id that SQLite stores as row 7 leaves this method with id 7 and returns 7.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(SendDynamicDataBeanV2 entity) {
        // A null entity yields a null key instead of an exception; otherwise the result is the
        // entity's id, which is itself null before the first insert.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(SendDynamicDataBeanV2 entity) {
        // Unlike getKey, this method dereferences the entity directly, so callers must pass a
        // non-null entity. It returns false for an object that has not yet been inserted with an
        // explicit or assigned id.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that instances can be changed after creation. After an
        // insert, the base class then writes the new row id back into the entity through
        // updateKeyAfterInsert.
        return true;
    }

}
