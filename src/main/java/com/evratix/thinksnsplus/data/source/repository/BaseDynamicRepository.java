/*
 * Fetches dynamics and their comments through the DynamicClient and CommentClient from the
 * ServiceManager, and fills in what the server leaves out. Dynamic pages go through
 * dealWithDynamicList, which looks up authors via UserInfoRepository in one batch, sets marks and
 * caches first pages in the dynamic DAO. Sending a comment is fire-and-forget: the outcome is
 * written onto the local copy found by its comment mark and posted on the EventBus. Deletions are
 * queued as background tasks, and the remaining comment calls only add schedulers.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import android.content.Context;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.comment.CommentContainerBean;
import com.evratix.thinksnsplus.data.beans.vip.VipCircleCreateCheckBean;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.CommentClient;
import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.modules.dynamic.IDynamicReppsitory;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Dynamics and comments. Requests run on io and deliver on the main thread unless said otherwise.
 */
public class BaseDynamicRepository implements IDynamicReppsitory {

    /** Tag under which the outcome of a sent comment is posted. */
    public static final String EVENT_SEND_COMMENT_TO_LIST = "event_send_dynamic_comment_to_List";
    /** The list type whose dynamics are marked as hot. */
    public static final String DYNAMIC_TYPE_HOTS = "hot";

    protected final UserInfoRepository mUserInfoRepository;
    protected final Context mContext;
    protected final DynamicClient mDynamicClient;
    protected final CommentClient mCommentClient;
    protected final DynamicDetailBeanGreenDaoImpl mDynamicDetailBeanGreenDao;
    protected final DynamicCommentBeanGreenDaoImpl mDynamicCommentBeanGreenDao;

    @Inject
    public BaseDynamicRepository(ServiceManager serviceManager) {
        // Everything but the clients comes from AppApplication.getInstance(), so the application
        // and its AuthRepository must exist before this runs. The DAOs and UserInfoRepository are
        // new objects for each repository, not injected ones.
        Application app = AppApplication.getInstance();
        mContext = app;
        mDynamicClient = serviceManager.getDynamicClient();
        mCommentClient = serviceManager.getCommentClient();
        mDynamicDetailBeanGreenDao = new DynamicDetailBeanGreenDaoImpl(app);
        mDynamicCommentBeanGreenDao = new DynamicCommentBeanGreenDaoImpl(app);
        mUserInfoRepository = new UserInfoRepository(serviceManager, AppApplication.getInstance().getAuthRepository());
    }

