/*
 * Cancel-button handler for PermissionDialog: it runs the dialog's optional cancelListener first,
 * then always dismisses the underlying AlertDialog, so a null listener still closes it.
 */
package com.ixveno.lightlibrary.permissionui;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final PermissionDialog dialog;

    CancelClickListener(PermissionDialog permissionDialog) {
        dialog = permissionDialog;
    }

    @Override
    public void onClick(View v) {
        View.OnClickListener cancelListener = dialog.cancelListener;
        if (cancelListener != null) {
            cancelListener.onClick(v);
        }
        dialog.dialog.dismiss();
    }
}
