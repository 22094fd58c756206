/*
 * Cancel listener for BaseActivity's loading dialog. It dismisses the cancelled dialog and ignores
 * a null one.
 */
package com.ixveno.lightlibrary.base;

import android.content.DialogInterface;

class DismissOnCancelListener implements DialogInterface.OnCancelListener {

    final BaseActivity activity;

    DismissOnCancelListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
