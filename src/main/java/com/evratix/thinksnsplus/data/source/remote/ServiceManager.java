/*
 * Builds the app's single Retrofit stack once, in the constructor. The stack is an OkHttp client
 * whose interceptor adds the bearer token, Gson for bodies and RxJava Observables for answers,
 * followed by one proxy per client interface. Callers get those shared proxies through the
 * getters, so every client uses the same base URL and the same token rule.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the REST clients of the app, all on one Retrofit. The server address is the setting
 * "app.domain" (a system property), by default http://localhost:8080/. Each request carries the
 * signed-in user's token as "Authorization: Bearer ...".
 */
@Singleton
public class ServiceManager {

    public static final String DOMAIN_PROPERTY = "app.domain";
    public static final String DEFAULT_DOMAIN = "http://localhost:8080/";

    /**
     * The proxies are created once and never replaced, so each getter answers the same object for
     * as long as this instance lives.
     */
    private final CircleClient circleClient;
    private final InfoClient infoClient;
    private final ActivitiesClient activitiesClient;
    private final UserInfoClient userInfoClient;
    private final AuthClient authClient;
    private final DynamicClient dynamicClient;
    private final CommentClient commentClient;
    private final WalletClient walletClient;
    private final SystemClient systemClient;
    private final UpLoadClient upLoadClient;
    private final CommonClient commonClient;
    private final ShopClient shopClient;

    @Inject
    public ServiceManager() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    AuthBean authBean = AppApplication.getAuthBean();
                    // With no AuthBean or no token, the request goes out unchanged. header()
                    // replaces any Authorization value already set rather than adding a second
                    // one.
                    if (authBean != null && authBean.getToken() != null) {
                        request = request.newBuilder()
                                .header("Authorization", "Bearer " + authBean.getToken())
                                .build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // The base URL is read only here, once; changing the app.domain property afterwards
        // doesn't move an existing ServiceManager.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getDomain())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // Each create call returns a proxy bound to this Retrofit, so all clients share the one
        // OkHttpClient and its interceptor.
        circleClient = retrofit.create(CircleClient.class);
        infoClient = retrofit.create(InfoClient.class);
        activitiesClient = retrofit.create(ActivitiesClient.class);
        userInfoClient = retrofit.create(UserInfoClient.class);
        authClient = retrofit.create(AuthClient.class);
        dynamicClient = retrofit.create(DynamicClient.class);
        commentClient = retrofit.create(CommentClient.class);
        walletClient = retrofit.create(WalletClient.class);
        systemClient = retrofit.create(SystemClient.class);
        upLoadClient = retrofit.create(UpLoadClient.class);
        commonClient = retrofit.create(CommonClient.class);
        shopClient = retrofit.create(ShopClient.class);
    }

    /**
     * The server address from the "app.domain" setting, always ending in "/".
     */
    public static String getDomain() {
        String domain = System.getProperty(DOMAIN_PROPERTY, DEFAULT_DOMAIN);
        // Retrofit rejects a base URL whose path doesn't end in "/", so a value ending in "/api"
        // is turned into one ending in "/api/".
        return domain.endsWith("/") ? domain : domain + "/";
    }

    public CircleClient getCircleClient() {
        return circleClient;
    }

    public InfoClient getInfoClient() {
        return infoClient;
    }

    public ActivitiesClient getActivitiesClient() {
        return activitiesClient;
    }

    public UserInfoClient getUserInfoClient() {
        return userInfoClient;
    }

    public AuthClient getAuthClient() {
        return authClient;
    }

    public DynamicClient getDynamicClient() {
        return dynamicClient;
    }

    public CommentClient getCommentClient() {
        return commentClient;
    }

    public WalletClient getWalletClient() {
        return walletClient;
    }

    public SystemClient getSystemClient() {
        return systemClient;
    }

    public UpLoadClient getUpLoadClient() {
        return upLoadClient;
    }

    public CommonClient getCommonClient() {
        return commonClient;
    }

    public ShopClient getShopClient() {
        return shopClient;
    }
}
