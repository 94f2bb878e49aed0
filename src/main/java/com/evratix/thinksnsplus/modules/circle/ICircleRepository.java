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

/**
 * Circle-specific repository. It inherits the dynamic repository calls, and every network call
 * returns an rx Observable that does nothing until subscribed.
 */
public interface ICircleRepository extends IDynamicReppsitory {

    /**
     * Join-mode values are sent as literal strings, so they must match exactly what the server
     * accepts.
     */
    String CIRCLE_JOIN_MODE_NEED_AUDIT = "need-audit";
    String CIRCLE_JOIN_MODE_NEED_OPEN = "open";
    /**
     * Sort-direction strings for list requests.
     */
    String ASC = "asc";
    String DESC = "desc";
    /**
     * Privacy-type strings that mark a circle as visible or hidden.
     */
    String CIRCLE_PRIVATE_TYPE_VISIBLE = "visible";
    String CIRCLE_PRIVATE_TYPE_HIDDEN = "hidden";


    Observable<Object> moveCircleById(Long circle_id,Integer category_id);


    /**
     * Filters are boxed types so callers can pass null for any filter they don't use.
     */
    Observable<List<CircleCategoryBean>> getCircleCategory(Integer id, String name, Integer parent_id, Integer sort, Integer hidden, String order_type);

    /*
     * 获取圈子列表
     */
    Observable<List<CircleListBean>> getCircleListBean(String keyword, String order, String type, Integer after, Long category, int action);

    /*
     * 根据用户id获取当前用户创建或者加入的圈子
     */
    Observable<List<CircleListBean>> getCircleListBeanByUserId(long userId,  String belong, Integer limit, Long startId, String keyword);//可搜索

    /**
     * 获取热门推荐
     *
     * @param after 提供下次请求的标记
     */
    Observable<List<CircleListBean>> getHotCircleListBean(Integer after, Long category_id, Integer deadline);


    /**
     * 根据圈子 Id 获取圈子信息
     *
     * @param circleId circle id
     */
    Observable<CircleListBean> getCircleDetailBean(Long circleId);

    /**
     * 圈子 成员
     */
    Observable<List<UserInfoBean>> getCircleFansList(Long cicle_id, Integer limit, Integer offset, String name, boolean isCache);

    /**
     * get the review messages
     *
     * @param circle_id circle id
     */
    Observable<List<CircleApplyLogBean>> getCircleReviewLogs(Long circle_id, Integer offset, Integer limit, String type);


    /**
     * get the circle notifications
     *
     * @param type  the type of notifications
     */
    Observable<List<CircleNotificationBean>> getCircleNotifiations(Integer limit, Integer page, String type);


    /**
     * get the count of circle notifications
     *
     * @param type the type of notifications
     */
    Observable<Integer> getCircleNotifiationCount(String type);

    /**
     * circle discover itemList
     */
    Observable<List<CircleListBean>> getRandomCircleListBean(Integer limit, Integer offset);


    /**
     * circle discover itemList
     */
    Observable<List<CircleListBean>> getRecommenedCircleList(Integer limit, Integer offset);

    /**
     * mine and my follwed circles
     */
    Observable<List<CircleListBean>> getMineFollowedCircle(Integer limit, Long max_id);

    /**
     * like the circle
     */
    Observable<Object> handleCircleFollowStateNow(Long circle_id, boolean newFollowState);

    /**
     * like the circle locale
     */
    void handleCircleFollowState(Long circle_id, boolean newFollowState);

    /**
     * reject users join apply
     */
    Observable<Object> rejectUserJoin(Long circle_id, Long user_id);

    /**
     * passed users join apply
     */
    Observable<Object> passedUserJoin(Long circle_id, Long user_id);


    /**
     * 获取与圈子相关的内容
     */
    Observable<List<CircleListBean>> getRelationWithCircle(Integer type, Integer limit);

    /**
     * 获取特殊圈子列表
     */
    Observable<List<CircleListBean>> getSpecialCircleList(String type, String keyword);

    /**
     * 获取发布权限
     */
    Observable<CirclePubPermission> getPubPermission(Long circleId);

    /**
     * 设置发布权限
     */
    Observable<Object> setPubPermission(Long circleId, Integer member, String visibility);

    /**
     * 获取新成员
     */
    Observable<CircleNewJoinerTipBean> getCircleNewJoinerTip(String keyword);

    /**
     * 获取动态列表
     */
    Observable<List<DynamicDetailBean>> getCircleDynamicListBean(Long circleId, Integer after, String type, Integer limit, Long uid, boolean isCache);

    /**
     * 移除圈子成员
     */
    Observable<Object> removeUser(Long circleId, Integer uid);

    /**
     * 获取圈子的统计数据
     */
    Observable<CircleCountBean> getCircleCount(Integer circleId);
}