    /**
     * Completes a page of dynamics from the server: each gets its author from the user
     * repository, a feed_mark (its id when the server sent none), and, for the hot list, the hot
     * mark. A first page (isNew) is kept in the dynamic cache.
     *
     * @param type the list the page belongs to, e.g. {@link #DYNAMIC_TYPE_HOTS}; null for none
     */
    protected Observable<List<DynamicDetailBean>> dealWithDynamicList(Observable<List<DynamicDetailBean>> observable,
                                                                      String type, boolean isNew) {
        return observable
                .flatMap(dynamics -> {
                    List<Long> userIds = new ArrayList<>();
                    for (DynamicDetailBean dynamic : dynamics) {
                        // Null ids are skipped and duplicates kept once, so a page by users 5, 7
                        // and 5 asks the user repository for [5, 7] in one request.
                        if (dynamic.getUser_id() != null && !userIds.contains(dynamic.getUser_id())) {
                            userIds.add(dynamic.getUser_id());
                        }
                    }
                    // A page with no usable ids, an empty page included, skips the lookup and goes
                    // on unchanged.
                    if (userIds.isEmpty()) {
                        return Observable.just(dynamics);
                    }
                    return mUserInfoRepository.getUserInfo(userIds).map(users -> {
                        // Each dynamic takes the first user with an equal id, and one whose author
                        // is missing from the answer gets no user bean. The beans are changed in
                        // place, so the same list object flows on.
                        for (DynamicDetailBean dynamic : dynamics) {
                            for (UserInfoBean user : users) {
                                if (user.getUser_id() != null && user.getUser_id().equals(dynamic.getUser_id())) {
                                    dynamic.setUserInfoBean(user);
                                    break;
                                }
                            }
                        }
                        return dynamics;
                    });
                })
                .map(dynamics -> {
                    for (DynamicDetailBean dynamic : dynamics) {
                        // A dynamic sent without a feed_mark is keyed by its id, so id 31 gets
                        // feed_mark 31; one that arrives with a mark keeps it.
                        if (dynamic.getFeed_mark() == null) {
                            dynamic.setFeed_mark(dynamic.getId());
                        }
                        // Only the hot list sets the flag; a null or any other type leaves hot as
                        // the server sent it.
                        if (DYNAMIC_TYPE_HOTS.equals(type)) {
                            dynamic.setHot(1);
                        }
                    }
                    // The save comes after the marks, so cached rows hold the filled-in feed_mark
                    // and hot flag; later pages are returned but not cached.
                    if (isNew) {
                        mDynamicDetailBeanGreenDao.saveMultiData(dynamics);
                    }
                    return dynamics;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A page of the dynamics that share the info infoId, after the dynamic id after (null: the
     * first page, which is kept in the cache).
     */
    public Observable<List<DynamicDetailBean>> getInfoDynamicList(long infoId, Long after, Integer limit) {
        // The list type is null here, so no hot mark is set; only the first page replaces cached
        // rows.
        return dealWithDynamicList(mDynamicClient.getInfoDynamicList(infoId, after, limit), null, after == null);
    }

    @Override
    public Observable<CommentContainerBean> getCommentList(String type, int page, Integer limit, Long sourceId,
                                                           String filter, String orderField, String direction) {
        return mCommentClient.getCommentList(type, page, limit, sourceId, filter, orderField, direction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void sendCommentV2(String content, long sourceId, String sourceType, Long commentMark) {
        // No observeOn and no kept subscription, so finishSendComment runs on the thread the
        // request delivers on, and the send cannot be cancelled from here.
        mCommentClient.sendComment(content, sourceId, sourceType, commentMark)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> finishSendComment(commentMark, result, null),
                        throwable -> finishSendComment(commentMark, null, throwable));
    }

    /**
     * Stores the outcome of a sent comment on its local copy and posts it to the comment lists.
     */
    private void finishSendComment(Long commentMark, DynamicCommentBean result, Throwable error) {
        // Without a mark there is nothing to look up; with one, the stored copy is preferred so
        // its other fields survive.
        DynamicCommentBean comment = commentMark == null ? null : mDynamicCommentBeanGreenDao.getSingleDataFromCache(commentMark);
        if (comment == null) {
            // Fallback order is the local copy, then the server's bean, then an empty bean, so
            // listeners always receive an object.
            comment = result != null ? result : new DynamicCommentBean();
        }
        // Written even when null, so listeners can match the outcome to the comment they showed by
        // its mark.
        comment.setComment_mark(commentMark);
        if (result != null) {
            comment.setComment_id(result.getComment_id());
            comment.setState(DynamicCommentBean.SEND_SUCCESS);
            comment.setErrorMsg(null);
        } else {
            comment.setState(DynamicCommentBean.SEND_ERROR);
            comment.setErrorMsg(error.getMessage());
        }
        // Only marked comments are stored, since the mark is what finds them next time; an
        // unmarked outcome is only posted.
        if (commentMark != null) {
            mDynamicCommentBeanGreenDao.insertOrReplace(comment);
        }
        EventBus.getDefault().post(comment, EVENT_SEND_COMMENT_TO_LIST);
    }

    @Override
    public void deleteCommentV2(Long sourceId, Long commentId) {
        // A comment without a server id is not queued for deletion, so the call does nothing.
        if (commentId == null) {
            return;
        }
        BackgroundRequestTaskBean task = new BackgroundRequestTaskBean();
        task.setMethodType(BackgroundTaskRequestMethodConfig.DELETE_V2);
        // The id goes into the path, so commentId 12 gives api/v2/comments/12; sourceId travels in
        // the params, even when null.
        task.setPath(String.format(Locale.getDefault(), "api/v2/comments/%d", commentId));
        HashMap<String, Object> params = new HashMap<>();
        params.put("source_id", sourceId);
        task.setParams(params);
        // Handed to the background task manager rather than sent here, so the method returns at
        // once and reports no outcome.
        BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(task);
    }

    @Override
    public Observable<Object> likeComment(int commentId) {
        // The four like and dislike calls pass the id through and only set threads; the answer
        // body is not inspected.
        return mCommentClient.likeComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Object> cancelLikeComment(int commentId) {
        return mCommentClient.cancelLikeComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Object> dislikeComment(int commentId) {
        return mCommentClient.dislikeComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Object> cancelDislikeComment(int commentId) {
        return mCommentClient.cancelDislikeComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Runs on io and delivers there; callers go on with their own chain.
     */
    @Override
    public Observable<VipCircleCreateCheckBean> getVipCircleCreateCheck() {
        return mDynamicClient.getVipCircleCreateCheck()
                .subscribeOn(Schedulers.io());
    }
}
