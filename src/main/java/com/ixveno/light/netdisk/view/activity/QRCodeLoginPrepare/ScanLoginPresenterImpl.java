/*
 * Starts the check of a scanned code: each method shows loading, then sends the code to the pan or
 * client service with a callback that keeps the code for the confirm page.
 */
package com.ixveno.light.netdisk.view.activity.QRCodeLoginPrepare;

import com.ixveno.light.api.UserRequestManager;
import com.ixveno.light.pan.PanFileService;
import com.ixveno.lightlibrary.mvp.MvpPresenter;

/**
 * 扫码准备
 */
public class ScanLoginPresenterImpl extends MvpPresenter<ScanLoginView> implements ScanLoginPresenter {
    @Override
    public void scanWebClientLogin(String code) {
        view.showLoading();
        UserRequestManager.obtain().webClientLoginScan(code, new WebClientScanCallback(this, code));
    }

    @Override
    public void scanWebLoginCode(String code) {
        view.showLoading();
        PanFileService.obtain().panScan(code, new PanScanCallback(this, code));
    }
}
