/*
 * Holds one DAO instance per entity for a single session. The constructor clones each DAO config
 * from the map DaoMaster built, gives the clone its own identity scope of the requested type,
 * builds the DAO from that config and this session, then registers the DAO under its entity class.
 * Configs are cloned so that sessions from the same master keep separate entity caches. clear
 * empties those caches, and the getters return the same DAO objects for the whole life of the
 * session.
 */
package com.evratix.thinksnsplus.data.beans;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, each a private clone that owns this session's identity scope; clear
     * works through these fields.
     */
    private final DaoConfig circleListBeanDaoConfig;
    private final DaoConfig dynamicDetailBeanDaoConfig;
    private final DaoConfig sendDynamicDataBeanV2DaoConfig;
    private final DaoConfig userInfoBeanDaoConfig;
    private final DaoConfig walletBeanDaoConfig;
    private final DaoConfig dynamicCommentBeanDaoConfig;
    private final DaoConfig userTagBeanDaoConfig;
    private final DaoConfig feedTypeBeanDaoConfig;
    private final DaoConfig topDynamicBeanDaoConfig;
    private final DaoConfig dynamicToolBeanDaoConfig;
    private final DaoConfig hotExcluedIdBeanDaoConfig;
    private final DaoConfig digedBeanDaoConfig;
    private final DaoConfig commentedBeanDaoConfig;
    private final DaoConfig systemConversationBeanDaoConfig;
    private final DaoConfig rechargeSuccessBeanDaoConfig;
    private final DaoConfig searchHistoryBeanDaoConfig;

    /**
     * Set once in the constructor and never replaced, so every getter call returns the same
     * instance.
     */
    private final CircleListBeanDao circleListBeanDao;
    private final DynamicDetailBeanDao dynamicDetailBeanDao;
    private final SendDynamicDataBeanV2Dao sendDynamicDataBeanV2Dao;
    private final UserInfoBeanDao userInfoBeanDao;
    private final WalletBeanDao walletBeanDao;
    private final DynamicCommentBeanDao dynamicCommentBeanDao;
    private final UserTagBeanDao userTagBeanDao;
    private final FeedTypeBeanDao feedTypeBeanDao;
    private final TopDynamicBeanDao topDynamicBeanDao;
    private final DynamicToolBeanDao dynamicToolBeanDao;
    private final HotExcluedIdBeanDao hotExcluedIdBeanDao;
    private final DigedBeanDao digedBeanDao;
    private final CommentedBeanDao commentedBeanDao;
    private final SystemConversationBeanDao systemConversationBeanDao;
    private final RechargeSuccessBeanDao rechargeSuccessBeanDao;
    private final SearchHistoryBeanDao searchHistoryBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Gives the base session the database that session-level calls and the DAOs work on.
        super(db);

        // Cloning leaves the master's config untouched, so the scope set up on the next line
        // belongs to this session only.
        circleListBeanDaoConfig = daoConfigMap.get(CircleListBeanDao.class).clone();
        // The scope type decides caching: Session keeps one object per key, and None keeps none.
        circleListBeanDaoConfig.initIdentityScope(type);

        dynamicDetailBeanDaoConfig = daoConfigMap.get(DynamicDetailBeanDao.class).clone();
        dynamicDetailBeanDaoConfig.initIdentityScope(type);

        sendDynamicDataBeanV2DaoConfig = daoConfigMap.get(SendDynamicDataBeanV2Dao.class).clone();
        sendDynamicDataBeanV2DaoConfig.initIdentityScope(type);

        userInfoBeanDaoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanDaoConfig.initIdentityScope(type);

        walletBeanDaoConfig = daoConfigMap.get(WalletBeanDao.class).clone();
        walletBeanDaoConfig.initIdentityScope(type);

        dynamicCommentBeanDaoConfig = daoConfigMap.get(DynamicCommentBeanDao.class).clone();
        dynamicCommentBeanDaoConfig.initIdentityScope(type);

        userTagBeanDaoConfig = daoConfigMap.get(UserTagBeanDao.class).clone();
        userTagBeanDaoConfig.initIdentityScope(type);

        feedTypeBeanDaoConfig = daoConfigMap.get(FeedTypeBeanDao.class).clone();
        feedTypeBeanDaoConfig.initIdentityScope(type);

        topDynamicBeanDaoConfig = daoConfigMap.get(TopDynamicBeanDao.class).clone();
        topDynamicBeanDaoConfig.initIdentityScope(type);

        dynamicToolBeanDaoConfig = daoConfigMap.get(DynamicToolBeanDao.class).clone();
        dynamicToolBeanDaoConfig.initIdentityScope(type);

        hotExcluedIdBeanDaoConfig = daoConfigMap.get(HotExcluedIdBeanDao.class).clone();
        hotExcluedIdBeanDaoConfig.initIdentityScope(type);

        digedBeanDaoConfig = daoConfigMap.get(DigedBeanDao.class).clone();
        digedBeanDaoConfig.initIdentityScope(type);

        commentedBeanDaoConfig = daoConfigMap.get(CommentedBeanDao.class).clone();
        commentedBeanDaoConfig.initIdentityScope(type);

        systemConversationBeanDaoConfig = daoConfigMap.get(SystemConversationBeanDao.class).clone();
        systemConversationBeanDaoConfig.initIdentityScope(type);

        rechargeSuccessBeanDaoConfig = daoConfigMap.get(RechargeSuccessBeanDao.class).clone();
        rechargeSuccessBeanDaoConfig.initIdentityScope(type);

        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        // This is the last clone-and-scope pair. A new entity needs another pair like it, plus a
        // config field, a DAO field, a DAO construction, a registerDao call, a clear line and a
        // getter.
        searchHistoryBeanDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its scope; each gets its own config from
        // above plus this session.
        circleListBeanDao = new CircleListBeanDao(circleListBeanDaoConfig, this);
        dynamicDetailBeanDao = new DynamicDetailBeanDao(dynamicDetailBeanDaoConfig, this);
        sendDynamicDataBeanV2Dao = new SendDynamicDataBeanV2Dao(sendDynamicDataBeanV2DaoConfig, this);
        userInfoBeanDao = new UserInfoBeanDao(userInfoBeanDaoConfig, this);
        walletBeanDao = new WalletBeanDao(walletBeanDaoConfig, this);
        dynamicCommentBeanDao = new DynamicCommentBeanDao(dynamicCommentBeanDaoConfig, this);
        userTagBeanDao = new UserTagBeanDao(userTagBeanDaoConfig, this);
        feedTypeBeanDao = new FeedTypeBeanDao(feedTypeBeanDaoConfig, this);
        topDynamicBeanDao = new TopDynamicBeanDao(topDynamicBeanDaoConfig, this);
        dynamicToolBeanDao = new DynamicToolBeanDao(dynamicToolBeanDaoConfig, this);
        hotExcluedIdBeanDao = new HotExcluedIdBeanDao(hotExcluedIdBeanDaoConfig, this);
        digedBeanDao = new DigedBeanDao(digedBeanDaoConfig, this);
        commentedBeanDao = new CommentedBeanDao(commentedBeanDaoConfig, this);
        systemConversationBeanDao = new SystemConversationBeanDao(systemConversationBeanDaoConfig, this);
        rechargeSuccessBeanDao = new RechargeSuccessBeanDao(rechargeSuccessBeanDaoConfig, this);
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);

        // Maps each entity class to its DAO, so session-wide calls that take only an entity, such
        // as insert or delete, reach the right DAO.
        registerDao(CircleListBean.class, circleListBeanDao);
        registerDao(DynamicDetailBean.class, dynamicDetailBeanDao);
        registerDao(SendDynamicDataBeanV2.class, sendDynamicDataBeanV2Dao);
        registerDao(UserInfoBean.class, userInfoBeanDao);
        registerDao(WalletBean.class, walletBeanDao);
        registerDao(DynamicCommentBean.class, dynamicCommentBeanDao);
        registerDao(UserTagBean.class, userTagBeanDao);
        registerDao(FeedTypeBean.class, feedTypeBeanDao);
        registerDao(TopDynamicBean.class, topDynamicBeanDao);
        registerDao(DynamicToolBean.class, dynamicToolBeanDao);
        registerDao(HotExcluedIdBean.class, hotExcluedIdBeanDao);
        registerDao(DigedBean.class, digedBeanDao);
        registerDao(CommentedBean.class, commentedBeanDao);
        registerDao(SystemConversationBean.class, systemConversationBeanDao);
        registerDao(RechargeSuccessBean.class, rechargeSuccessBeanDao);
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
    }

    /**
     * Empties every identity scope, so later loads read from the database again. Objects already
     * handed out stay with their holders but are no longer returned from the cache.
     */
    public void clear() {
        // Covers all sixteen configs; leaving one out would keep that entity's cache alive after
        // clear.
        circleListBeanDaoConfig.clearIdentityScope();
        dynamicDetailBeanDaoConfig.clearIdentityScope();
        sendDynamicDataBeanV2DaoConfig.clearIdentityScope();
        userInfoBeanDaoConfig.clearIdentityScope();
        walletBeanDaoConfig.clearIdentityScope();
        dynamicCommentBeanDaoConfig.clearIdentityScope();
        userTagBeanDaoConfig.clearIdentityScope();
        feedTypeBeanDaoConfig.clearIdentityScope();
        topDynamicBeanDaoConfig.clearIdentityScope();
        dynamicToolBeanDaoConfig.clearIdentityScope();
        hotExcluedIdBeanDaoConfig.clearIdentityScope();
        digedBeanDaoConfig.clearIdentityScope();
        commentedBeanDaoConfig.clearIdentityScope();
        systemConversationBeanDaoConfig.clearIdentityScope();
        rechargeSuccessBeanDaoConfig.clearIdentityScope();
        searchHistoryBeanDaoConfig.clearIdentityScope();
    }

    /**
     * The getters just return the fields; they do no lookup or creation.
     */
    public CircleListBeanDao getCircleListBeanDao() {
        return circleListBeanDao;
    }

    public DynamicDetailBeanDao getDynamicDetailBeanDao() {
        return dynamicDetailBeanDao;
    }

    public SendDynamicDataBeanV2Dao getSendDynamicDataBeanV2Dao() {
        return sendDynamicDataBeanV2Dao;
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }

    public WalletBeanDao getWalletBeanDao() {
        return walletBeanDao;
    }

    public DynamicCommentBeanDao getDynamicCommentBeanDao() {
        return dynamicCommentBeanDao;
    }

    public UserTagBeanDao getUserTagBeanDao() {
        return userTagBeanDao;
    }

    public FeedTypeBeanDao getFeedTypeBeanDao() {
        return feedTypeBeanDao;
    }

    public TopDynamicBeanDao getTopDynamicBeanDao() {
        return topDynamicBeanDao;
    }

    public DynamicToolBeanDao getDynamicToolBeanDao() {
        return dynamicToolBeanDao;
    }

    public HotExcluedIdBeanDao getHotExcluedIdBeanDao() {
        return hotExcluedIdBeanDao;
    }

    public DigedBeanDao getDigedBeanDao() {
        return digedBeanDao;
    }

    public CommentedBeanDao getCommentedBeanDao() {
        return commentedBeanDao;
    }

    public SystemConversationBeanDao getSystemConversationBeanDao() {
        return systemConversationBeanDao;
    }

    public RechargeSuccessBeanDao getRechargeSuccessBeanDao() {
        return rechargeSuccessBeanDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }
}
