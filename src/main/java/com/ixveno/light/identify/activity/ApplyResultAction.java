/*
 * Handles the result of an application submission in IdentifyActivity. A null result is ignored. A
 * result that needs payment stores its apply id on the activity and opens the charge dialog. Any
 * other result shows a success toast, refreshes the auth status and closes the activity.
 */
package com.ixveno.light.identify.activity;

import com.ixveno.light.identify.bean.ApplyBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ApplyResultAction
extends Lambda
implements Function1 {

    public final void invoke(ApplyBean applyBean) {
        if (applyBean != null) {
            if (applyBean.getNeed_pay()) {
                this.activity.applyId = applyBean.getApply_id();
                this.activity.getChargeDialog().show();
                return;
            }
            this.activity.showToast("提交认证成功", true);
            this.activity.updateAuthStutas();
            this.activity.finish();
        }
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ApplyBean) obj);
        return Unit.INSTANCE;
    }
    ApplyResultAction(IdentifyActivity identifyActivity) {
        super(1);
        this.activity = identifyActivity;
    }

    final IdentifyActivity activity;
}
