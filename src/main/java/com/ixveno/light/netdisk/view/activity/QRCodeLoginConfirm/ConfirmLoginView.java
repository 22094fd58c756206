/*
 * Callbacks for a confirmation the server accepted; the shown activity finishes on either one.
 */
package com.ixveno.light.netdisk.view.activity.QRCodeLoginConfirm;

import com.ixveno.lightlibrary.mvp.MvpView2;

/**
 * View 登录确认
 */
public interface ConfirmLoginView extends MvpView2 {

    void confirmLoginSuccess();

    void confirmLoginClientSuccess();
}
