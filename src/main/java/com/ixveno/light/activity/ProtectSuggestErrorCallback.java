/*
 * Kotlin one-argument callback for a failed suggestion submission. It ignores the Throwable and
 * shows a failure toast. It dismisses the loading indicator only while a ProtectSuggestActivity is
 * still the top activity, so a screen the user has already left is not touched.
 */
package com.ixveno.light.activity;

import com.ixveno.lightlibrary.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProtectSuggestErrorCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
    final ProtectSuggestActivity activity;

    @Override
    public Unit invoke(Throwable it) {
        BaseApplication.app.showToast("提交失败，请稍后重试！", false);
        BaseApplication app = BaseApplication.app;
        if (app.getTopActivity() instanceof ProtectSuggestActivity) {
            activity.dismissLoading();
        }
        return Unit.INSTANCE;
    }

    ProtectSuggestErrorCallback(ProtectSuggestActivity activity) {
        super(1);
        this.activity = activity;
    }
}
