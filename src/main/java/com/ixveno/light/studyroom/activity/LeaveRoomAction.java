/*
 * Kotlin no-argument function that, each time it is invoked, reaches through the stored presenter
 * to its activity and calls leaveRoom.
 */
package com.ixveno.light.studyroom.activity;

class LeaveRoomAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    final LiveRoomPresenter owner;

    LeaveRoomAction(LiveRoomPresenter owner) {
        this.owner = owner;
    }

    @Override
    public kotlin.Unit invoke() {
        owner.activity.leaveRoom();
        return null;
    }
}
