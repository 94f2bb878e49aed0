/*
 * Wraps the circle network client in RxJava Observables for creating and editing circles and
 * questionnaires, listing circles, members, notifications and join requests, and changing
 * membership. Most calls run on an io thread and deliver on the Android main thread. The list
 * getters for general, hot, user, followed and random circles only set the io thread, and the
 * new-joiner tip sets neither, so the subscriber's threads apply there. Circle detail is enriched
 * with user records fetched through the inherited user-info repository. Follow changes can be
 * queued as background tasks or sent at once.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.text.TextUtils;

import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.CircleApplyLogBean;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CircleNewJoinerTipBean;
import com.evratix.thinksnsplus.data.beans.CircleNotificationBean;
import com.evratix.thinksnsplus.data.beans.CirclePubPermission;
import com.evratix.thinksnsplus.data.beans.CircleRandomBean;
import com.evratix.thinksnsplus.data.beans.CreateCircleResultBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleCountBean;
import com.evratix.thinksnsplus.data.beans.questionnaire.QuestionnaireBean;
import com.evratix.thinksnsplus.data.beans.questionnaire.SubQuestionnaireRequestBean;
import com.evratix.thinksnsplus.data.beans.questionnaire.SubQuestionnaireResultBean;
import com.evratix.thinksnsplus.data.source.remote.CircleClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.modules.circle.ICircleRepository;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Besides its own client, it relies on inherited members: mUserInfoRepository, mContext and
 * dealWithDynamicList.
 */
public class BaseCircleRepository extends BaseDynamicRepository implements ICircleRepository {

    /**
     * Set once in the constructor; every network call in this class goes through it.
     */
    private CircleClient circleClient;

    @Inject
    public BaseCircleRepository(ServiceManager serviceManager) {
        super(serviceManager);
        // Taken from the same ServiceManager handed to the parent, so both use one service set.
        circleClient = serviceManager.getCircleClient();
    }

    /**
     * 附加 创建人，圈子成员
     */
    private Observable<CircleListBean> attachCreatorAndUsers(CircleListBean data) {
        // Builds the id list with the creator first and then any participants; a null participant
        // list leaves only the creator. If the creator is also a participant, the id appears twice
        // in the request.
        final List<Long> userIds = new ArrayList<>();
        userIds.add(data.getCreator_user_id());
        if (data.getParticipants() != null) {
            userIds.addAll(data.getParticipants());
        }
        // Fills in creator_user and userList on the given bean and emits that same instance.
        // Example: creator 7 and fetched users [3, 7, 9] give creator_user = user 7 and userList
        // [7, 3, 9]. If no fetched user matches the creator, creator_user stays unset and the list
        // keeps the order getUserInfo returned.
        return mUserInfoRepository.getUserInfo(userIds).flatMap(userInfoBeanList -> {
            UserInfoBean creatorUser = null;
            for (UserInfoBean bean : userInfoBeanList) {
                if (bean.getUser_id().equals(data.getCreator_user_id())) {
                    data.setCreator_user(bean);
                    creatorUser = bean;
                    break;
                }
            }
            // Removing and then re-inserting at index 0 keeps the creator exactly once and always
            // at the head, whatever position the lookup returned.
            if (creatorUser != null) {
                // 普通成员列表中不再展示创建人
                userInfoBeanList.remove(creatorUser);
                // 把创建人放在圈子成员头部
                userInfoBeanList.add(0, creatorUser);
            }
            data.setUserList(userInfoBeanList);
            return Observable.just(data);
        });
    }

