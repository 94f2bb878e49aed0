/*
 * Fetches the site settings and advert lists through SystemClient, and stores the settings as Gson
 * JSON in the "system" SharedPreferences file. getBootstrappersInfo is the only writer. The static
 * getters read and parse that JSON again on every call, so they see a new load once its commit has
 * finished. Before any load they fall back to a new SystemConfigBean. The static methods need no
 * instance, only AppApplication's context.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.content.Context;
import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleConfigBean;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.beans.SystemConfigBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.SystemClient;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The site settings (the server's bootstrappers), loaded once at start and kept in
 * SharedPreferences for the screens that read them.
 */
public class SystemRepository {

    /**
     * Writer and reader must agree on this file name and key; renaming either makes the getters
     * return empty settings until the next load.
     */
    static final String SHAREPREFERENCE_NAME = "system";
    static final String SHAREPREFERENCE_CONFIG_KEY = "system_config";

    private final SystemClient mSystemClient;

    @Inject
    public SystemRepository(ServiceManager serviceManager) {
        mSystemClient = serviceManager.getSystemClient();
    }

    /**
     * Loads the settings from the server and keeps them. Runs on io.
     */
    public Observable<SystemConfigBean> getBootstrappersInfo() {
        // doOnNext writes before the item reaches the subscriber, and commit() writes
        // synchronously on the io thread. So by the time onNext is seen, the stored JSON already
        // holds this config. There is no observeOn: the caller picks the delivery thread.
        return mSystemClient.getBootstrappersInfo()
                .doOnNext(config -> AppApplication.getContext()
                        .getSharedPreferences(SHAREPREFERENCE_NAME, Context.MODE_PRIVATE).edit()
                        .putString(SHAREPREFERENCE_CONFIG_KEY, new Gson().toJson(config)).commit())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The adverts of an advert space (e.g. "home:top"), in their sort order. Answers on the main
     * thread.
     */
    public Observable<List<RealAdvertListBean>> getAdverts(String space) {
        return mSystemClient.getAdverts(space)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The settings last loaded, or empty settings before the first load.
     */
    public static SystemConfigBean getAppConfigInfoFromLocal() {
        String json = AppApplication.getContext().getSharedPreferences(SHAREPREFERENCE_NAME, Context.MODE_PRIVATE)
                .getString(SHAREPREFERENCE_CONFIG_KEY, null);
        // A missing key gives null and skips parsing; Gson also yields null for a stored JSON
        // null, which the next line turns into empty settings.
        SystemConfigBean config = json == null ? null : new Gson().fromJson(json, SystemConfigBean.class);
        return config != null ? config : new SystemConfigBean();
    }

    /**
     * The name the site gives its currency, or the default name when the site gives none.
     */
    public static String getGoldName(Context context) {
        SystemConfigBean config = getAppConfigInfoFromLocal();
        // Each link is checked for null and the name for emptiness, so any gap in the stored
        // settings falls back to the string resource.
        if (config.getSite() != null && config.getSite().getGold_name() != null
                && !TextUtils.isEmpty(config.getSite().getGold_name().getName())) {
            return config.getSite().getGold_name().getName();
        }
        return context.getString(R.string.default_gold_name);
    }

    /**
     * The circle settings, or null when the site gives none.
     */
    public static CircleConfigBean getCircleConfig() {
        return getAppConfigInfoFromLocal().getCircle();
    }

    /**
     * The user id behind a chat key: chat accounts are named by user id.
     */
    public static String getUserIdByEmKey(String emKey) {
        // Returns the key unchanged, so a null key gives null.
        return emKey;
    }
}
