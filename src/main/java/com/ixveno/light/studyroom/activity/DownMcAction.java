/*
 * Kotlin no-argument function that, each time it is invoked, reaches through the stored presenter
 * to its activity and calls downMc.
 */
package com.ixveno.light.studyroom.activity;

class DownMcAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    final LiveRoomPresenter owner;

    DownMcAction(LiveRoomPresenter owner) {
        this.owner = owner;
    }

    @Override
    public kotlin.Unit invoke() {
        owner.activity.downMc();
        return null;
    }
}
