/*
 * Error callback for the feedback request in ProtectSuggestActivity. It shows a failure toast
 * through the application object, then hides the activity's loading indicator, but only when that
 * activity is on top.
 */
package com.ixveno.light.activity;

import com.ixveno.lightlibrary.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ProtectSuggestFeedbackErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    final ProtectSuggestActivity activity;

    ProtectSuggestFeedbackErrorHandler(ProtectSuggestActivity protectSuggestActivity) {
        super(1);
        this.activity = protectSuggestActivity;
    }

    @Override
    public Unit invoke(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "it");
        // The toast goes through BaseApplication.app rather than the activity, so showing it does
        // not depend on this screen being present.
        BaseApplication.app.showToast("问题反馈失败，请稍后重试！", false);
        BaseApplication baseApplication = BaseApplication.app;
        Intrinsics.checkExpressionValueIsNotNull(baseApplication, "BaseApplication.app");
        // Loading is hidden only when a ProtectSuggestActivity is the top activity; if another
        // screen is on top, the loading state is left untouched.
        if ((baseApplication.getTopActivity() instanceof ProtectSuggestActivity)) {
            this.activity.dismissLoading();
        }
        return Unit.INSTANCE;
    }
}
