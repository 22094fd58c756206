/*
 * Success callback for creating a new pay Live. It reaches the create activity through the
 * CreateLiveHandler that built it, opens the notice screen and then finishes the create activity.
 */
package com.ixveno.light.live.activity;

import com.ixveno.light.activity.todo.NoticePayLiveActivity;
import com.ixveno.lightlibrary.bean.BaseBean;

final class LaunchNoticeHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final CreateLiveHandler handler;

    @Override
    public Object invoke(Object obj) {
        invoke((BaseBean) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(BaseBean baseBean) {
        // A null response fails this check with an exception before any screen change.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(baseBean, "it");
        NoticePayLiveActivity.Companion.launch(this.handler.activity);
        this.handler.activity.finish();
    }

    LaunchNoticeHandler(CreateLiveHandler createLiveHandler) {
        super(1);
        this.handler = createLiveHandler;
    }
}
