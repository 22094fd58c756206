/*
 * Confirm-button handler for the download dialog: closes the dialog, then runs its confirm
 * callback.
 */
package com.ixveno.light.vlog.view;

import android.view.View;

final class DownloadClickListener implements View.OnClickListener {
    final DownloadDialog dialog;

    DownloadClickListener(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // The dialog is dismissed before the callback runs, so the callback sees it closed.
        this.dialog.dismiss();
        this.dialog.onConfirm.invoke();
    }
}
