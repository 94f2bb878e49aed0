package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.beans.vip.VipCircleCreateCheckBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface DynamicClient {

    /**
     * The answer's id is the new dynamic's id.
     */
    @POST("api/v2/feeds")
    Observable<BaseJsonV2<Object>> sendDynamicV2(@Body SendDynamicDataBeanV2 body);

    /**
     * Whether the current user's VIP level allows creating visible or hidden circles.
     */
    @GET("api/v2/user/vip/circle-create-check")
    Observable<VipCircleCreateCheckBean> getVipCircleCreateCheck();
}
