package com.ixveno.light.netdisk.view.activity.QRCodeLoginPrepare;

import com.ixveno.lightlibrary.mvp.IPresenter;

/**
 * 扫码
 */
public interface ScanLoginPresenter extends IPresenter {

    /**
     * 扫描网盘PC端 登录二维码
     */
    void scanWebLoginCode(String code);

    /**
     * Checks a code scanned with t set to webLogin against the client login service.
     */
    void scanWebClientLogin(String code);

}
