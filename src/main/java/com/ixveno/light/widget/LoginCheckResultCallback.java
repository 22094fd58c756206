/*
 * Observer for a login check request. Both outcomes first hide the loading indicator of the
 * window's context. Success, and error code 52, then continue to the window's onLoginSuccess.
 */
package com.ixveno.light.widget;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

public final class LoginCheckResultCallback extends BaseObserver<BaseBean> {

    @Override
    public void onError(int code, String message) {
        this.window.getMContext().dismissLoading();
        if (52 == code) {
            this.window.onLoginSuccess();
        } else {
            // Any other code goes to BaseObserver's own error handling, and the login does not
            // proceed.
            super.onError(code, message);
        }

    }

    @Override
    public void onSuccess(BaseBean t) {
        this.window.getMContext().dismissLoading();
        this.window.onLoginSuccess();
    }

    LoginCheckResultCallback(LoginCheckPopupWindow window) {
        this.window = window;
    }

    final LoginCheckPopupWindow window;
}
