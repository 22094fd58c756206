package com.ixveno.light.studyroom.widget;

import android.view.View;

/**
 * Confirming the "room closed" tip of the floating window leaves the room, finishing the timing
 * record first when one is open.
 */
class RoomCloseTipListener implements View.OnClickListener {
    final ChatRoomMessageObserver owner;

    RoomCloseTipListener(ChatRoomMessageObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.liveFloatWindow.leaveRoom();
    }
}
