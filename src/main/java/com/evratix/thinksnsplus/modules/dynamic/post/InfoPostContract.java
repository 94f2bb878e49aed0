/*
 * The fragment collects the form and calls publishInfo; the presenter answers with
 * publishInfoSuccess and the created info, and reports failures through the base view's calls.
 */
package com.evratix.thinksnsplus.modules.dynamic.post;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoPostBean;

/**
 * Publishing an info.
 */
public interface InfoPostContract {

    interface View extends IBaseView<Presenter> {
        void publishInfoSuccess(InfoBean infoBean);
    }

    interface Presenter extends IBaseTouristPresenter {
        void publishInfo(InfoPostBean infoPostBean);
    }
}
