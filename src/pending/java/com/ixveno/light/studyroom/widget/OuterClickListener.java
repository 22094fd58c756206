package com.ixveno.light.studyroom.widget;

import android.view.View;

/**
 * A click hides the keyboard through the holder's emojiInputPopup, which must already be set.
 */
class OuterClickListener implements View.OnClickListener {

    final ChatRoomMessageObserver holder;

    OuterClickListener(ChatRoomMessageObserver chatRoomMessageObserver) {
        holder = chatRoomMessageObserver;
    }

    @Override
    public void onClick(View v) {
        holder.emojiInputPopup.hideKeyboard();
    }
}
