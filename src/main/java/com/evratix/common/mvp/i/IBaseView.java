package com.evratix.common.mvp.i;

import com.trycatch.mysnackbar.Prompt;

/**
 * A screen as its presenter sees it: it takes the presenter and shows short messages.
 */
public interface IBaseView<P> {

    void setPresenter(P presenter);

    void showMessage(String message);

    void showSnackMessage(String message, Prompt prompt);

    void showSnackSuccessMessage(String message);

    void showSnackErrorMessage(String message);

    void showSnackWarningMessage(String message);

    void showSnackLoadingMessage(String message);

    void dismissSnackBar();
}
