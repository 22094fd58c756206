/*
 * Click handler that dismisses the dialog and then calls reportListener.kick, but only when
 * reportListener is set; otherwise the click is ignored and the dialog stays open.
 */
package com.ixveno.light.studyroom.widget;

import android.view.View;

class KickClickListener implements View.OnClickListener {
    final ChatRoomCardsDialog chatRoomCardsDialog;

    KickClickListener(ChatRoomCardsDialog dialog) {
        this.chatRoomCardsDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if(this.chatRoomCardsDialog.reportListener != null) {
            this.chatRoomCardsDialog.dismiss();
            this.chatRoomCardsDialog.reportListener.kick();
        }

    }
}
