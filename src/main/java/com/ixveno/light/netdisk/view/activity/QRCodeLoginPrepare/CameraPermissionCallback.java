/*
 * Handles the camera permission result requested by the scan button. Once granted it starts the
 * ZXing scanner through IntentIntegrator with the custom capture screen, no beep and unlocked
 * orientation; the scan result comes back to the prepare activity's onActivityResult. The other
 * outcomes show a rationale dialog or a toast, and errors are ignored.
 */
package com.ixveno.light.netdisk.view.activity.QRCodeLoginPrepare;

import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.ixveno.light.R;
import com.ixveno.light.netdisk.view.activity.ScanQRCodeActivity;
import com.ixveno.lightlibrary.permissionui.PermissionCallback;
import com.ixveno.lightlibrary.permissionui.PermissionDialogs;

class CameraPermissionCallback implements PermissionCallback {
    final PrepareClickListener clickListener;

    CameraPermissionCallback(PrepareClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void onAllPermissionsGranted() {
        new IntentIntegrator(clickListener.activity).setOrientationLocked(false).setBeepEnabled(false).setPrompt(clickListener.activity.getString(R.string.scan_qr_code_tip)).setCaptureActivity(ScanQRCodeActivity.class).initiateScan();
    }

    public void onError(Throwable throwable) {
    }

    public void onNextDisable(String[] strings) {
        PermissionDialogs.initPermissionsDialog(clickListener.activity, R.string.permission_camera_rational_message, new NoOpDialogListener(this));
    }

    public void onNextEnable(String[] strings) {
        Toast.makeText(clickListener.activity, "请确认是否开启相机权限", Toast.LENGTH_SHORT).show();
    }
}
