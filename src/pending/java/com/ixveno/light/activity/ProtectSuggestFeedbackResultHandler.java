package com.ixveno.light.activity;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the feedback response. Success and failure both show a toast, then hide the loading view
 * only when a ProtectSuggestActivity is on top.
 */
final class ProtectSuggestFeedbackResultHandler extends Lambda implements Function1 {
    final ProtectSuggestActivity activity;

    ProtectSuggestFeedbackResultHandler(ProtectSuggestActivity protectSuggestActivity) {
        super(1);
        this.activity = protectSuggestActivity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((BaseBean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(BaseBean baseBean) {
        Intrinsics.checkParameterIsNotNull(baseBean, "it");
        BaseApplication baseApplication;
        if (baseBean.isResult()) {
            BaseApplication.app.showToast("问题反馈成功！", true);
            baseApplication = BaseApplication.app;
            Intrinsics.checkExpressionValueIsNotNull(baseApplication, "BaseApplication.app");
            // The check is on the type, not on this instance. If another activity is on top, the
            // loading view is left as it is.
            if ((baseApplication.getTopActivity() instanceof ProtectSuggestActivity)) {
                this.activity.dismissLoading();
                return;
            }
            return;
        }
        BaseApplication.app.showToast(baseBean.getErrorMsg(), false);
        baseApplication = BaseApplication.app;
        Intrinsics.checkExpressionValueIsNotNull(baseApplication, "BaseApplication.app");
        if ((baseApplication.getTopActivity() instanceof ProtectSuggestActivity)) {
            this.activity.dismissLoading();
        }
    }
}
