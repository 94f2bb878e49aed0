/*
 * Declares the asynchronous data contract for circles, and implementers must also provide
 * everything IDynamicReppsitory declares. Most calls return an rx Observable that callers
 * subscribe to in order to receive lists of circles, categories, members, review logs,
 * notifications, feed items or counts. Write actions such as moving a circle, following, approving
 * or rejecting joins, setting publish permission and removing members emit a bare Object, so
 * callers learn only success or failure. handleCircleFollowState is the one void method, next to
 * its Observable-returning counterpart handleCircleFollowStateNow. The string constants give
 * shared values for join mode, sort direction and private-circle visibility.
 */
package com.evratix.thinksnsplus.modules.circle;

import com.evratix.thinksnsplus.data.beans.CircleApplyLogBean;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CircleNewJoinerTipBean;
import com.evratix.thinksnsplus.data.beans.CircleNotificationBean;
import com.evratix.thinksnsplus.data.beans.CirclePubPermission;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleCountBean;
import com.evratix.thinksnsplus.modules.dynamic.IDynamicReppsitory;

import java.util.List;

import rx.Observable;

public interface ICircleRepository extends IDynamicReppsitory {

    /**
     * Join-mode values: joining either needs an audit by the circle's managers or is open to
     * anyone.
     */
    String CIRCLE_JOIN_MODE_NEED_AUDIT = "need-audit";
    String CIRCLE_JOIN_MODE_NEED_OPEN = "open";
    /**
     * Sort-direction strings, for order-style string parameters that take ascending or descending.
     */
    String ASC = "asc";
    String DESC = "desc";
    /**
     * Visibility values for a private circle: shown in listings or hidden from them.
     */
    String CIRCLE_PRIVATE_TYPE_VISIBLE = "visible";
    String CIRCLE_PRIVATE_TYPE_HIDDEN = "hidden";


    /**
     * Emits an untyped Object, so a subscriber can only react to completion or error, not read a
     * typed result.
     */
    Observable<Object> moveCircleById(Long circle_id,Integer category_id);


    /**
     * Every parameter is boxed so callers can pass null to leave it out; CreateCirclePresenter
     * passes null for all but offset 0 and limit 100.
     */
    Observable<List<CircleCategoryBean>> getCircleCategory(Integer id, String name, Integer offset, Integer limit, Integer page, String orderBy);

    /*
     * 获取圈子列表
     */
    Observable<List<CircleListBean>> getCircleListBean(String type, String name, String order, Integer limit, Long page, int topic_category_id);

    /*
     * 根据用户id获取当前用户创建或者加入的圈子
     */
    Observable<List<CircleListBean>> getCircleListBeanByUserId(long userId,  String order, Integer limit, Long page, String status);

    /**
     * 获取热门推荐
     *
     * @param offset 提供下次请求的标记
     */
    Observable<List<CircleListBean>> getHotCircleListBean(Integer limit, Long offset, Integer topic_category_id);


    /**
     * 根据圈子 Id 获取圈子信息
     *
     * @param circleId circle id
     */
    Observable<CircleListBean> getCircleDetailBean(Long circleId);

    /**
     * 圈子 成员
     */
    Observable<List<UserInfoBean>> getCircleFansList(Long cicle_id, Integer limit, Integer after, String name, boolean isLoadMore);

    /**
     * get the review messages
     *
     * @param circle_id circle id
     */
    Observable<List<CircleApplyLogBean>> getCircleReviewLogs(Long circle_id, Integer offset, Integer limit, String status);


    /**
     * get the circle notifications
     *
     * @param type  the type of notifications
     */
    Observable<List<CircleNotificationBean>> getCircleNotifiations(Integer offset, Integer limit, String type);


    /**
     * get the count of circle notifications
     *
     * @param type the type of notifications
     */
    Observable<Integer> getCircleNotifiationCount(String type);

    /**
     * circle discover itemList
     */
    Observable<List<CircleListBean>> getRandomCircleListBean(Integer more, Integer page);


    /**
     * circle discover itemList
     */
    Observable<List<CircleListBean>> getRecommenedCircleList(Integer offset, Integer limit);

    /**
     * mine and my follwed circles
     */
    Observable<List<CircleListBean>> getMineFollowedCircle(Integer limit, Long max_id);

    /**
     * like the circle
     */
    Observable<Object> handleCircleFollowStateNow(Long circle_id, boolean isFollowed);

    /**
     * like the circle locale
     */
    void handleCircleFollowState(Long circle_id, boolean isFollowed);

    /**
     * reject users join apply
     */
    Observable<Object> rejectUserJoin(Long circle_id, Long apply_id);

    /**
     * passed users join apply
     */
    Observable<Object> passedUserJoin(Long circle_id, Long apply_id);


    /**
     * 获取与圈子相关的内容
     */
    Observable<List<CircleListBean>> getRelationWithCircle(Integer offset, Integer limit);

    /**
     * 获取特殊圈子列表
     */
    Observable<List<CircleListBean>> getSpecialCircleList(String ids, String category_ids);

    /**
     * 获取发布权限
     */
    Observable<CirclePubPermission> getPubPermission(Long circleId);

    /**
     * 设置发布权限
     */
    Observable<Object> setPubPermission(Long circleId, Integer can_pub, String user_id);

    /**
     * 获取新成员
     */
    Observable<CircleNewJoinerTipBean> getCircleNewJoinerTip(String keyword);

    /**
     * 获取动态列表
     */
    Observable<List<DynamicDetailBean>> getCircleDynamicListBean(Long circleId, Integer feed_type, String direction, Integer limit, Long after, boolean isNew);

    /**
     * 移除圈子成员
     */
    Observable<Object> removeUser(Long circleId, Integer uid);

    /**
     * 获取圈子的统计数据
     */
    Observable<CircleCountBean> getCircleCount(Integer user_id);
}
