/*
 * Receives the live's info, stores it on LiveOpenActivity as the share content and opens the share
 * popup; a ControlCommandHandler tied back to this action handles the command chosen there.
 */
package com.ixveno.light.live.activity;

import com.ixveno.light.live.bean.LiveInfoBO;
import com.ixveno.light.live.widget.LiveSharePopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ShowLiveInfoDialogAction extends Lambda implements Function1 {
    final LiveOpenActivity activity;

    @Override
    public Object invoke(Object o) {
        // The argument must be a LiveInfoBO; the cast throws ClassCastException for any other
        // type.
        invoke((LiveInfoBO) o);
        return Unit.INSTANCE;
    }

    public final void invoke(LiveInfoBO it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Stored before the popup is shown.
        activity.mShareContent = it;
        new LiveSharePopupWindow(activity, new ControlCommandHandler(this)).show();
    }

    ShowLiveInfoDialogAction(LiveOpenActivity activity) {
        super(1);
        this.activity = activity;
    }
}
