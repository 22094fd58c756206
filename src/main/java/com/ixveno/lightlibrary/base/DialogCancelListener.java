/*
 * Handles a dialog's cancel event by dismissing the dialog that was cancelled; when the event
 * passes a null dialog interface, nothing is done.
 */
package com.ixveno.lightlibrary.base;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final BaseFragment fragment;

    DialogCancelListener(BaseFragment baseFragment) {
        fragment = baseFragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
