/*
 * Shows the activity's loading view and asks the study-room repository to enter desk deskNo in
 * room roomId. The reply goes to EnterRoomSuccessCallback or EnterRoomErrorCallback, and both of
 * them dismiss the loading view.
 */
package com.ixveno.light.im;

import com.ixveno.light.api.StudyRoomRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EnterRoomAction extends Lambda
        implements Function0 {

    @Override
    public Object invoke() {
        // Can be invoked as a function or called directly through enterRoom, with the same effect.
        enterRoom();
        return Unit.INSTANCE;
    }

    public final void enterRoom() {
        // Shown before the request, and hidden again by both callbacks.
        launcher.getActivity().showLoading();
        StudyRoomRepository.INSTANCE.enterRoom(
                deskNo, roomId, "",
                new EnterRoomSuccessCallback(this),
                new EnterRoomErrorCallback(this));
    }

    EnterRoomAction(LiveRoomLauncher launcher, int deskNo, int roomId) {
        super(0);
        this.launcher = launcher;
        this.deskNo = deskNo;
        this.roomId = roomId;
    }

    final LiveRoomLauncher launcher;
    final int deskNo;
    final int roomId;
}
