/*
 * Both methods take a path that is resolved against the Retrofit base URL, so a relative path goes
 * under the server address.
 */
package com.evratix.thinksnsplus.data.source.remote;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.PUT;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Requests given as method, path and parameters, as the background task queue holds them. Bodies
 * are sent as JSON.
 */
public interface CommonClient {

    @PUT
    Observable<Object> handleBackGroundTaskPut(@Url String path, @Body Map<String, Object> params);

    @HTTP(method = "DELETE", hasBody = true)
    Observable<Object> handleBackGroundTaskDelete(@Url String path, @Body Map<String, Object> params);
}
