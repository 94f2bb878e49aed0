/*
 * Retrofit calls for dynamics (feeds): posting one as a JSON body, reading one by id, listing
 * those of an info, and checking VIP circle rights. Lists page by cursor: for the next page, pass
 * the id of the last dynamic already shown as after. A null after or limit is left out of the
 * query. Every call is sent only when its Observable is subscribed.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.beans.vip.VipCircleCreateCheckBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

import rx.Observable;

public interface DynamicClient {

    /**
     * The answer's id is the new dynamic's id.
     */
    @POST("api/v2/feeds")
    Observable<BaseJsonV2<Object>> sendDynamicV2(@Body SendDynamicDataBeanV2 body);

    /**
     * The dynamics that share the info infoId, newest first, after the dynamic id given (all
     * when null).
     */
    @GET("api/v2/feeds")
    Observable<List<DynamicDetailBean>> getInfoDynamicList(@Query("info_id") long infoId, @Query("after") Long after,
                                                           @Query("limit") Integer limit);

    /** One dynamic. */
    @GET("api/v2/feeds/{id}")
    Observable<DynamicDetailBean> getDynamic(@Path("id") long feedId);

    /**
     * Whether the current user's VIP level allows creating visible or hidden circles.
     */
    @GET("api/v2/user/vip/circle-create-check")
    Observable<VipCircleCreateCheckBean> getVipCircleCreateCheck();
}
