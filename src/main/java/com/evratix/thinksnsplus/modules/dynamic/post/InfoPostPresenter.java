/*
 * Sends an InfoPostBean through the injected InfoRepository and shows a loading snack first. On
 * success it shows a success snack and tells the view; on a server failure it shows the server's
 * message; any other error goes to the base handleError.
 */
package com.evratix.thinksnsplus.modules.dynamic.post;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoPostBean;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository;

import javax.inject.Inject;

/**
 * Sends a new info to the server; the view hears of the created info.
 */
public class InfoPostPresenter extends AppBasePresenter<InfoPostContract.View> implements InfoPostContract.Presenter {

    /**
     * Field-injected, so it is set only after the constructor has run; publishInfo relies on
     * injection having finished.
     */
    @Inject
    InfoRepository mInfoRepository;

    @Inject
    public InfoPostPresenter(InfoPostContract.View rootView) {
        super(rootView);
    }

    @Override
    public void publishInfo(InfoPostBean infoPostBean) {
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.info_post));
        addSubscrebe(mInfoRepository.postInfo(infoPostBean).subscribe(new BaseSubscribeForV2<InfoBean>() {
            @Override
            protected void onSuccess(InfoBean data) {
                mRootView.showSnackSuccessMessage(mContext.getString(R.string.info_post_success));
                mRootView.publishInfoSuccess(data);
            }

            @Override
            protected void onFailure(String message, int code) {
                // A failure leaves the form open, so the user can edit it and send again.
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                handleError(throwable);
            }
        }));
    }
}