    public Observable<CreateCircleResultBean> createCircle(
            int type, String name, String enName, String nickName, String desc, String logo, String bg, String join_permission, String publish_permission, Integer topic_category_id,
            boolean privateCircle, boolean needAudit, Integer expense, Integer divide, boolean isQuestionnaire, Long questionnaireId, boolean isJoinIm) {
        // 隐藏圈子
        String hide = privateCircle ? "hidden" : "visible";
        // 加入模式
        String audit_mode = needAudit ? "need-audit" : "open";
        // 受邀加入是否也需审核
        String invitedAudit = needAudit ? "1" : null;

        // The booleans isQuestionnaire and isJoinIm go out as 1 or 0, and the client also receives
        // the type and category id.
        return circleClient.createCircle(type, name, nickName, enName, desc, logo, bg, join_permission, publish_permission, topic_category_id, hide, audit_mode, invitedAudit, expense, divide,
                isQuestionnaire ? 1 : 0,
                questionnaireId,
                isJoinIm ? 1 : 0
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<QuestionnaireBean> createQuestionnaire(QuestionnaireBean bean) {
        return circleClient.createQuestionnaire(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<QuestionnaireBean> getQuestionnaire(long id) {
        return circleClient.getQuestionnaire(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CreateCircleResultBean> modifyCircle(
            int type, String name, String nickName, String enName, Long id, String desc, String logo, String bg, String join_permission, String publish_permission,
            Integer topic_category_id, boolean privateCircle, boolean needAudit, Integer expense, Integer divide, boolean isQuestionnaire, Long questionnaireId, boolean isJoinIm
    ) {
        // Empty name, desc, logo and bg are turned into null before sending. nickName, enName and
        // the permission strings pass through unchanged, even when empty.
        name = TextUtils.isEmpty(name) ? null : name;
        desc = TextUtils.isEmpty(desc) ? null : desc;
        logo = TextUtils.isEmpty(logo) ? null : logo;
        bg = TextUtils.isEmpty(bg) ? null : bg;
        // 隐藏圈子
        String hide = privateCircle ? "hidden" : "visible";
        // 加入模式
        String audit_mode = needAudit ? "need-audit" : "open";
        // 受邀加入是否也需审核
        String invitedAudit = needAudit ? "1" : null;
        // Same value mapping as createCircle, with the circle id as the first argument.
        return circleClient.modifyCircle(
                id, type, name, nickName, enName, desc, logo, bg, join_permission, publish_permission, topic_category_id, hide, audit_mode, invitedAudit, expense, divide,
                isQuestionnaire ? 1 : 0,
                questionnaireId,
                isJoinIm ? 1 : 0
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CreateCircleResultBean> modifyCirclePublishPermission(Long circleId, String publish_permission){
        // Only the circle id and publish_permission, the tenth argument, are non-null. The other
        // seventeen slots are null, including type, so this call changes nothing else that is
        // sent.
        return circleClient.modifyCircle(circleId,null,null,null,null,null,null,null,null,publish_permission,null,null,null,null,null,null,null,null,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<SubQuestionnaireResultBean> submitQuestionnaire(SubQuestionnaireRequestBean data) {
        return circleClient.submitQuestionnaire(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<QuestionnaireBean> updateQuestionnaire(int id, QuestionnaireBean data) {
        return circleClient.updateQuestionnaire(id, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CircleCategoryBean>> getCircleCategory(Integer categoryId, String keyword, Integer offset, Integer limit, Integer page, String orderBy) {
        return circleClient.getCircleCategory(categoryId, keyword, offset, limit, page, orderBy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CircleCountBean> getCircleCount(Integer user) {
        return circleClient.getCircleCount(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CircleListBean> getCircleDetailBean(Long cricleId) {
        // The detail request and the follow-up user lookup both run inside the io chain. Only the
        // enriched bean reaches the main thread.
        return circleClient.getCircleDetailBean(cricleId)
                .flatMap(data -> attachCreatorAndUsers(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<DynamicDetailBean>> getCircleDynamicListBean(Long topic_id, Integer feed_type, String direction, Integer limit, Long after, boolean isNew) {
        // The arguments are reordered for the client, with feed_type after limit. The list and
        // isNew are handed to the inherited dealWithDynamicList, with null as its middle argument.
        return dealWithDynamicList(circleClient.getCircleDetialFeedsList(topic_id, direction, limit, feed_type, after), null, isNew);
    }

    @Override
    public Observable<List<UserInfoBean>> getCircleFansList(Long cricleId, Integer limit, Integer after, String search, boolean isLoadMore) {
        // A first load sends 1 as the last argument. A load-more sends null in that slot. Example:
        // isLoadMore false sends 1, and isLoadMore true sends null.
        return circleClient.getCircleFansList(cricleId, limit, after, search, isLoadMore ? null : Integer.valueOf(1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CircleListBean>> getCircleListBean(String type, String name, String order, Integer limit, Long page, int topic_category_id) {
        // Any type other than "hot", including null, takes the general list filtered to status
        // "passed". A category id of zero or less is sent as null in both branches, so 0 and -1
        // are treated alike.
        if (!"hot".equals(type)) {
            return circleClient.getCircleListBean(null, name, order, limit, page, null, "passed", topic_category_id > 0 ? Integer.valueOf(topic_category_id) : null)
                    .subscribeOn(Schedulers.io());
        } else {
            // The page value is passed into the hot list's offset slot. Neither branch sets
            // observeOn, so results arrive on the io thread.
            return circleClient.getHotCircleListBean(limit, page, topic_category_id > 0 ? Integer.valueOf(topic_category_id) : null)
                    .subscribeOn(Schedulers.io());
        }
    }

    @Override
    public Observable<List<CircleListBean>> getCircleListBeanByUserId(long userId, String order, Integer limit, Long page, String status) {
        // The status argument takes the slot that getCircleListBean fills with "passed", and userId
        // takes the slot it leaves null. Results arrive on an io thread.
        return circleClient.getCircleListBean(null, null, order, limit, page, userId, status, null)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<CircleNewJoinerTipBean> getCircleNewJoinerTip(String lastRequesTime) {
        // No schedulers are applied, so the request runs on whatever thread subscribes.
        return circleClient.getCircleNewJoinerTip(lastRequesTime);
    }

    @Override
    public Observable<Integer> getCircleNotifiationCount(String type) {
        // The first argument is always true here; only the type varies.
        return circleClient.getCircleNotifiationCount(true, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CircleNotificationBean>> getCircleNotifiations(Integer offset, Integer limit, String type) {
        return circleClient.getCircleNotifiations(offset, limit, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CircleApplyLogBean>> getCircleReviewLogs(Long cricleId, Integer offset, Integer limit, String status) {
        return circleClient.getCircleReviewLogs(cricleId, offset, limit, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CircleListBean>> getHotCircleListBean(Integer limit, Long offset, Integer topic_category_id) {
        return circleClient.getHotCircleListBean(limit, offset, topic_category_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CircleListBean>> getMineFollowedCircle(Integer limit, Long page) {
        // Only subscribeOn is set, so the caller must move results to the main thread if it needs
        // to.
        return circleClient.getFollowedCircleListBean(limit, page)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<CirclePubPermission> getPubPermission(Long cricleId) {
        return circleClient.getPubPermission(cricleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CircleListBean>> getRandomCircleListBean(Integer more, Integer page) {
        // Unwraps the response wrapper to its list of circles. Results stay on the io thread.
        return circleClient.getRandomCircleListBean(more, page)
                .map(CircleRandomBean::getData)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<CircleListBean>> getRecommenedCircleList(Integer offset, Integer limit) {
        return circleClient.getRecommenedCircleList(offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CircleListBean>> getRelationWithCircle(Integer offset, Integer limit) {
        return circleClient.getRelationWithCircle(offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CircleListBean>> getSpecialCircleList(String include, String circle_category_ids) {
        return circleClient.getSpecialCircleList(include, circle_category_ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void handleCircleFollowState(Long topic_id, boolean isFollowed) {
        BackgroundRequestTaskBean backgroundRequestTaskBean = new BackgroundRequestTaskBean();
        // A circle already followed is unfollowed with DELETE_V2; one not followed is followed
        // with PUT. Example: isFollowed true queues DELETE_V2 on api/v2/user/feed-topics/12 for
        // topic_id 12.
        backgroundRequestTaskBean.setMethodType(isFollowed ? BackgroundTaskRequestMethodConfig.DELETE_V2 : BackgroundTaskRequestMethodConfig.PUT);
        //圈子话题关注取消关注
        backgroundRequestTaskBean.setPath(String.format(Locale.getDefault(), "api/v2/user/feed-topics/%d", topic_id));
        // Fire-and-forget: the request is handed to the background task manager and this method
        // returns at once with no result for the caller.
        BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(backgroundRequestTaskBean);
    }

    @Override
    public Observable<Object> handleCircleFollowStateNow(Long topic_id, boolean isFollowed) {
        // The immediate version uses the same isFollowed rule, true leaves with deleteCircle and
        // false joins with joinCircle, and returns the response so the caller can react to
        // failure.
        return (isFollowed ? circleClient.deleteCircle(topic_id) : circleClient.joinCircle(topic_id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Object> moveCircleById(Long circle_id, Integer circle_category_id) {
        return circleClient.moveCircleById(circle_id, circle_category_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<Object> passedUserJoin(Long cricleId, Long applyId) {
        // Approves one join application, identified by applyId within the circle.
        return circleClient.passedUserJoin(cricleId, applyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Object> rejectUserJoin(Long cricleId, Long applyId) {
        // Rejects one join application, the counterpart of passedUserJoin with the same id pair.
        return circleClient.rejectUserJoin(cricleId, applyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Object> removeUser(Long cricleId, Integer user) {
        // Removes a member by user id through the client's delete-member call.
        return circleClient.deleteCircleUserById(cricleId, user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Object> setPubPermission(Long cricleId, Integer type, String ids) {
        // The type and ids string are forwarded as given; no check is made here that they agree.
        return circleClient.setPubPermission(cricleId, type, ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
