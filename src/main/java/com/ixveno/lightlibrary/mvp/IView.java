package com.ixveno.lightlibrary.mvp;

/**
 * What a presenter may ask of any screen: toasts and the loading dialog.
 */
public interface IView {
    void showToast(int message, boolean isERROR);

    void showToast(String message, boolean isERROR);

    void showLoading();

    void dismissLoading();
}
