/*
 * Runs after a Live is deleted. It shows a success toast and removes that Live from the manage
 * list's adapter. It then posts event 1000000009 on the event bus, carrying the Live's audit state
 * as an Integer.
 */
package com.ixveno.light.live.activity;

import com.ixveno.light.bean.MyLiveBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;

import kotlin.jvm.functions.Function0;

final class DeleteLiveAction extends kotlin.jvm.internal.Lambda implements Function0 {
    final LiveManageActivity activity;
    final MyLiveBean.MyLiveBO liveBO;

    @Override
    public Object invoke() {
        deleteLive();
        return kotlin.Unit.INSTANCE;
    }

    public final void deleteLive() {
        this.activity.showToast("删除付费Live成功", true);
        this.activity.getMAdapter().remove(this.liveBO);
        String audit_state = this.liveBO.getAudit_state();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(audit_state, "liveBO.audit_state");
        // audit_state must be numeric text; otherwise parseInt throws NumberFormatException after
        // the row has already been removed.
        EventBusHelper.post(new EventMessage<>(1000000009, Integer.valueOf(Integer.parseInt(audit_state))));
    }

    DeleteLiveAction(LiveManageActivity liveManageActivity, MyLiveBean.MyLiveBO myLiveBO) {
        super(0);
        this.activity = liveManageActivity;
        this.liveBO = myLiveBO;
    }
}
