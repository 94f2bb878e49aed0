/*
 * Maps DynamicDetailBean objects to rows of the SQLite table DYNAMIC_DETAIL_BEAN and back, as a
 * greenDAO AbstractDao keyed by a Long. Several parts describe the same 52 columns: the Properties
 * ordinals, the column order in createTable, the 1-based bind indexes in both bindValues
 * overloads, and the 0-based cursor offsets in readKey and both readEntity methods. A column added
 * or moved must therefore be changed in all of them at once. Scalars are bound directly and
 * booleans as 1 or 0, while nested objects and lists pass through per-column converter fields that
 * turn them into TEXT on write and back on read. The primary key is feed_mark, stored in the _id
 * column, and after an insert updateKeyAfterInsert fills it from the SQLite row id.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.qa.QABean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.source.local.data_convert.ActivitiesBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.CircleListConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.FeedTypeListConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.GoodsBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.InfoBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.KnowledgeBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.LetterConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.PaidNoteConverter;
import com.evratix.thinksnsplus.data.source.local.data_convert.QABeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.QATopicListBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.UserInfoBeanConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Long is the key type, and the key is feed_mark, not id. The base AbstractDao calls the
 * overridden hooks below when it writes, loads, refreshes and attaches entities.
 */
public class DynamicDetailBeanDao extends AbstractDao<DynamicDetailBean, Long> {

    /**
     * Must equal the quoted literal used in createTable and dropTable, which repeat the name
     * instead of reading this constant.
     */
    public static final String TABLENAME = "DYNAMIC_DETAIL_BEAN";

