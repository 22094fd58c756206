/*
 * Runs after room info is saved. It clears the stored order info by saving an empty string, then
 * tells the presenter's view, if one is attached, that the room was set.
 */
package com.ixveno.light.activity.studyRoom;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.util.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RoomSaveCallback extends Lambda implements Function1 {
    final StudyRoomInfoPresenter owner;

    @Override
    public Object invoke(Object it) {
        this.invoke((BaseBean) it);
        return Unit.INSTANCE;
    }

    public final void invoke(BaseBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The order info is cleared even when no view is attached.
        AppSettings.saveOrderInfo("");
        StudyRoomView view = this.owner.getView();
        if (view != null) {
            view.setRoomSuccess();
        }

    }

    RoomSaveCallback(StudyRoomInfoPresenter owner) {
        super(1);
        this.owner = owner;
    }
}
