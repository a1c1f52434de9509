package com.calvirio.common.mvp.base;

/**
 * What every presenter may ask of its screen.
 */
public interface BaseView {
    void showToast(String msg);

    void showProgress();

    void hideProgress();

    /**
     * The session is gone: back to the login screen.
     */
    void startLogin();
}
