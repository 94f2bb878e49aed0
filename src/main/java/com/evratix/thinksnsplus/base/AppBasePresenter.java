/*
 * Screen presenters extend this class. It answers the IBaseTouristPresenter methods from
 * AppConfigDataHandler and SystemRepository and holds the injected dynamic and bill repositories.
 * It also builds the user, shop and user DAO objects on first use and turns failures into a snack
 * error message on the root view. The root view may already be gone, so every use of mRootView is
 * checked for null first.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.BasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.SystemConfigBean;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import javax.inject.Inject;

import retrofit2.HttpException;

/**
 * Presenter base of the app's screens: the site settings and currency, the signed-in user's
 * repositories, and one way to tell the user that a request went wrong.
 */
public abstract class AppBasePresenter<V extends IBaseView> extends BasePresenter<V>
        implements IBaseTouristPresenter {

    /** Units of the site currency per yuan while the site settings give none. */
    public static final int DEFAULT_RATIO = 100;

    @Inject
    protected BaseDynamicRepository mBaseDynamicRepository;
    /** The same repository as mBaseDynamicRepository, under the name some presenters use. */
    protected BaseDynamicRepository mRepository;
    /** VIP config, orders and upgrade (the VIP screen's component sets it). */
    @Inject
    protected BillRepository mBaseRepository;

    protected final Application mApplication;
    /** A context for strings and background work; the application, which outlives the screen. */
    protected final Context mAppContext;

    private UserInfoRepository mUserInfoRepository;
    private UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;
    private ShopRepository mShopRepository;

    public AppBasePresenter(V rootView) {
        super(rootView);
        // The application must already exist, because AppApplication.getContext returns null
        // before its onCreate.
        mApplication = AppApplication.getContext();
        mAppContext = mApplication;
    }

    // ---- IBaseTouristPresenter ----

    @Override
    public SystemConfigBean getSystemConfigBean() {
        return AppConfigDataHandler.getInstance().getSystemConfigBean();
    }

    @Override
    public String getGoldName() {
        return SystemRepository.getGoldName(mApplication);
    }

    @Override
    public int getRatio() {
        return DEFAULT_RATIO;
    }

    @Override
    public long currency2Fen(int currency) {
        // Casting to long before multiplying keeps currency * 100 from overflowing int. With the
        // ratio of 100 the result equals the input: 250 gives 25000 / 100 = 250.
        return (long) currency * 100 / getRatio();
    }

    // ---- the signed-in user's data ----

    protected UserInfoRepository getUserInfoRepository() {
        if (mUserInfoRepository == null) {
            // Uses the process's single AuthRepository from AppApplication rather than building a
            // new one.
            mUserInfoRepository = new UserInfoRepository(AppApplication.getAppComponent().serviceManager(),
                    AppApplication.getInstance().getAuthRepository());
        }
        return mUserInfoRepository;
    }

    /** The mall's repository (goods, cart, orders and delivery addresses). */
    protected ShopRepository getRepository() {
        if (mShopRepository == null) {
            mShopRepository = new ShopRepository(AppApplication.getAppComponent().serviceManager());
        }
        return mShopRepository;
    }

    protected ShopRepository getAddressRepository() {
        // Addresses live in the shop repository, so this returns the same instance as
        // getRepository().
        return getRepository();
    }

    protected UserInfoBeanGreenDaoImpl getUserInfoBeanGreenDao() {
        if (mUserInfoBeanGreenDao == null) {
            mUserInfoBeanGreenDao = new UserInfoBeanGreenDaoImpl(mApplication);
        }
        return mUserInfoBeanGreenDao;
    }

    // ---- errors ----

    /**
     * Tells the user a request failed: the server's message for an HTTP error, else that the
     * network is not available.
     */
    protected void handleError(Throwable throwable) {
        if (mRootView == null) {
            return;
        }
        String message = null;
        if (throwable instanceof HttpException) {
            // Only HTTP errors carry a server message; timeouts and other failures always get the
            // general text.
            message = BaseSubscribeForV2.readServerMessage((HttpException) throwable);
        }
        // A null or empty server message also falls back to err_net_not_work.
        mRootView.showSnackErrorMessage(TextUtils.isEmpty(message)
                ? mApplication.getString(R.string.err_net_not_work) : message);
    }

    /**
     * handleException and showErrorTip are other names for handleError.
     */
    protected void handleException(Throwable throwable) {
        handleError(throwable);
    }

    protected void showErrorTip(Throwable throwable) {
        handleError(throwable);
    }

    /**
     * Handles the errors every request can meet: the sign-in is no longer valid (401) or the
     * server failed (5xx). Shows the server's message and returns true; returns false for the
     * caller's own errors.
     */
    protected boolean handleErrorBody(int code, String body) {
        // Example: 401 and 503 are handled here and return true, while 404 or 422 return false and
        // are left to the caller.
        if (code != 401 && code < 500) {
            return false;
        }
        String message = null;
        try {
            // A body such as {"message": "x"} yields x. A null body, text that is not JSON, or a
            // message that is JSON null all throw RuntimeExceptions that are caught below and give
            // the general text.
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject() && json.getAsJsonObject().has("message")) {
                message = json.getAsJsonObject().get("message").getAsString();
            }
        } catch (RuntimeException ignored) {
            // not JSON: the general message below
        }
        if (mRootView != null) {
            mRootView.showSnackErrorMessage(TextUtils.isEmpty(message)
                    ? mApplication.getString(R.string.err_net_not_work) : message);
        }
        // Returns true even when no view is left to show the message.
        return true;
    }

    protected boolean handleCommonError(int code, String body) {
        return handleErrorBody(code, body);
    }

    /** Whether an error means the points check failed. */
    public boolean isIntegrationCheckError(Throwable throwable) {
        return false;
    }

    /** Whether buying limits are not checked before an order. */
    public boolean isBuyLimitSkipped() {
        return false;
    }

    /** Whether this presenter may still act for its view. */
    public boolean isAvailable() {
        return mRootView != null;
    }
}
