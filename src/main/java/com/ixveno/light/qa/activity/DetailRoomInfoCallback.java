/*
 * Receives a RoomInfo result, keeps it on QaDetailActivity as mRoomInfo and then has the activity
 * refresh its room details and room time.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.bean.RoomInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DetailRoomInfoCallback extends Lambda implements Function1 {
    final QaDetailActivity activity;

    @Override
    public Object invoke(Object result) {
        this.invoke((RoomInfo)result);
        return Unit.INSTANCE;
    }

    public final void invoke(RoomInfo it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Stored before the two setters run; they take no arguments, so any room data they use
        // comes from the activity's state.
        this.activity.mRoomInfo = it;
        this.activity.setRoomInfo();
        this.activity.setRoomTime();
    }

    DetailRoomInfoCallback(QaDetailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
