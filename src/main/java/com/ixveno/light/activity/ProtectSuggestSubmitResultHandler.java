/*
 * Result callback for the submit request in ProtectSuggestActivity. It shows no toast and only
 * hides the loading indicator, whatever the result.
 */
package com.ixveno.light.activity;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ProtectSuggestSubmitResultHandler extends Lambda<Unit> implements Function1<BaseBean, Unit> {
    final ProtectSuggestActivity activity;

    ProtectSuggestSubmitResultHandler(ProtectSuggestActivity protectSuggestActivity) {
        super(1);
        this.activity = protectSuggestActivity;
    }

    @Override
    public Unit invoke(BaseBean baseBean) {
        Intrinsics.checkParameterIsNotNull(baseBean, "it");
        // Loading is dismissed here unconditionally, before the result or the top activity is
        // checked.
        this.activity.dismissLoading();
        BaseApplication baseApplication;
        // Both branches then dismiss loading again, only if a ProtectSuggestActivity is on top.
        // Because the branches are identical, the result flag changes nothing visible in this
        // handler.
        if (baseBean.isResult()) {
            baseApplication = BaseApplication.app;
            Intrinsics.checkExpressionValueIsNotNull(baseApplication, "BaseApplication.app");
            if ((baseApplication.getTopActivity() instanceof ProtectSuggestActivity)) {
                this.activity.dismissLoading();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        baseApplication = BaseApplication.app;
        Intrinsics.checkExpressionValueIsNotNull(baseApplication, "BaseApplication.app");
        if ((baseApplication.getTopActivity() instanceof ProtectSuggestActivity)) {
            this.activity.dismissLoading();
        }
        return Unit.INSTANCE;
    }
}
