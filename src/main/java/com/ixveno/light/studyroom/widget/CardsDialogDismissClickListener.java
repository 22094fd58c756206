/*
 * Click handler that dismisses the ChatRoomCardsDialog it was built with, with no condition and no
 * debounce.
 */
package com.ixveno.light.studyroom.widget;

import android.view.View;

class CardsDialogDismissClickListener implements View.OnClickListener {
    final ChatRoomCardsDialog chatRoomCardsDialog;

    CardsDialogDismissClickListener(ChatRoomCardsDialog dialog) {
        this.chatRoomCardsDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.chatRoomCardsDialog.dismiss();
    }
}
