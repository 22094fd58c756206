/*
 * Handles the request that sends a login code for EnterCodeActivity, ending the loading state on
 * success and on error.
 */
package com.ixveno.light.activity.loginregister;

import io.reactivex.disposables.Disposable;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class EnterCodeSendCallback extends BaseObserver<BaseBean> {
    final EnterCodeActivity activity;

    @Override
    public void onSuccess(BaseBean baseBean) {
        Intrinsics.checkParameterIsNotNull(baseBean, "baseBean");
        this.activity.dismissLoading();
        // Any subscription stored on the activity is disposed before onCodeSent is called.
        Disposable disposable = this.activity.disposable;
        if (disposable != null) {
            disposable.dispose();
        }

        this.activity.onCodeSent();
    }

    @Override
    public void onError(int code, String errorMsg) {
        Intrinsics.checkParameterIsNotNull(errorMsg, "errorMsg");
        this.activity.dismissLoading();
        // Code 0 gets a fixed failure toast instead of the base handling; other codes go to
        // BaseObserver.
        if (0 == code) {
            this.activity.showToast("发送失败", false);
        } else {
            super.onError(code, errorMsg);
        }
    }

    EnterCodeSendCallback(EnterCodeActivity activity) {
        this.activity = activity;
    }
}
