/*
 * onCreate stores the instance, builds the Dagger graph from AppModule, registers ActivityHandler
 * for activity lifecycle callbacks and starts loading the site settings into AppConfigDataHandler.
 * Everything else is reached through static accessors on the stored instance: the graph, the
 * lazily built repositories, and the signed-in account read from AuthRepository. The balance
 * helpers change that account in memory and write it back through the same repository. Before
 * onCreate the instance is null, so getAuthBean returns null and getAppComponent throws.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;
import android.util.Log;

import com.evratix.common.utils.ActivityHandler;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.integration.IntegrationBean;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;

/**
 * The application: builds the app graph, tracks the live activities and loads the site settings
 * once at start. The signed-in account is the one AuthRepository holds; the host signs in and
 * saves it there before the first screen, so nothing here makes one up.
 */
public class AppApplication extends Application {

    private static final String TAG = "AppApplication";

    private static AppApplication sInstance;

    private AppComponent mAppComponent;
    private AuthRepository mAuthRepository;
    private BaseDynamicRepository mVipRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code that runs while the graph is built or the settings load can already
        // reach getInstance.
        sInstance = this;
        mAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        registerActivityLifecycleCallbacks(ActivityHandler.getInstance());
        loadSystemConfig();
    }

    private void loadSystemConfig() {
        // On failure the stored settings stay unset, and AppConfigDataHandler falls back to the
        // ones kept locally.
        new SystemRepository(mAppComponent.serviceManager()).getBootstrappersInfo()
                .subscribe(AppConfigDataHandler.getInstance()::setSystemConfigBean,
                        throwable -> Log.w(TAG, "site settings not loaded", throwable));
    }

    /**
     * getContext and getInstance return the same object.
     */
    public static AppApplication getContext() {
        return sInstance;
    }

    public static AppApplication getInstance() {
        return sInstance;
    }

    public static AppComponent getAppComponent() {
        return sInstance.mAppComponent;
    }

    /**
     * The app graph, for the screen components that depend on it.
     */
    public static class AppComponentHolder {

        public static AppComponent getAppComponent() {
            return AppApplication.getAppComponent();
        }
    }

    /**
     * The repository of the signed-in account, one per process.
     */
    public synchronized AuthRepository getAuthRepository() {
        // synchronized means two threads asking at once get one repository. It is built on first
        // use from the graph's REST client and DAOs plus new local DAOs.
        if (mAuthRepository == null) {
            mAuthRepository = new AuthRepository(mAppComponent.serviceManager(), this,
                    new UserInfoBeanGreenDaoImpl(this), mAppComponent.dynamicDetailBeanGreenDao(),
                    new TopDynamicBeanGreenDaoImpl(this), new DynamicToolBeanGreenDaoImpl(this),
                    mAppComponent.dynamicCommentBeanGreenDao(), new HotExcluedIdGreenDaoImpl(this),
                    new FeedTypeGreenDaoImpl(this), new DigedBeanGreenDaoImpl(this),
                    new CommentedBeanGreenDaoImpl(this), new SystemConversationBeanGreenDaoImpl(this),
                    new RechargeSuccessBeanGreenDaoImpl(this), new CircleListBeanGreenDaoImpl(this),
                    new UserTagBeanGreenDaoImpl(this));
        }
        return mAuthRepository;
    }

    /**
     * The repository that holds the VIP checks (circle creation), one per process.
     */
    public synchronized BaseDynamicRepository getVipRepository() {
        if (mVipRepository == null) {
            // Built on first use and kept. It shares its lock, the application instance, with
            // getAuthRepository.
            mVipRepository = new BaseDynamicRepository(mAppComponent.serviceManager());
        }
        return mVipRepository;
    }

    // ---- the signed-in account ----

    /**
     * The signed-in account, or null when nobody is signed in.
     */
    public static AuthBean getAuthBean() {
        // Each call asks the repository, so no copy of the account is held here.
        return sInstance == null ? null : sInstance.getAuthRepository().getAuthBean();
    }

    /**
     * getmCurrentLoginAuth, getCurrentLoginAuth and getCurrentAuth all return getAuthBean().
     */
    public static AuthBean getmCurrentLoginAuth() {
        return getAuthBean();
    }

    public static AuthBean getCurrentLoginAuth() {
        return getAuthBean();
    }

    public static AuthBean getCurrentAuth() {
        return getAuthBean();
    }

    /**
     * The signed-in user's id, or -1 when nobody is signed in.
     */
    public static long getMyUserId() {
        AuthBean authBean = getAuthBean();
        // Example: with no account the result is -1, never 0.
        return authBean == null ? -1 : authBean.getUser_id();
    }

    /**
     * The signed-in user, or null when nobody is signed in.
     */
    public static UserInfoBean getMyUserInfo() {
        AuthBean authBean = getAuthBean();
        return authBean == null ? null : authBean.getUser();
    }

    // ---- the signed-in user's balances, changed locally after a purchase ----

    /** Adds amount (negative to take) to the points (category 1) balance. */
    public static void deductIntegration(int amount) {
        changeBalance(true, amount);
    }

    /** Adds amount (negative to take) to the other balance. */
    public static void deductBalance(int amount) {
        changeBalance(false, amount);
    }

    /**
     * These two do the same as deductIntegration and deductBalance, under other names.
     */
    public static void updateCategoryOneBalance(int amount) {
        changeBalance(true, amount);
    }

    public static void updateOtherCategoryBalance(int amount) {
        changeBalance(false, amount);
    }

    /**
     * integration picks the balance: true uses getCurrency and false uses getStamps_currency. With
     * no account or no user it does nothing.
     */
    private static void changeBalance(boolean integration, int amount) {
        AuthBean authBean = getAuthBean();
        if (authBean == null || authBean.getUser() == null) {
            return;
        }
        UserInfoBean user = authBean.getUser();
        IntegrationBean balance = integration ? user.getCurrency() : user.getStamps_currency();
        if (balance == null) {
            // A missing balance gets a new IntegrationBean attached to the user, so the change has
            // a place to land.
            balance = new IntegrationBean();
            if (integration) {
                user.setCurrency(balance);
            } else {
                user.setStamps_currency(balance);
            }
        }
        // Example: a sum of 500 and an amount of -120 give 380. The account is then saved through
        // the repository; no request to the server is made here.
        balance.setSum(balance.getSum() + amount);
        sInstance.getAuthRepository().saveAuthBean(authBean);
    }
}
