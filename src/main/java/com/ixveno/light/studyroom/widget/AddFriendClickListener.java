/*
 * Debounced click handler that, only when the dialog has a reportListener, dismisses the dialog
 * first and then passes the shown user's id to reportListener.addFirend; with no listener the
 * click does nothing.
 */
package com.ixveno.light.studyroom.widget;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class AddFriendClickListener extends DebouncedClickListener {
    final ChatRoomCardsDialog chatRoomCardsDialog;

    AddFriendClickListener(ChatRoomCardsDialog dialog) {
        this.chatRoomCardsDialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if(this.chatRoomCardsDialog.reportListener != null) {
            this.chatRoomCardsDialog.dismiss();
            this.chatRoomCardsDialog.reportListener.addFirend(this.chatRoomCardsDialog.userInfo.getId());
        }

    }
}
