/*
 * Success path of the entry request. It hides the loading view, then either opens the live room or
 * reports the server's refusal.
 */
package com.ixveno.light.im;

import com.ixveno.light.studyroom.bean.StudyCreateRoomBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EnterRoomSuccessCallback extends Lambda
        implements Function1 {

    @Override
    public Object invoke(Object obj) {
        invoke((StudyCreateRoomBean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(StudyCreateRoomBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Dismissed before branching, so the loading view closes in every case.
        action.launcher.getActivity().dismissLoading();
        // When the result is true, the launcher opens the live room with the returned data, the
        // room id and the desk number.
        if (it.isResult()) {
            action.launcher.openLiveRoom(it, action.roomId, action.deskNo);
        } else {
            // A refusal with error code 7500008 shows the low-version popup with the server's
            // message. Any other code shows only a toast.
            if (it.getErrorCode() == 7500008) {
                action.launcher.getActivity().showLowVersionPopup(false, it.getErrorMsg());
            } else {
                action.launcher.getActivity().showToast(it.getErrorMsg(), false);
            }
        }
    }

    EnterRoomSuccessCallback(EnterRoomAction action) {
        super(1);
        this.action = action;
    }

    final EnterRoomAction action;
}
