/*
 * Runs the dialog's onDismiss callback and then closes the dialog, so the callback runs while the
 * dialog is still showing.
 */
package com.ixveno.light.treehole.intercom;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    final UsingIntercomDialog dialog;

    DismissDialogClickListener(UsingIntercomDialog usingIntercomDialog) {
        this.dialog = usingIntercomDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.getOnDismiss().invoke();
        this.dialog.dismiss();
    }
}
