/*
 * Click handler that closes the dialog held in the UserCardDialog's dialog field. That field must
 * be set before any click.
 */
package com.ixveno.light.studyroom.widget;

import android.view.View;

class PopupHolderDismissListener implements View.OnClickListener {
    final UserCardDialog holder;

    PopupHolderDismissListener(UserCardDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.dialog.dismiss();
    }
}
