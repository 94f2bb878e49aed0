/*
 * A single process-wide holder. AppApplication sets the settings once the start-up load succeeds,
 * and presenters read them through getSystemConfigBean.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.beans.SystemConfigBean;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;

/**
 * Holds the site settings for the screens: those loaded at start, else the ones kept from the
 * last run (empty settings before the first load ever).
 */
public class AppConfigDataHandler {

    private static final AppConfigDataHandler INSTANCE = new AppConfigDataHandler();

    /**
     * volatile, so a value set by the load callback is seen by reads on other threads.
     */
    private volatile SystemConfigBean mSystemConfigBean;

    private AppConfigDataHandler() {
    }

    public static AppConfigDataHandler getInstance() {
        return INSTANCE;
    }

    public SystemConfigBean getSystemConfigBean() {
        // The field is read into a local once, so the null check and the return use the same
        // value. While it is unset, every call reads the local copy again.
        SystemConfigBean config = mSystemConfigBean;
        return config != null ? config : SystemRepository.getAppConfigInfoFromLocal();
    }

    /**
     * Package-private, so only classes in this package, such as AppApplication, can replace the
     * settings.
     */
    void setSystemConfigBean(SystemConfigBean systemConfigBean) {
        mSystemConfigBean = systemConfigBean;
    }
}
