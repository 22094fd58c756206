/*
 * Result callback for the feedback request in ProtectSuggestActivity. A successful result shows a
 * success toast, passing true as the flag. A failed result shows the server's error message,
 * passing false. In both branches, the loading indicator is hidden only when a
 * ProtectSuggestActivity is the top activity.
 */
package com.ixveno.light.activity;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ProtectSuggestFeedbackResultHandler extends Lambda<Unit> implements Function1<BaseBean, Unit> {
    final ProtectSuggestActivity activity;

    ProtectSuggestFeedbackResultHandler(ProtectSuggestActivity protectSuggestActivity) {
        super(1);
        this.activity = protectSuggestActivity;
    }

    @Override
    public Unit invoke(BaseBean baseBean) {
        Intrinsics.checkParameterIsNotNull(baseBean, "it");
        BaseApplication baseApplication;
        // The result flag from the response is the only thing that chooses between the success
        // toast and the error-message toast.
        if (baseBean.isResult()) {
            BaseApplication.app.showToast("问题反馈成功！", true);
            baseApplication = BaseApplication.app;
            Intrinsics.checkExpressionValueIsNotNull(baseApplication, "BaseApplication.app");
            // On success, loading is dismissed only when this kind of activity is on top;
            // otherwise the handler returns without touching it.
            if ((baseApplication.getTopActivity() instanceof ProtectSuggestActivity)) {
                this.activity.dismissLoading();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // On failure, the toast text comes straight from getErrorMsg on the response.
        BaseApplication.app.showToast(baseBean.getErrorMsg(), false);
        baseApplication = BaseApplication.app;
        Intrinsics.checkExpressionValueIsNotNull(baseApplication, "BaseApplication.app");
        // This is the same top-activity check as the success branch, so loading stays visible if
        // the user has moved on to another screen.
        if ((baseApplication.getTopActivity() instanceof ProtectSuggestActivity)) {
            this.activity.dismissLoading();
        }
        return Unit.INSTANCE;
    }
}
