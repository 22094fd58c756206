/*
 * Sends the confirmation for a scanned login code: each method shows the view's loading state,
 * then calls the matching service with a callback that holds this presenter, so it can reach the
 * view to hide loading and report the result.
 */
package com.ixveno.light.netdisk.view.activity.QRCodeLoginConfirm;

import com.ixveno.light.api.UserRequestManager;
import com.ixveno.light.pan.PanFileService;
import com.ixveno.lightlibrary.mvp.MvpPresenter;

/**
 * 登录确认逻辑
 */
public class ConfirmLoginPresenterImpl extends MvpPresenter<ConfirmLoginView> implements ConfirmLoginPresenter {
    @Override
    public void confirmLogin(String code) {
        view.showLoading();
        //调用确认在网盘 PC 端登录接口
        PanFileService.obtain().scanLogin(code, new ScanLoginCallback(this));
    }

    @Override
    public void confirmLoginClient(String code, int type) {
        view.showLoading();
        UserRequestManager.obtain().webClientLoginScanConfirm(code, type, new WebClientConfirmCallback(this, type));
    }
}
