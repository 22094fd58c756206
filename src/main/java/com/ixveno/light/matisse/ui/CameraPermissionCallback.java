/*
 * Permission callback for MatisseActivity.capture(): once the permissions are granted, it starts a
 * camera capture through the activity's capture helper with request code 24, and
 * MatisseActivity.onActivityResult handles that result.
 */
package com.ixveno.light.matisse.ui;

import android.app.Activity;
import android.widget.Toast;

import com.ixveno.lightlibrary.permissionui.BasePermissionCallback;
import com.ixveno.lightlibrary.util.RecordPermissionManager;

class CameraPermissionCallback extends BasePermissionCallback {

    final MatisseActivity matisseActivity;

    CameraPermissionCallback(MatisseActivity matisseActivity, Activity activity, String title, String message) {
        super(activity, title, message);
        this.matisseActivity = matisseActivity;
    }

    @Override
    public void onAllPermissionsGranted() {
        // captureHelper exists only when onCreate enabled capture, and camera permission is
        // checked once more; if either check fails, a toast is shown instead.
        if (matisseActivity.captureHelper != null && RecordPermissionManager.isHasCameraPermission()) {
            matisseActivity.captureHelper.dispatchCaptureIntent(matisseActivity, 24);
        } else {
            Toast.makeText(matisseActivity, "相机不可用，请检查权限或硬件是否支持！", Toast.LENGTH_SHORT).show();
        }
    }

}
