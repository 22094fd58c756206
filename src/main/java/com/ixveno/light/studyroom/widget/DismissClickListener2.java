package com.ixveno.light.studyroom.widget;

import android.view.View;

/**
 * Closes the given ChatRoomCardsDialog on any click, holding it for the listener's lifetime.
 */
class DismissClickListener2 implements View.OnClickListener {
    final ChatRoomCardsDialog chatRoomCardsDialog;

    DismissClickListener2(ChatRoomCardsDialog dialog) {
        this.chatRoomCardsDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.chatRoomCardsDialog.dismiss();
    }
}
