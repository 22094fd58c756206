/*
 * Receives the response to the WeChat order request made by WeixinPayStarter. Both outcomes hide
 * the loading indicator first. An error then falls back to BaseObserver's handling, and a
 * successful order goes to requestWxSuccess on the activity.
 */
package com.ixveno.light.identify.activity;

import com.ixveno.lightlibrary.bean.WeixinPayOrderBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class WeixinOrderCallback
extends BaseObserver<WeixinPayOrderBean> {

    @Override
    public void onError(int i, String str) {
        this.owner.activity.dismissLoading();
        super.onError(i, str);
    }

    @Override
    public void onSuccess(WeixinPayOrderBean weixinPayOrderBean) {
        Intrinsics.checkParameterIsNotNull(weixinPayOrderBean, "t");
        this.owner.activity.dismissLoading();
        this.owner.activity.requestWxSuccess(weixinPayOrderBean);
    }
    WeixinOrderCallback(WeixinPayStarter weixinPayStarter) {
        this.owner = weixinPayStarter;
    }

    final WeixinPayStarter owner;
}
