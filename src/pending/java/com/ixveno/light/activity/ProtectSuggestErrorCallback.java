package com.ixveno.light.activity;

import com.ixveno.lightlibrary.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Called when the submit fails. The toast always shows; loading is dismissed only while this page
 * is on top.
 */
final class ProtectSuggestErrorCallback extends Lambda implements Function1 {
    final ProtectSuggestActivity activity;

    public final void invoke(Throwable it) {
        BaseApplication.app.showToast("提交失败，请稍后重试！", false);
        BaseApplication app = BaseApplication.app;
        if (app.getTopActivity() instanceof ProtectSuggestActivity) {
            activity.dismissLoading();
        }

    }

    @Override
    public Object invoke(Object value) {
        // Kotlin calls this bridge; it casts to Throwable and always returns Unit.
        this.invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    ProtectSuggestErrorCallback(ProtectSuggestActivity activity) {
        super(1);
        this.activity = activity;
    }
}
