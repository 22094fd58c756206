/*
 * Result callback for the captcha check run by CaptchaConfirmListener. It decides from the
 * returned BaseBean whether the protected action may proceed.
 */
package com.ixveno.light.wallet.widget;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.widget.toast.ToastHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CodeVerifySuccessHandler extends Lambda implements Function1 {
    final CaptchaConfirmListener listener;

    @Override
    public Object invoke(Object o) {
        invoke((BaseBean) o);
        return Unit.INSTANCE;
    }

    public final void invoke(BaseBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // On success the onSuccess action runs before the dialog is dismissed. On failure the
        // server's error message is toasted and the dialog stays open for another try.
        if (it.isResult()) {
            this.listener.onSuccess.invoke();
            this.listener.dialog.dismiss();
        } else {
            ToastHelper.showToast(this.listener.dialog.getContext(), it.getErrorMsg(), false);
        }

    }

    CodeVerifySuccessHandler(CaptchaConfirmListener listener) {
        super(1);
        this.listener = listener;
    }
}
