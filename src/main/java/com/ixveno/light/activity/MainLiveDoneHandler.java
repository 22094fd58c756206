/*
 * Callback taking a BaseBean response that wraps up a live session for MainActivity. In order, it
 * posts an event through EventBusHelper, leaves the RTC channel, opens LiveDoneActivity with the
 * held live id, and resets the stored live type to 0. The response itself is only checked for
 * null.
 */
package com.ixveno.light.activity;

import com.ixveno.light.live.activity.LiveDoneActivity;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.util.alirtc.AliRtcLiveManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MainLiveDoneHandler extends Lambda<Unit> implements Function1<BaseBean, Unit> {
    final MainActivity activity;
    final int type;
    final String id;

    @Override
    public Unit invoke(BaseBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        EventBusHelper.post(new EventMessage(1000000004));
        AliRtcLiveManager.getInstance().leaveChannel();
        int liveType = this.type;
        int i = 0;
        // Maps the live type to LiveDoneActivity's flag: type 2 gives 1, and any other type gives
        // 0.
        if (liveType == 2) {
            i = 1;
        }
        LiveDoneActivity.Companion.launch(this.activity, i, this.id);
        SpUtils.saveInt("SP_LIVE_TYPE", "SP_LIVE_TYPE", 0);
        return Unit.INSTANCE;
    }

    MainLiveDoneHandler(MainActivity activity, int type, String id) {
        super(1);
        this.activity = activity;
        this.type = type;
        this.id = id;
    }
}
