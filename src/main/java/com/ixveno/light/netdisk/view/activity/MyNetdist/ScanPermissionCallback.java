/*
 * Starts the QR code scanner once the camera permission has been granted. Its parent callback
 * class supplies the title and hint used for the permission prompt.
 */
package com.ixveno.light.netdisk.view.activity.MyNetdist;

import android.app.Activity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.ixveno.light.R;
import com.ixveno.light.netdisk.view.activity.ScanQRCodeActivity;
import com.ixveno.lightlibrary.permissionui.BasePermissionCallback;

class ScanPermissionCallback extends BasePermissionCallback {
    final NetdiskClickListener listener;

    ScanPermissionCallback(NetdiskClickListener netdiskClickListener, Activity activity, String permissionTitle, String permissionHint) {
        super(activity, permissionTitle, permissionHint);
        this.listener = netdiskClickListener;
    }

    @Override
    public void onAllPermissionsGranted() {
        // The scan starts from MyNetdiskActivity, so the library's result returns to that
        // activity's onActivityResult; orientation stays unlocked, the beep is off, and the app's
        // own capture screen is used.
        new IntentIntegrator(listener.activity)
                .setOrientationLocked(false)
                .setBeepEnabled(false)
                .setPrompt(listener.activity.getString(R.string.scan_qr_code_tip))
                .setCaptureActivity(ScanQRCodeActivity.class)
                .initiateScan();

    }
}
