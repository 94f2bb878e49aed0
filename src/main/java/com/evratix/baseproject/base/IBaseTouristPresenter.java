/*
 * Exposes the site configuration and currency conversion that a view reads from its presenter;
 * implementations supply every value.
 */
package com.evratix.baseproject.base;

import com.evratix.thinksnsplus.data.beans.SystemConfigBean;

/**
 * What every screen presenter offers its view besides the screen's own calls: the site settings
 * and the site currency.
 */
public interface IBaseTouristPresenter {

    SystemConfigBean getSystemConfigBean();

    /** The name the site gives its currency. */
    String getGoldName();

    /** Units of the site currency per yuan. */
    int getRatio();

    /** An amount of the site currency in fen. */
    long currency2Fen(int currency);
}
