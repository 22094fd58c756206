/*
 * No-argument callback that ends a successful submission in IdentifyActivity. It shows a success
 * toast, refreshes the auth status and then finishes, the same steps ApplyResultAction takes when
 * no payment is needed.
 */
package com.ixveno.light.identify.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SubmitSuccessAction
extends Lambda
implements Function0 {

    public final void showResult() {
        this.activity.showToast("提交认证成功", true);
        this.activity.updateAuthStutas();
        this.activity.finish();
    }

    @Override
    public Object invoke() {
        showResult();
        return Unit.INSTANCE;
    }
    SubmitSuccessAction(IdentifyActivity identifyActivity) {
        super(0);
        this.activity = identifyActivity;
    }

    final IdentifyActivity activity;
}
