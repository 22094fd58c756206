/*
 * Handles a tap on the camera entry of TeamDataActivity. When the activity's isDismiss flag is
 * set, it builds a CameraPermissionRequest with a prompt title and the camera-permission message
 * from resources. It then hands that request and the activity's permissionRequester to
 * PermissionUtils to ask for the camera permission.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.permissionui.PermissionUtils;

//相机权限
class CameraPermissionClickListener extends NoDoubleClickListener {
    final TeamDataActivity activity;

    CameraPermissionClickListener(TeamDataActivity activity) {
        this.activity = activity;
    }

    public void onNoDoubleClick(View view) {
        // When isDismiss is false the tap does nothing.
        if (this.activity.isDismiss) {
            AppCompatActivity hostActivity = this.activity;
            CameraPermissionRequest permissionRequest = new CameraPermissionRequest(this, hostActivity, "温馨提示", this
                    .activity.getResources().getString(R.string.string_need_camera_permission));
            PermissionUtils.requestRxPermissions(this.activity, this.activity.permissionRequester, permissionRequest, "android.permission.CAMERA");
        }

    }
}
