/*
 * Loads, sends, likes, low-lights and deletes comments for one comment source shown by a list
 * view. Lists come from the local comment DAO first and then from the repository, sorted by the
 * view's order type; on a feeds refresh, comments kept only locally are put ahead of the server
 * page. Sending and deleting change the view's list and the current dynamic at once, save to the
 * DAOs, refresh the view and post an update event before the server call. The send result comes
 * back as an event and is matched to its row by comment_mark.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import android.os.Bundle;
import android.text.TextUtils;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.comment.CommentTableBean;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class CommentPresenter extends AppBasePresenter<CommentContract.View> implements CommentContract.Presenter {

    /**
     * Both DAOs are fetched from the app component when the presenter is created; detailDao keeps
     * the current dynamic with its comment count, commentDao the comments.
     */
    public DynamicDetailBeanGreenDaoImpl detailDao = AppApplication.getInstance().getAppComponent().dynamicDetailBeanGreenDao();

    public DynamicCommentBeanGreenDaoImpl commentDao = AppApplication.getInstance().getAppComponent().dynamicCommentBeanGreenDao();

    @Inject
    public CommentPresenter(CommentContract.View rootView) {
        super(rootView);
    }


    /**
     * Turns event-bus use on; handleSendComment below listens for send results on it.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public boolean needsCacheFirst() {
        return true;
    }

    /**
     * 对外加载缓存数据
     *
     * @param maxId
     * @param isLoadMore
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // With no current dynamic or no logged-in user the cache is skipped and an empty list is
        // reported.
        if (mRootView.getCurrentDynamic() != null && AppApplication.getCurrentLoginAuth() != null) {
            List<DynamicCommentBean> cacheList = commentDao.getCacheComments(mRootView.getCurrentDynamic().getFeed_mark());
            // The cache is used only when it holds at least the dynamic's comment count or at
            // least a full DB page. With 3 cached, 10 counted and a larger page size it is
            // dropped; with 10 cached and 10 counted it is used.
            if (cacheList.size() < mRootView.getCurrentDynamic().getFeed_comment_count()
                    && cacheList.size() < TSListFragment.DEFAULT_PAGE_DB_SIZE) {
                // 缓存不完整时不使用缓存
                mRootView.onCacheResponseSuccess(new ArrayList<>(), isLoadMore);
            } else {
                mRootView.onCacheResponseSuccess(cacheList, isLoadMore);
            }
        } else {
            mRootView.onCacheResponseSuccess(new ArrayList<>(), isLoadMore);
        }
    }

    /**
     * Order type 1 sorts by dislike_counts; any other value sorts by created_at.
     */
    private String getOrderField() {
        if (mRootView.getOrderType() == 1) {
            return "dislike_counts";
        }
        return "created_at";
    }

    /**
     * Only order type 0 is ascending, so type 0 gives created_at asc, 1 gives dislike_counts desc
     * and 2 gives created_at desc.
     */
    private String getOrderDirection() {
        if (mRootView.getOrderType() == 0) {
            return "asc";
        }
        return "desc";
    }

    /**
     * Local caching, the local-comment merge and the update event apply only to the feeds table
     * type.
     */
    private boolean isFeedsType() {
        return "feeds".equals(mRootView.getCommentTableType());
    }

    @Override
    public void requestNetData(Long maxId, final boolean isLoadMore) {
        // The page number comes from the view, not from maxId; light mode adds the highlight
        // filter, otherwise that argument is null.
        addSubscrebe(mRepository.getCommentList(
                mRootView.getCommentTableType(),
                mRootView.getPage(),
                TSListFragment.DEFAULT_PAGE_SIZE,
                mRootView.getSourceId(),
                mRootView.isLight() ? "highlight" : null,
                getOrderField(),
                getOrderDirection())
                .map(bean -> bean.getData())
                .subscribe(new BaseSubscribeForV2<List<DynamicCommentBean>>() {
                    @Override
                    public void onSuccess(List<DynamicCommentBean> data) {
                        List<DynamicCommentBean> datalist = new ArrayList<>();
                        // Only on a refresh of feeds comments are the locally kept comments read
                        // by feed mark and placed ahead of the server page, with their author and
                        // reply target filled from the user cache.
                        if (!isLoadMore && isFeedsType()) {
                            // 刷新请求时先带入本地的评论
                            List<DynamicCommentBean> uncomment = commentDao.getLocalComments(
                                    mRootView.getCurrentDynamic().getFeed_mark());
                            if (!uncomment.isEmpty()) {
                                for (int i = 0; i < uncomment.size(); i++) {
                                    uncomment.get(i).setCommentUser(getUserInfoBeanGreenDao().getSingleDataFromCache(uncomment.get(i).getUser_id()));
                                    // A reply target id of 0 means no reply, so no reply user is
                                    // looked up.
                                    if (uncomment.get(i).getReply_to_user_id() != 0L) {
                                        uncomment.get(i).setReplyUser(getUserInfoBeanGreenDao().getSingleDataFromCache(uncomment.get
                                                (i)
                                                        .getReply_to_user_id()));
                                    }
                                }
                                datalist.addAll(uncomment);
                            }
                        }
                        datalist.addAll(data);
                        // The merged list, local rows included, is saved before the view gets it.
                        commentDao.saveMultiData(datalist);
                        mRootView.onNetResponseSuccess(datalist, isLoadMore);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // A server-side failure only shows the message; exceptions go to
                        // onResponseError with the load-more flag.
                        mRootView.showMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<DynamicCommentBean> data, boolean isLoadMore) {
        // For feeds the cache of the current dynamic is cleared and replaced by the given data;
        // other types store nothing. It returns true in both cases.
        if (isFeedsType()) {
            commentDao.deleteCacheByFeedMark(
                    mRootView.getCurrentDynamic().getFeed_mark());
            //记录数据
            commentDao.saveMultiData(data);
        }
        return true;
    }

    @Override
    public void sendCommentV2(final long sourceId, final String sourceType, String
            commentContent, final DynamicCommentBean
                                      replyComment) {
        // 1、插入到数据库中
        DynamicCommentBean dynamicCommentBean = new DynamicCommentBean();
        // The new comment starts as sending with no server id, so clickLight and lowLight ignore
        // it until the send result fills the id in through upsertComment.
        dynamicCommentBean.setState(DynamicCommentBean.SEND_ING);
        dynamicCommentBean.setComment_content(commentContent);
        if (mRootView.getCurrentDynamic() != null) {
            dynamicCommentBean.setFeed_mark(mRootView.getCurrentDynamic().getFeed_mark());
        }

        // The mark is the user id's digits followed by the current millis, so user 42 at
        // 1700000000000 gives 421700000000000. Ids too long for that to fit in a long wrap around
        // the long range instead, still one mark per user and millisecond.
        dynamicCommentBean.setComment_mark(AppApplication.getMyUserId() * 10000000000000L + System
                .currentTimeMillis());
        // The commentable records source type, id and the replied comment; reSendComment and
        // upsertComment read it back.
        dynamicCommentBean.setCommentable(new CommentTableBean(sourceType, (int) sourceId, replyComment));
        dynamicCommentBean.setUser_id(AppApplication.getMyUserId());
        // 取缓存用户
        dynamicCommentBean.setCommentUser(getUserInfoBeanGreenDao().getSingleDataFromCache(AppApplication.getMyUserId()));
        dynamicCommentBean.setCreated_at(TimeUtils.getCurrenZeroTimeStr());
        // 插入数据库
        commentDao.insertOrReplace(dynamicCommentBean);

        // A list holding a single comment with empty content is the placeholder deleteCommentV2
        // adds when the list empties; it is removed before the new comment goes in.
        if (mRootView.getListDatas().size() == 1 && TextUtils.isEmpty(mRootView.getListDatas().get(0).getComment_content())) {
            mRootView.getListDatas().clear();
        }

        // 直接加入到列表中
        mRootView.getListDatas().add(0, dynamicCommentBean);
        // 更新动态列表的评论
        if (mRootView.getCurrentDynamic() != null) {
            // The count and the stored dynamic are updated before any server reply, and the
            // dynamic gets its own list holding the current items, so later adds and removes on
            // the view's list do not reach it.
            mRootView.getCurrentDynamic().setFeed_comment_count(mRootView.getCurrentDynamic().getFeed_comment_count() + 1);

            detailDao.insertOrReplace(mRootView.getCurrentDynamic());

            mRootView.getCurrentDynamic().setComments(new ArrayList<>(mRootView.getListDatas()));
        }
        // The view is refreshed and the update event posted first; the network send follows,
        // carrying the comment_mark that handleSendComment later matches.
        mRootView.refreshData();
        updateList();
        mRepository.sendCommentV2(commentContent, sourceId, sourceType, dynamicCommentBean.getComment_mark());

    }


    @Override
    public void lowLight(int position, DynamicCommentBean dynamicCommentBean) {
        // As in clickLight, a comment still waiting for its server id cannot be low-lit yet.
        if (dynamicCommentBean.getComment_id() == null) {
            return;
        }
        Observable<?> netResult;
        // The request follows the current disliked flag: disliked cancels, otherwise it dislikes.
        if (dynamicCommentBean.isDisliked()) {
            netResult = mRepository.cancelDislikeComment(dynamicCommentBean.getComment_id().intValue());
        } else {
            netResult = mRepository.dislikeComment(dynamicCommentBean.getComment_id().intValue());
        }
        addSubscrebe(netResult.subscribe(new BaseSubscribeForV2<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The count is changed before the flag flips, so a disliked comment with 3
                // dislikes becomes 2 and not disliked; nothing changes locally on failure.
                dynamicCommentBean.setDislikes_count(dynamicCommentBean.isDisliked() ? dynamicCommentBean
                        .getDislikes_count() - 1 :
                        dynamicCommentBean.getDislikes_count() + 1);
                dynamicCommentBean.setDisliked(!dynamicCommentBean.isDisliked());
                mRootView.lowLightClickSuccess(position, dynamicCommentBean);
            }

            @Override
            public void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            public void onException(Throwable throwable) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
            }
        }));
    }

    @Override
    public void clickLight(int position, DynamicCommentBean dynamicCommentBean) {
        // A comment still sending has no server id and cannot be liked yet.
        if (dynamicCommentBean.getComment_id() == null) {
            return;
        }
        Observable<?> netResult;
        if (dynamicCommentBean.isLiked()) {
            netResult = mRepository.cancelLikeComment(dynamicCommentBean.getComment_id().intValue());
        } else {
            netResult = mRepository.likeComment(dynamicCommentBean.getComment_id().intValue());
        }
        addSubscrebe(netResult.subscribe(new BaseSubscribeForV2<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Same order as lowLight: 5 likes and liked becomes 4 and not liked.
                dynamicCommentBean.setLikes_count(dynamicCommentBean.isLiked() ? dynamicCommentBean.getLikes_count() -
                        1 : dynamicCommentBean.getLikes_count() + 1);
                dynamicCommentBean.setLiked(!dynamicCommentBean.isLiked());
                mRootView.lightClickSuccess(position, dynamicCommentBean);
            }

            @Override
            public void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            public void onException(Throwable throwable) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
            }
        }));
    }

    @Override
    public void deleteCommentV2(Long commentId, int commentPositon) {
        // A position of -1 skips the local removal, but the server delete below is still sent.
        if (commentPositon != -1) {
            // The cached row is removed using the list item before the item leaves the list, so
            // the position still points at it.
            commentDao.deleteSingleCache(mRootView.getListDatas().get(commentPositon));
            mRootView.getListDatas().remove(commentPositon);

            if (mRootView.getCurrentDynamic() != null) {
                mRootView.getCurrentDynamic().setFeed_comment_count(mRootView.getCurrentDynamic().getFeed_comment_count() - 1);
                detailDao.insertOrReplace(mRootView.getCurrentDynamic());

                mRootView.getCurrentDynamic().setComments(new ArrayList<>(mRootView.getListDatas()));
            }

            // An emptied list gets an empty placeholder comment, which sendCommentV2 clears again.
            if (mRootView.getListDatas().isEmpty()) {
                DynamicCommentBean dynamicCommentBean = new DynamicCommentBean();
                mRootView.getListDatas().add(dynamicCommentBean);
            }
            mRootView.refreshData();
            updateList();
        }
        mRepository.deleteCommentV2(mRootView.getSourceId(), commentId);
    }

    /**
     * Only feeds post the update: a bundle with the current dynamic and two refresh flags under
     * the event_update_dynamic tag.
     */
    private void updateList() {
        if (isFeedsType()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("dynamic_detail_data", mRootView.getCurrentDynamic());
            bundle.putBoolean("dynamic_list_need_refresh", true);
            bundle.putBoolean("dynamic_comment_need_refresh", true);
            EventBus.getDefault().post(bundle, "event_update_dynamic");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    @Subscriber(mode = ThreadMode.POST, tag = "event_send_dynamic_comment_to_List")
    public void handleSendComment(DynamicCommentBean dynamicCommentBean) {
        // The event comes on the sending thread; the list is scanned, changed and refreshed on the
        // main thread, where the adapter reads it.
        addSubscrebe(Observable.just(dynamicCommentBean)
                .observeOn(AndroidSchedulers.mainThread())
                .map(bean -> upsertComment(dynamicCommentBean, bean))
                .subscribe(this::refreshIfInserted, Throwable::printStackTrace));
    }

    /**
     * Matches by comment_mark and copies state, error, id and mark from the server result. When
     * nothing matches and the comment is on this list's source, it is inserted at the top. It
     * returns the matched or inserted index, or -1 for a comment of another list.
     */
    private Integer upsertComment(DynamicCommentBean dynamicCommentBean, DynamicCommentBean bean) {
        // The scan stops at the first row with the same non-null comment_mark; rows without a mark
        // are skipped.
        int pos = -1;
        for (int i = 0, len = mRootView.getListDatas().size(); i < len; i++) {
            // 如果更新里面有当前的数据 markid 那么更新
            if (mRootView.getListDatas().get(i).getComment_mark() != null && mRootView.getListDatas().get(i).getComment_mark()
                    .equals(bean.getComment_mark
                            ())) {
                pos = i;
                // The row keeps its own content and counts; only the send outcome fields change.
                mRootView.getListDatas().get(i).setState(bean.getState());
                mRootView.getListDatas().get(i).setErrorMsg(bean.getErrorMsg());
                mRootView.getListDatas().get(i).setComment_id(bean.getComment_id());
                mRootView.getListDatas().get(i).setComment_mark(bean.getComment_mark());
                break;
            }
        }
        // 列表中没有时插入到顶部
        CommentTableBean source = dynamicCommentBean.getCommentable();
        // An unmatched comment is inserted only if its commentable type and id equal this list's
        // table type and source id; otherwise -1 is returned and nothing is refreshed.
        if (pos == -1 && source != null && mRootView.getCommentTableType().equals(source.getType())
                && Long.valueOf(source.getId()).equals(mRootView.getSourceId())) {
            mRootView.getListDatas().add(0, dynamicCommentBean);
            pos = 0;
        }

        return pos;
    }

    private void refreshIfInserted(Integer pos) {
        // The view is refreshed only when a row was updated or inserted.
        if (pos != -1) {
            // 刷新列表
            mRootView.refreshData();
        }
    }

    @Override
    public void reSendComment(final DynamicCommentBean dynamicCommentBean, long sourceId) {
        // The same comment_mark is sent again, so the result event updates this row instead of
        // adding a new one; the source id and type come from the stored commentable.
        dynamicCommentBean.setState(DynamicCommentBean.SEND_ING);
        mRepository.sendCommentV2(dynamicCommentBean.getComment_content(), dynamicCommentBean.getCommentable().getId(),
                dynamicCommentBean.getCommentable().getType(),
                dynamicCommentBean.getComment_mark());
        mRootView.refreshData();
    }
}