    /**
     * Properties of entity DynamicDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives, in order, an ordinal, a Java type, a field name, a primary-key flag
         * and a column name. The ordinal is the column's 0-based position, so Id at 0 is read at
         * cursor offset+0 and bound at index 1. Id is not the key: its column is only UNIQUE and
         * may hold NULL.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property Created_at = new Property(1, String.class, "created_at", false, "CREATED_AT");
        public final static Property Recommended_at = new Property(2, String.class, "recommended_at", false, "RECOMMENDED_AT");
        public final static Property Updated_at = new Property(3, String.class, "updated_at", false, "UPDATED_AT");
        public final static Property Deleted_at = new Property(4, String.class, "deleted_at", false, "DELETED_AT");
        /**
         * Wrapper types such as Long map to columns without NOT NULL, so a missing user_id is
         * stored as NULL and read back as null rather than 0.
         */
        public final static Property User_id = new Property(5, Long.class, "user_id", false, "USER_ID");
        public final static Property Feed_content = new Property(6, String.class, "feed_content", false, "FEED_CONTENT");
        /**
         * int-typed properties map to INTEGER NOT NULL columns, so the entity always has a number
         * for them, 0 included.
         */
        public final static Property Feed_from = new Property(7, int.class, "feed_from", false, "FEED_FROM");
        public final static Property Feed_digg_count = new Property(8, int.class, "feed_digg_count", false, "FEED_DIGG_COUNT");
        public final static Property Feed_view_count = new Property(9, int.class, "feed_view_count", false, "FEED_VIEW_COUNT");
        public final static Property Feed_share_count = new Property(10, int.class, "feed_share_count", false, "FEED_SHARE_COUNT");
        public final static Property Feed_comment_count = new Property(11, int.class, "feed_comment_count", false, "FEED_COMMENT_COUNT");
        public final static Property Feed_latitude = new Property(12, String.class, "feed_latitude", false, "FEED_LATITUDE");
        public final static Property Feed_longtitude = new Property(13, String.class, "feed_longtitude", false, "FEED_LONGTITUDE");
        public final static Property Feed_geohash = new Property(14, String.class, "feed_geohash", false, "FEED_GEOHASH");
        public final static Property Audit_status = new Property(15, int.class, "audit_status", false, "AUDIT_STATUS");
        /**
         * This is the only property with the primary-key flag set. feed_mark lives in the _id
         * column at ordinal 16, which is why readKey reads offset+16 and bindValues binds it at
         * index 17.
         */
        public final static Property Feed_mark = new Property(16, Long.class, "feed_mark", true, "_id");
        /**
         * boolean properties are stored as INTEGER NOT NULL holding 1 or 0.
         */
        public final static Property Has_digg = new Property(17, boolean.class, "has_digg", false, "HAS_DIGG");
        public final static Property Has_collect = new Property(18, boolean.class, "has_collect", false, "HAS_COLLECT");
        public final static Property Amount = new Property(19, long.class, "amount", false, "AMOUNT");
        public final static Property Likes = new Property(20, String.class, "likes", false, "LIKES");
        public final static Property Paid = new Property(21, boolean.class, "paid", false, "PAID");
        /**
         * Converted fields are declared with String.class because the column holds the converter's
         * TEXT, not the entity's list or object type; queries against such a column compare that
         * text.
         */
        public final static Property Images = new Property(22, String.class, "images", false, "IMAGES");
        public final static Property Diggs = new Property(23, String.class, "diggs", false, "DIGGS");
        public final static Property Paid_node = new Property(24, String.class, "paid_node", false, "PAID_NODE");
        public final static Property UserInfoBean = new Property(25, String.class, "userInfoBean", false, "USER_INFO_BEAN");
        /**
         * Hot uses Integer, not int, so its column has no NOT NULL and a stored NULL reads back as
         * null, unlike int-typed properties such as State.
         */
        public final static Property Hot = new Property(26, Integer.class, "hot", false, "HOT");
        public final static Property IsFollowed = new Property(27, boolean.class, "isFollowed", false, "IS_FOLLOWED");
        public final static Property State = new Property(28, int.class, "state", false, "STATE");
        public final static Property SendFailMessage = new Property(29, String.class, "sendFailMessage", false, "SEND_FAIL_MESSAGE");
        public final static Property Top = new Property(30, int.class, "top", false, "TOP");
        public final static Property DigUserInfoList = new Property(31, String.class, "digUserInfoList", false, "DIG_USER_INFO_LIST");
        public final static Property Reward = new Property(32, String.class, "reward", false, "REWARD");
        public final static Property Video = new Property(33, String.class, "video", false, "VIDEO");
        public final static Property Index = new Property(34, int.class, "index", false, "INDEX");
        public final static Property Topics = new Property(35, String.class, "topics", false, "TOPICS");
        public final static Property Categories = new Property(36, String.class, "categories", false, "CATEGORIES");
        public final static Property Repostable_type = new Property(37, String.class, "repostable_type", false, "REPOSTABLE_TYPE");
        public final static Property Repostable_id = new Property(38, Long.class, "repostable_id", false, "REPOSTABLE_ID");
        public final static Property MLetter = new Property(39, String.class, "mLetter", false, "M_LETTER");
        public final static Property Commodity = new Property(40, String.class, "commodity", false, "COMMODITY");
        public final static Property QaTopicId = new Property(41, long.class, "qaTopicId", false, "QA_TOPIC_ID");
        /**
         * The column name Q_ATOPIC_LIST_BEAN is spelled differently from the field name; raw SQL
         * must use the column name exactly as given here and in createTable.
         */
        public final static Property QATopicListBean = new Property(42, String.class, "qATopicListBean", false, "Q_ATOPIC_LIST_BEAN");
        public final static Property Knowledge = new Property(43, String.class, "knowledge", false, "KNOWLEDGE");
        public final static Property InfoBean = new Property(44, String.class, "infoBean", false, "INFO_BEAN");
        public final static Property ActivitiesBean = new Property(45, String.class, "activitiesBean", false, "ACTIVITIES_BEAN");
        public final static Property QaBean = new Property(46, String.class, "qaBean", false, "QA_BEAN");
        public final static Property Adoption = new Property(47, boolean.class, "adoption", false, "ADOPTION");
        public final static Property Full_paper = new Property(48, String.class, "full_paper", false, "FULL_PAPER");
        public final static Property Full_paper_title = new Property(49, String.class, "full_paper_title", false, "FULL_PAPER_TITLE");
        public final static Property Img_count = new Property(50, int.class, "img_count", false, "IMG_COUNT");
        public final static Property Video_count = new Property(51, int.class, "video_count", false, "VIDEO_COUNT");
    }

    /**
     * The session passed to the two-argument constructor, handed to every attached entity. It
     * stays null when the one-argument constructor is used.
     */
    private DaoSession daoSession;

    /**
     * One converter field per complex column, each turning its value into a TEXT string on write
     * and back into the object on read. Each is created once per DAO and reused by both bindValues
     * overloads and both readEntity methods. A converter must be able to parse what it wrote, or
     * stored rows will not load back.
     */
    private final DynamicDetailBean.LikeBeanConvert likesConverter = new DynamicDetailBean.LikeBeanConvert();
    private final DynamicDetailBean.ImagesBeansVonvert imagesConverter = new DynamicDetailBean.ImagesBeansVonvert();
    private final DynamicDetailBean.IntegerParamsConverter diggsConverter = new DynamicDetailBean.IntegerParamsConverter();
    private final PaidNoteConverter paid_nodeConverter = new PaidNoteConverter();
    private final UserInfoBeanConvert userInfoBeanConverter = new UserInfoBeanConvert();
    private final DynamicDetailBean.DynamicDigListBeanConverter digUserInfoListConverter = new DynamicDetailBean.DynamicDigListBeanConverter();
    private final DynamicDetailBean.RewardCountBeanConverter rewardConverter = new DynamicDetailBean.RewardCountBeanConverter();
    private final DynamicDetailBean.VideoConverter videoConverter = new DynamicDetailBean.VideoConverter();
    private final CircleListConvert topicsConverter = new CircleListConvert();
    private final FeedTypeListConvert categoriesConverter = new FeedTypeListConvert();
    private final LetterConvert mLetterConverter = new LetterConvert();
    private final GoodsBeanConvert commodityConverter = new GoodsBeanConvert();
    private final QATopicListBeanConvert qATopicListBeanConverter = new QATopicListBeanConvert();
    private final KnowledgeBeanConvert knowledgeConverter = new KnowledgeBeanConvert();
    private final InfoBeanConvert infoBeanConverter = new InfoBeanConvert();
    private final ActivitiesBeanConvert activitiesBeanConverter = new ActivitiesBeanConvert();
    private final QABeanConvert qaBeanConverter = new QABeanConvert();

    /**
     * Builds the DAO without a session, leaving daoSession null, so attachEntity passes null to
     * each entity.
     */
    public DynamicDetailBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps its own reference to the session, besides the one given to the base class, so
     * attachEntity can hand it to entities.
     */
    public DynamicDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here follows the Properties ordinals shown in the trailing comments. _id is
        // INTEGER PRIMARY KEY, which SQLite treats as the row id, so an insert with feed_mark null
        // lets SQLite choose the key. Columns for primitive fields are NOT NULL; wrapper, String
        // and converted columns are not. ID is UNIQUE, so two rows with the same non-null id
        // cannot both be stored, while several NULL ids can. Every name is quoted, which lets
        // words such as INDEX and TOP serve as column names.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_DETAIL_BEAN\" (" + //
                "\"ID\" INTEGER UNIQUE ," + // 0: id
                "\"CREATED_AT\" TEXT," + // 1: created_at
                "\"RECOMMENDED_AT\" TEXT," + // 2: recommended_at
                "\"UPDATED_AT\" TEXT," + // 3: updated_at
                "\"DELETED_AT\" TEXT," + // 4: deleted_at
                "\"USER_ID\" INTEGER," + // 5: user_id
                "\"FEED_CONTENT\" TEXT," + // 6: feed_content
                "\"FEED_FROM\" INTEGER NOT NULL ," + // 7: feed_from
                "\"FEED_DIGG_COUNT\" INTEGER NOT NULL ," + // 8: feed_digg_count
                "\"FEED_VIEW_COUNT\" INTEGER NOT NULL ," + // 9: feed_view_count
                "\"FEED_SHARE_COUNT\" INTEGER NOT NULL ," + // 10: feed_share_count
                "\"FEED_COMMENT_COUNT\" INTEGER NOT NULL ," + // 11: feed_comment_count
                "\"FEED_LATITUDE\" TEXT," + // 12: feed_latitude
                "\"FEED_LONGTITUDE\" TEXT," + // 13: feed_longtitude
                "\"FEED_GEOHASH\" TEXT," + // 14: feed_geohash
                "\"AUDIT_STATUS\" INTEGER NOT NULL ," + // 15: audit_status
                "\"_id\" INTEGER PRIMARY KEY ," + // 16: feed_mark
                "\"HAS_DIGG\" INTEGER NOT NULL ," + // 17: has_digg
                "\"HAS_COLLECT\" INTEGER NOT NULL ," + // 18: has_collect
                "\"AMOUNT\" INTEGER NOT NULL ," + // 19: amount
                "\"LIKES\" TEXT," + // 20: likes
                "\"PAID\" INTEGER NOT NULL ," + // 21: paid
                "\"IMAGES\" TEXT," + // 22: images
                "\"DIGGS\" TEXT," + // 23: diggs
                "\"PAID_NODE\" TEXT," + // 24: paid_node
                "\"USER_INFO_BEAN\" TEXT," + // 25: userInfoBean
                "\"HOT\" INTEGER," + // 26: hot
                "\"IS_FOLLOWED\" INTEGER NOT NULL ," + // 27: isFollowed
                "\"STATE\" INTEGER NOT NULL ," + // 28: state
                "\"SEND_FAIL_MESSAGE\" TEXT," + // 29: sendFailMessage
                "\"TOP\" INTEGER NOT NULL ," + // 30: top
                "\"DIG_USER_INFO_LIST\" TEXT," + // 31: digUserInfoList
                "\"REWARD\" TEXT," + // 32: reward
                "\"VIDEO\" TEXT," + // 33: video
                "\"INDEX\" INTEGER NOT NULL ," + // 34: index
                "\"TOPICS\" TEXT," + // 35: topics
                "\"CATEGORIES\" TEXT," + // 36: categories
                "\"REPOSTABLE_TYPE\" TEXT," + // 37: repostable_type
                "\"REPOSTABLE_ID\" INTEGER," + // 38: repostable_id
                "\"M_LETTER\" TEXT," + // 39: mLetter
                "\"COMMODITY\" TEXT," + // 40: commodity
                "\"QA_TOPIC_ID\" INTEGER NOT NULL ," + // 41: qaTopicId
                "\"Q_ATOPIC_LIST_BEAN\" TEXT," + // 42: qATopicListBean
                "\"KNOWLEDGE\" TEXT," + // 43: knowledge
                "\"INFO_BEAN\" TEXT," + // 44: infoBean
                "\"ACTIVITIES_BEAN\" TEXT," + // 45: activitiesBean
                "\"QA_BEAN\" TEXT," + // 46: qaBean
                "\"ADOPTION\" INTEGER NOT NULL ," + // 47: adoption
                "\"FULL_PAPER\" TEXT," + // 48: full_paper
                "\"FULL_PAPER_TITLE\" TEXT," + // 49: full_paper_title
                "\"IMG_COUNT\" INTEGER NOT NULL ," + // 50: img_count
                "\"VIDEO_COUNT\" INTEGER NOT NULL );"); // 51: video_count
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement gets IF EXISTS, so dropping an absent table is not an
        // error; with false, execSQL fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement from the entity through greenDAO's DatabaseStatement wrapper. The
     * SQLiteStatement overload below does the same work on the Android type, and both must bind
     * identical values at identical indexes. The bind index is the Property ordinal plus one,
     * because statement parameters count from 1; for example, Feed_mark at ordinal 16 is bound at
     * 17.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, DynamicDetailBean entity) {
        // A statement may be reused across rows, so old bindings are cleared first. A field
        // skipped below for being null then stays unbound, which SQLite treats as NULL, instead of
        // keeping the previous row's value.
        stmt.clearBindings();

        // Nullable fields are bound only when non-null; skipping the bind is how NULL gets stored.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(2, created_at);
        }

        String recommended_at = entity.getRecommended_at();
        if (recommended_at != null) {
            stmt.bindString(3, recommended_at);
        }

        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(4, updated_at);
        }

        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(5, deleted_at);
        }

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(6, user_id);
        }

        String feed_content = entity.getFeed_content();
        if (feed_content != null) {
            stmt.bindString(7, feed_content);
        }
        // Primitive int fields are always bound, so these NOT NULL columns always get a value, and
        // a count of 0 is stored as 0 rather than NULL.
        stmt.bindLong(8, entity.getFeed_from());
        stmt.bindLong(9, entity.getFeed_digg_count());
        stmt.bindLong(10, entity.getFeed_view_count());
        stmt.bindLong(11, entity.getFeed_share_count());
        stmt.bindLong(12, entity.getFeed_comment_count());

        String feed_latitude = entity.getFeed_latitude();
        if (feed_latitude != null) {
            stmt.bindString(13, feed_latitude);
        }

        String feed_longtitude = entity.getFeed_longtitude();
        if (feed_longtitude != null) {
            stmt.bindString(14, feed_longtitude);
        }

        String feed_geohash = entity.getFeed_geohash();
        if (feed_geohash != null) {
            stmt.bindString(15, feed_geohash);
        }
        stmt.bindLong(16, entity.getAudit_status());

        // A null feed_mark leaves parameter 17 unbound, so on insert SQLite assigns a fresh row id
        // to _id, which updateKeyAfterInsert then copies back to the entity.
        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(17, feed_mark);
        }
        // Booleans become 1 or 0: has_digg true binds 1 at index 18, and readEntity turns it back
        // with getShort(...) != 0.
        stmt.bindLong(18, entity.getHas_digg() ? 1L : 0L);
        stmt.bindLong(19, entity.getHas_collect() ? 1L : 0L);
        stmt.bindLong(20, entity.getAmount());

        // A complex value is serialized by its converter and bound as a string. A null list is not
        // bound at all, so the column holds NULL rather than any converter output. An empty list
        // is not null, so it is passed to the converter and its text is stored.
        List<DynamicLikeBean> likes = entity.getLikes();
        if (likes != null) {
            stmt.bindString(21, likesConverter.convertToDatabaseValue(likes));
        }
        // paid sits at ordinal 21 between the likes and images columns, so it is bound at 22.
        // Primitive and converted columns interleave, and the indexes must keep to the ordinals,
        // not group by kind.
        stmt.bindLong(22, entity.getPaid() ? 1L : 0L);

        List<DynamicDetailBean.ImagesBean> images = entity.getImages();
        if (images != null) {
            stmt.bindString(23, imagesConverter.convertToDatabaseValue(images));
        }

        List<Integer> diggs = entity.getDiggs();
        if (diggs != null) {
            stmt.bindString(24, diggsConverter.convertToDatabaseValue(diggs));
        }

        PaidNote paid_node = entity.getPaid_node();
        if (paid_node != null) {
            stmt.bindString(25, paid_nodeConverter.convertToDatabaseValue(paid_node));
        }

        UserInfoBean userInfoBean = entity.getUserInfoBean();
        if (userInfoBean != null) {
            stmt.bindString(26, userInfoBeanConverter.convertToDatabaseValue(userInfoBean));
        }

        // Hot is an Integer; bindLong unboxes it only after the null check, so a null hot never
        // reaches the unboxing.
        Integer hot = entity.getHot();
        if (hot != null) {
            stmt.bindLong(27, hot);
        }
        stmt.bindLong(28, entity.getIsFollowed() ? 1L : 0L);
        stmt.bindLong(29, entity.getState());

        String sendFailMessage = entity.getSendFailMessage();
        if (sendFailMessage != null) {
            stmt.bindString(30, sendFailMessage);
        }
        stmt.bindLong(31, entity.getTop());

        List<DynamicDigListBean> digUserInfoList = entity.getDigUserInfoList();
        if (digUserInfoList != null) {
            stmt.bindString(32, digUserInfoListConverter.convertToDatabaseValue(digUserInfoList));
        }

        RewardsCountBean reward = entity.getReward();
        if (reward != null) {
            stmt.bindString(33, rewardConverter.convertToDatabaseValue(reward));
        }

        DynamicDetailBean.Video video = entity.getVideo();
        if (video != null) {
            stmt.bindString(34, videoConverter.convertToDatabaseValue(video));
        }
        stmt.bindLong(35, entity.getIndex());

        List<CircleListBean> topics = entity.getTopics();
        if (topics != null) {
            stmt.bindString(36, topicsConverter.convertToDatabaseValue(topics));
        }

        List<FeedTypeBean> categories = entity.getCategories();
        if (categories != null) {
            stmt.bindString(37, categoriesConverter.convertToDatabaseValue(categories));
        }

        String repostable_type = entity.getRepostable_type();
        if (repostable_type != null) {
            stmt.bindString(38, repostable_type);
        }

        Long repostable_id = entity.getRepostable_id();
        if (repostable_id != null) {
            stmt.bindLong(39, repostable_id);
        }

        Letter mLetter = entity.getMLetter();
        if (mLetter != null) {
            stmt.bindString(40, mLetterConverter.convertToDatabaseValue(mLetter));
        }

        GoodsBean commodity = entity.getCommodity();
        if (commodity != null) {
            stmt.bindString(41, commodityConverter.convertToDatabaseValue(commodity));
        }
        // qaTopicId is a primitive long and is always bound, unlike the Long repostable_id above,
        // which may stay NULL.
        stmt.bindLong(42, entity.getQaTopicId());

        QATopicListBean qATopicListBean = entity.getQATopicListBean();
        if (qATopicListBean != null) {
            stmt.bindString(43, qATopicListBeanConverter.convertToDatabaseValue(qATopicListBean));
        }

        KownledgeBean knowledge = entity.getKnowledge();
        if (knowledge != null) {
            stmt.bindString(44, knowledgeConverter.convertToDatabaseValue(knowledge));
        }

        InfoBean infoBean = entity.getInfoBean();
        if (infoBean != null) {
            stmt.bindString(45, infoBeanConverter.convertToDatabaseValue(infoBean));
        }

        ActivitiesBean activitiesBean = entity.getActivitiesBean();
        if (activitiesBean != null) {
            stmt.bindString(46, activitiesBeanConverter.convertToDatabaseValue(activitiesBean));
        }

        QABean qaBean = entity.getQaBean();
        if (qaBean != null) {
            stmt.bindString(47, qaBeanConverter.convertToDatabaseValue(qaBean));
        }
        stmt.bindLong(48, entity.getAdoption() ? 1L : 0L);

        String full_paper = entity.getFull_paper();
        if (full_paper != null) {
            stmt.bindString(49, full_paper);
        }

        String full_paper_title = entity.getFull_paper_title();
        if (full_paper_title != null) {
            stmt.bindString(50, full_paper_title);
        }
        // The last two parameters, 51 and 52, match the last two columns, img_count and
        // video_count at ordinals 50 and 51.
        stmt.bindLong(51, entity.getImg_count());
        stmt.bindLong(52, entity.getVideo_count());
    }

    /**
     * Same bindings as the DatabaseStatement overload, on Android's SQLiteStatement. A change to
     * one overload has to be made in the other, or rows written through the two paths will differ.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DynamicDetailBean entity) {
        // Cleared for the same reason as in the other overload: unbound parameters must store
        // NULL, not leftovers from an earlier row.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(2, created_at);
        }

        String recommended_at = entity.getRecommended_at();
        if (recommended_at != null) {
            stmt.bindString(3, recommended_at);
        }

        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(4, updated_at);
        }

        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(5, deleted_at);
        }

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(6, user_id);
        }

        String feed_content = entity.getFeed_content();
        if (feed_content != null) {
            stmt.bindString(7, feed_content);
        }
        stmt.bindLong(8, entity.getFeed_from());
        stmt.bindLong(9, entity.getFeed_digg_count());
        stmt.bindLong(10, entity.getFeed_view_count());
        stmt.bindLong(11, entity.getFeed_share_count());
        stmt.bindLong(12, entity.getFeed_comment_count());

        String feed_latitude = entity.getFeed_latitude();
        if (feed_latitude != null) {
            stmt.bindString(13, feed_latitude);
        }

        String feed_longtitude = entity.getFeed_longtitude();
        if (feed_longtitude != null) {
            stmt.bindString(14, feed_longtitude);
        }

        String feed_geohash = entity.getFeed_geohash();
        if (feed_geohash != null) {
            stmt.bindString(15, feed_geohash);
        }
        stmt.bindLong(16, entity.getAudit_status());

        Long feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindLong(17, feed_mark);
        }
        stmt.bindLong(18, entity.getHas_digg() ? 1L : 0L);
        stmt.bindLong(19, entity.getHas_collect() ? 1L : 0L);
        stmt.bindLong(20, entity.getAmount());

        List<DynamicLikeBean> likes = entity.getLikes();
        if (likes != null) {
            stmt.bindString(21, likesConverter.convertToDatabaseValue(likes));
        }
        stmt.bindLong(22, entity.getPaid() ? 1L : 0L);

        List<DynamicDetailBean.ImagesBean> images = entity.getImages();
        if (images != null) {
            stmt.bindString(23, imagesConverter.convertToDatabaseValue(images));
        }

        List<Integer> diggs = entity.getDiggs();
        if (diggs != null) {
            stmt.bindString(24, diggsConverter.convertToDatabaseValue(diggs));
        }

        PaidNote paid_node = entity.getPaid_node();
        if (paid_node != null) {
            stmt.bindString(25, paid_nodeConverter.convertToDatabaseValue(paid_node));
        }

        UserInfoBean userInfoBean = entity.getUserInfoBean();
        if (userInfoBean != null) {
            stmt.bindString(26, userInfoBeanConverter.convertToDatabaseValue(userInfoBean));
        }

        Integer hot = entity.getHot();
        if (hot != null) {
            stmt.bindLong(27, hot);
        }
        stmt.bindLong(28, entity.getIsFollowed() ? 1L : 0L);
        stmt.bindLong(29, entity.getState());

        String sendFailMessage = entity.getSendFailMessage();
        if (sendFailMessage != null) {
            stmt.bindString(30, sendFailMessage);
        }
        stmt.bindLong(31, entity.getTop());

        List<DynamicDigListBean> digUserInfoList = entity.getDigUserInfoList();
        if (digUserInfoList != null) {
            stmt.bindString(32, digUserInfoListConverter.convertToDatabaseValue(digUserInfoList));
        }

        RewardsCountBean reward = entity.getReward();
        if (reward != null) {
            stmt.bindString(33, rewardConverter.convertToDatabaseValue(reward));
        }

        DynamicDetailBean.Video video = entity.getVideo();
        if (video != null) {
            stmt.bindString(34, videoConverter.convertToDatabaseValue(video));
        }
        // index, a primitive int at ordinal 34, is bound at 35 even when it is 0.
        stmt.bindLong(35, entity.getIndex());

        List<CircleListBean> topics = entity.getTopics();
        if (topics != null) {
            stmt.bindString(36, topicsConverter.convertToDatabaseValue(topics));
        }

        List<FeedTypeBean> categories = entity.getCategories();
        if (categories != null) {
            stmt.bindString(37, categoriesConverter.convertToDatabaseValue(categories));
        }

        String repostable_type = entity.getRepostable_type();
        if (repostable_type != null) {
            stmt.bindString(38, repostable_type);
        }

        Long repostable_id = entity.getRepostable_id();
        if (repostable_id != null) {
            stmt.bindLong(39, repostable_id);
        }

        Letter mLetter = entity.getMLetter();
        if (mLetter != null) {
            stmt.bindString(40, mLetterConverter.convertToDatabaseValue(mLetter));
        }

        GoodsBean commodity = entity.getCommodity();
        if (commodity != null) {
            stmt.bindString(41, commodityConverter.convertToDatabaseValue(commodity));
        }
        stmt.bindLong(42, entity.getQaTopicId());

        QATopicListBean qATopicListBean = entity.getQATopicListBean();
        if (qATopicListBean != null) {
            stmt.bindString(43, qATopicListBeanConverter.convertToDatabaseValue(qATopicListBean));
        }

        KownledgeBean knowledge = entity.getKnowledge();
        if (knowledge != null) {
            stmt.bindString(44, knowledgeConverter.convertToDatabaseValue(knowledge));
        }

        InfoBean infoBean = entity.getInfoBean();
        if (infoBean != null) {
            stmt.bindString(45, infoBeanConverter.convertToDatabaseValue(infoBean));
        }

        ActivitiesBean activitiesBean = entity.getActivitiesBean();
        if (activitiesBean != null) {
            stmt.bindString(46, activitiesBeanConverter.convertToDatabaseValue(activitiesBean));
        }

        QABean qaBean = entity.getQaBean();
        if (qaBean != null) {
            stmt.bindString(47, qaBeanConverter.convertToDatabaseValue(qaBean));
        }
        stmt.bindLong(48, entity.getAdoption() ? 1L : 0L);

        String full_paper = entity.getFull_paper();
        if (full_paper != null) {
            stmt.bindString(49, full_paper);
        }

        String full_paper_title = entity.getFull_paper_title();
        if (full_paper_title != null) {
            stmt.bindString(50, full_paper_title);
        }
        stmt.bindLong(51, entity.getImg_count());
        stmt.bindLong(52, entity.getVideo_count());
    }

    /**
     * The base class does its own attach step first; then the entity is given this DAO's session,
     * which is null when the one-argument constructor built the DAO.
     */
    @Override
    public final void attachEntity(DynamicDetailBean entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key. _id sits at ordinal 16, so with offset 0 it is cursor column 16, and
        // with offset 52, where this entity's columns start after 52 others in the row, it is
        // column 68. A NULL there yields null instead of 0.
        return cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16);
    }

    /**
     * @inheritdoc
     */
    @Override
    public DynamicDetailBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-field constructor, whose arguments follow the column
        // order exactly, since each is matched by position. Nullable columns are tested with
        // isNull first, so NULL becomes null and converters only ever receive non-null strings.
        // Columns for primitives are NOT NULL and are read directly. Booleans come back as
        // getShort(...) != 0, so a stored 1 gives true and 0 gives false. Three converter results
        // are cast to their List types before being passed in.
        DynamicDetailBean entity = new DynamicDetailBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // created_at
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // recommended_at
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // updated_at
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deleted_at
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // user_id
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // feed_content
                cursor.getInt(offset + 7), // feed_from
                cursor.getInt(offset + 8), // feed_digg_count
                cursor.getInt(offset + 9), // feed_view_count
                cursor.getInt(offset + 10), // feed_share_count
                cursor.getInt(offset + 11), // feed_comment_count
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // feed_latitude
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // feed_longtitude
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // feed_geohash
                cursor.getInt(offset + 15), // audit_status
                cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // feed_mark
                cursor.getShort(offset + 17) != 0, // has_digg
                cursor.getShort(offset + 18) != 0, // has_collect
                cursor.getLong(offset + 19), // amount
                cursor.isNull(offset + 20) ? null : likesConverter.convertToEntityProperty(cursor.getString(offset + 20)), // likes
                cursor.getShort(offset + 21) != 0, // paid
                cursor.isNull(offset + 22) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 22)), // images
                cursor.isNull(offset + 23) ? null : diggsConverter.convertToEntityProperty(cursor.getString(offset + 23)), // diggs
                cursor.isNull(offset + 24) ? null : paid_nodeConverter.convertToEntityProperty(cursor.getString(offset + 24)), // paid_node
                cursor.isNull(offset + 25) ? null : userInfoBeanConverter.convertToEntityProperty(cursor.getString(offset + 25)), // userInfoBean
                cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // hot
                cursor.getShort(offset + 27) != 0, // isFollowed
                cursor.getInt(offset + 28), // state
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // sendFailMessage
                cursor.getInt(offset + 30), // top
                cursor.isNull(offset + 31) ? null : (List<DynamicDigListBean>) digUserInfoListConverter.convertToEntityProperty(cursor.getString(offset + 31)), // digUserInfoList
                cursor.isNull(offset + 32) ? null : rewardConverter.convertToEntityProperty(cursor.getString(offset + 32)), // reward
                cursor.isNull(offset + 33) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 33)), // video
                cursor.getInt(offset + 34), // index
                cursor.isNull(offset + 35) ? null : (List<CircleListBean>) topicsConverter.convertToEntityProperty(cursor.getString(offset + 35)), // topics
                cursor.isNull(offset + 36) ? null : (List<FeedTypeBean>) categoriesConverter.convertToEntityProperty(cursor.getString(offset + 36)), // categories
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // repostable_type
                cursor.isNull(offset + 38) ? null : cursor.getLong(offset + 38), // repostable_id
                cursor.isNull(offset + 39) ? null : mLetterConverter.convertToEntityProperty(cursor.getString(offset + 39)), // mLetter
                cursor.isNull(offset + 40) ? null : commodityConverter.convertToEntityProperty(cursor.getString(offset + 40)), // commodity
                cursor.getLong(offset + 41), // qaTopicId
                cursor.isNull(offset + 42) ? null : qATopicListBeanConverter.convertToEntityProperty(cursor.getString(offset + 42)), // qATopicListBean
                cursor.isNull(offset + 43) ? null : knowledgeConverter.convertToEntityProperty(cursor.getString(offset + 43)), // knowledge
                cursor.isNull(offset + 44) ? null : infoBeanConverter.convertToEntityProperty(cursor.getString(offset + 44)), // infoBean
                cursor.isNull(offset + 45) ? null : activitiesBeanConverter.convertToEntityProperty(cursor.getString(offset + 45)), // activitiesBean
                cursor.isNull(offset + 46) ? null : qaBeanConverter.convertToEntityProperty(cursor.getString(offset + 46)), // qaBean
                cursor.getShort(offset + 47) != 0, // adoption
                cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // full_paper
                cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // full_paper_title
                cursor.getInt(offset + 50), // img_count
                cursor.getInt(offset + 51) // video_count
        );
        // The fresh instance is returned without a session; setting one is attachEntity's step.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DynamicDetailBean entity, int offset) {
        // Refreshes an existing entity in place, field by field, with the same offsets and null
        // handling as the constructing readEntity. Every mapped field is overwritten, including id
        // and feed_mark.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreated_at(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRecommended_at(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdated_at(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeleted_at(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUser_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setFeed_content(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // NOT NULL int columns are read with no isNull test.
        entity.setFeed_from(cursor.getInt(offset + 7));
        entity.setFeed_digg_count(cursor.getInt(offset + 8));
        entity.setFeed_view_count(cursor.getInt(offset + 9));
        entity.setFeed_share_count(cursor.getInt(offset + 10));
        entity.setFeed_comment_count(cursor.getInt(offset + 11));
        entity.setFeed_latitude(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFeed_longtitude(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFeed_geohash(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAudit_status(cursor.getInt(offset + 15));
        entity.setFeed_mark(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        // Boolean columns: any non-zero stored value reads as true, and 0 reads as false.
        entity.setHas_digg(cursor.getShort(offset + 17) != 0);
        entity.setHas_collect(cursor.getShort(offset + 18) != 0);
        entity.setAmount(cursor.getLong(offset + 19));
        // Converter columns: NULL gives null without calling the converter; otherwise the stored
        // string is parsed back by the same converter field that bindValues used to write it.
        entity.setLikes(cursor.isNull(offset + 20) ? null : likesConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        entity.setPaid(cursor.getShort(offset + 21) != 0);
        entity.setImages(cursor.isNull(offset + 22) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 22)));
        entity.setDiggs(cursor.isNull(offset + 23) ? null : diggsConverter.convertToEntityProperty(cursor.getString(offset + 23)));
        entity.setPaid_node(cursor.isNull(offset + 24) ? null : paid_nodeConverter.convertToEntityProperty(cursor.getString(offset + 24)));
        entity.setUserInfoBean(cursor.isNull(offset + 25) ? null : userInfoBeanConverter.convertToEntityProperty(cursor.getString(offset + 25)));
        entity.setHot(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setIsFollowed(cursor.getShort(offset + 27) != 0);
        entity.setState(cursor.getInt(offset + 28));
        entity.setSendFailMessage(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTop(cursor.getInt(offset + 30));
        // The converter's result is cast to List<DynamicDigListBean>, as in the constructing
        // readEntity; topics and categories below are cast the same way.
        entity.setDigUserInfoList(cursor.isNull(offset + 31) ? null : (List<DynamicDigListBean>) digUserInfoListConverter.convertToEntityProperty(cursor.getString(offset + 31)));
        entity.setReward(cursor.isNull(offset + 32) ? null : rewardConverter.convertToEntityProperty(cursor.getString(offset + 32)));
        entity.setVideo(cursor.isNull(offset + 33) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 33)));
        entity.setIndex(cursor.getInt(offset + 34));
        entity.setTopics(cursor.isNull(offset + 35) ? null : (List<CircleListBean>) topicsConverter.convertToEntityProperty(cursor.getString(offset + 35)));
        entity.setCategories(cursor.isNull(offset + 36) ? null : (List<FeedTypeBean>) categoriesConverter.convertToEntityProperty(cursor.getString(offset + 36)));
        entity.setRepostable_type(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setRepostable_id(cursor.isNull(offset + 38) ? null : cursor.getLong(offset + 38));
        entity.setMLetter(cursor.isNull(offset + 39) ? null : mLetterConverter.convertToEntityProperty(cursor.getString(offset + 39)));
        entity.setCommodity(cursor.isNull(offset + 40) ? null : commodityConverter.convertToEntityProperty(cursor.getString(offset + 40)));
        entity.setQaTopicId(cursor.getLong(offset + 41));
        entity.setQATopicListBean(cursor.isNull(offset + 42) ? null : qATopicListBeanConverter.convertToEntityProperty(cursor.getString(offset + 42)));
        entity.setKnowledge(cursor.isNull(offset + 43) ? null : knowledgeConverter.convertToEntityProperty(cursor.getString(offset + 43)));
        entity.setInfoBean(cursor.isNull(offset + 44) ? null : infoBeanConverter.convertToEntityProperty(cursor.getString(offset + 44)));
        entity.setActivitiesBean(cursor.isNull(offset + 45) ? null : activitiesBeanConverter.convertToEntityProperty(cursor.getString(offset + 45)));
        entity.setQaBean(cursor.isNull(offset + 46) ? null : qaBeanConverter.convertToEntityProperty(cursor.getString(offset + 46)));
        entity.setAdoption(cursor.getShort(offset + 47) != 0);
        entity.setFull_paper(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setFull_paper_title(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setImg_count(cursor.getInt(offset + 50));
        // Last column, offset+51; the offsets run from 0 to 51 with no gaps, one per Property.
        entity.setVideo_count(cursor.getInt(offset + 51));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(DynamicDetailBean entity, long rowId) {
        // Receives the new SQLite row id after an insert. Because _id is INTEGER PRIMARY KEY, that
        // row id is the key, so it is stored in feed_mark and returned; for example, rowId 7 makes
        // getFeed_mark() return 7.
        entity.setFeed_mark(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(DynamicDetailBean entity) {
        // The key is feed_mark; a null entity gives a null key.
        if (entity != null) {
            return entity.getFeed_mark();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(DynamicDetailBean entity) {
        // An entity counts as having a key only when feed_mark is non-null; the id field plays no
        // part.
        return entity.getFeed_mark() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type may be updated and
        // refreshed, which the in-place readEntity above supports.
        return true;
    }

}
