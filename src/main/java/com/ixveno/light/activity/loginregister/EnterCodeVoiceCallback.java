/*
 * Handles the voice-code request for EnterCodeActivity; it works like EnterCodeSendCallback,
 * except that success only disposes the stored subscription and never calls onCodeSent.
 */
package com.ixveno.light.activity.loginregister;

import io.reactivex.disposables.Disposable;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

/**
 * 语音验证码回调
 */
public final class EnterCodeVoiceCallback extends BaseObserver<BaseBean> {
    final EnterCodeActivity activity;

    EnterCodeVoiceCallback(EnterCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String errorMsg) {
        this.activity.dismissLoading();
        // Code 0 shows a fixed toast; nonzero codes go to BaseObserver.onError.
        if (0 == code) {
            this.activity.showToast("语音验证码发送失败", false);
        } else {
            super.onError(code, errorMsg);
        }
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        this.activity.dismissLoading();
        Disposable disposable = this.activity.disposable;
        if (disposable != null) {
            disposable.dispose();
        }

    }
}
