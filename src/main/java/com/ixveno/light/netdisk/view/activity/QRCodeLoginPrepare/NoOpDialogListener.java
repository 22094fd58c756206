/*
 * Button listener for the camera rationale dialog that does nothing on click; the held callback is
 * never read.
 */
package com.ixveno.light.netdisk.view.activity.QRCodeLoginPrepare;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final CameraPermissionCallback callback;

    NoOpDialogListener(CameraPermissionCallback callback) {
        this.callback = callback;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
