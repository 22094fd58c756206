/*
 * Called when the server accepts a scanned code; the activity then opens the confirm page with
 * that code.
 */
package com.ixveno.light.netdisk.view.activity.QRCodeLoginPrepare;

import com.ixveno.lightlibrary.mvp.MvpView2;

/**
 * View 扫码
 */
public interface ScanLoginView extends MvpView2 {

    void scanWebLoginSuccess(String code);

    void scanWebClientLoginSuccess(String code);
}
