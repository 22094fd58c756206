package com.ixveno.light.netdisk.view.activity.QRCodeLoginConfirm;

import com.ixveno.lightlibrary.mvp.IPresenter;

/**
 * 登录确认
 */
public interface ConfirmLoginPresenter extends IPresenter {

    /**
     * 确认在网盘网页版登录
     */
    void confirmLogin(String code);

    /**
     * 确认在服务商网页版登录
     */
    void confirmLoginClient(String code,int type);
}
