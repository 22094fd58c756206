/*
 * Dismisses the owning UserCardDialog's AlertDialog directly when the card's close view is
 * clicked.
 */
package com.ixveno.light.live.widget;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final UserCardDialog cardDialog;

    DialogCloseListener(UserCardDialog cardDialog) {
        this.cardDialog = cardDialog;
    }

    @Override
    public void onClick(View view) {
        cardDialog.alertDialog.dismiss();
    }
}
