/*
 * Debounced click handler that dismisses the dialog and then passes the shown user's id to
 * reportListener.navToFriendDetail, but only when reportListener is set; with no listener, nothing
 * happens.
 */
package com.ixveno.light.studyroom.widget;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class NavToDetailListener extends DebouncedClickListener {
    final ChatRoomCardsDialog chatRoomCardsDialog;

    NavToDetailListener(ChatRoomCardsDialog dialog) {
        this.chatRoomCardsDialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if (this.chatRoomCardsDialog.reportListener != null) {
            this.chatRoomCardsDialog.dismiss();
            this.chatRoomCardsDialog.reportListener.navToFriendDetail(this.chatRoomCardsDialog.userInfo.getId());
        }
    }
}
