/*
 * Delivers the server's reply to an Alipay order request back to the activity that asked for it.
 * Both the success and error paths first dismiss that activity's loading indicator. A successful
 * order bean is then passed on to requestAliSuccess.
 */
package com.ixveno.light.identify.activity;

import com.ixveno.lightlibrary.bean.AlipayOrderBean;
import com.ixveno.lightlibrary.http.BaseObserver;

public final class AlipayOrderCallback extends BaseObserver<AlipayOrderBean> {
    final AlipayResultListener owner;

    AlipayOrderCallback(AlipayResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String msg) {
        // The loading indicator is dismissed before the base class handles the error, so it never
        // stays on screen after a failure.
        owner.activity.dismissLoading();
        super.onError(code, msg);
    }

    @Override
    public void onSuccess(AlipayOrderBean t) {
        owner.activity.dismissLoading();
        AlipayOrderBean resultBean = t;

        owner.activity.requestAliSuccess(resultBean);
    }
}
