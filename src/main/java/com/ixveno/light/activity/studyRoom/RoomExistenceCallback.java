/*
 * Turns a supported-room list response into a yes or no answer: isExisted gets true when the room
 * list has at least one entry and false when it is empty.
 */
package com.ixveno.light.activity.studyRoom;

import com.ixveno.light.bean.SupportedRoomInfoBO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RoomExistenceCallback extends Lambda implements Function1 {
    final Function1 isExisted;

    @Override
    public Object invoke(Object it) {
        this.invoke((SupportedRoomInfoBO) it);
        return Unit.INSTANCE;
    }

    public final void invoke(SupportedRoomInfoBO it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.isExisted.invoke(!it.getRoom_list().isEmpty());
    }

    RoomExistenceCallback(Function1 isExisted) {
        super(1);
        this.isExisted = isExisted;
    }
}
