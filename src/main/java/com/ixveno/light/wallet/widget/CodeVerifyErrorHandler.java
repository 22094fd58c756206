/*
 * Error callback for the captcha check run by CaptchaConfirmListener. On any failure it shows a
 * fixed toast in the dialog's context.
 */
package com.ixveno.light.wallet.widget;

import com.ixveno.lightlibrary.widget.toast.ToastHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CodeVerifyErrorHandler extends Lambda implements Function1 {
    final CaptchaConfirmListener listener;

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The throwable's details are not shown, and the dialog is left open so the code can be
        // entered again.
        ToastHelper.showToast(this.listener.dialog.getContext(), "验证码验证失败，请稍后重试", false);
    }

    CodeVerifyErrorHandler(CaptchaConfirmListener listener) {
        super(1);
        this.listener = listener;
    }
}
