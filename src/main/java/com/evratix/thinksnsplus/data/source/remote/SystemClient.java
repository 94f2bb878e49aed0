/*
 * Two read-only GETs: the site settings the app loads at start, and the adverts of one space,
 * passed as the space query value. Each runs when its Observable is subscribed.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.beans.SystemConfigBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface SystemClient {

    /**
     * The site settings the app starts with.
     */
    @GET("api/v2/bootstrappers")
    Observable<SystemConfigBean> getBootstrappersInfo();

    /**
     * The adverts of an advert space (e.g. "home:top"), in their sort order.
     */
    @GET("api/v2/adverts")
    Observable<List<RealAdvertListBean>> getAdverts(@Query("space") String space);
}
