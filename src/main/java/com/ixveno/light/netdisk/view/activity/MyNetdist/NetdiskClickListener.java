/*
 * Handles clicks on the netdisk screen's new-folder image, scan image and upload text by
 * dispatching on the clicked view's id. A click on the scan image goes through a camera permission
 * request before scanning.
 */
package com.ixveno.light.netdisk.view.activity.MyNetdist;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.netdisk.view.activity.QRCodeLoginPrepare.QRCodeLoginPrepareActivity;
import com.ixveno.light.pan.ui.NewDirPopup;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.permissionui.PermissionUtils;

class NetdiskClickListener extends NoDoubleClickListener {
    final MyNetdiskActivity activity;

    NetdiskClickListener(MyNetdiskActivity myNetdiskActivity) {
        this.activity = myNetdiskActivity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        int id = v.getId();
        if (id == R.id.activity_banner_right_img) {
            // The popup is kept on the activity's sharePopup field and shown centered over the
            // activity's root layout.
            activity.sharePopup = new NewDirPopup(activity, new NewDirCallback(this));
            activity.sharePopup.showAtLocation((View) activity.findViewById(R.id.activity_parent_ll), Gravity.CENTER, 0, 0);
        } else if (id == R.id.activity_banner_arrow_img) {
            // The callback receives this listener so that, once permission is granted, it can
            // reach the activity to start the scan.
            PermissionUtils.requestRxPermissions(activity, activity.permissionHelper, new ScanPermissionCallback(this, activity,
                    "温馨提示", activity.getResources().getString(R.string.string_need_camera_permission)), "android.permission.CAMERA");
        } else if (id == R.id.upload_file_tv) {
            // The upload entry opens the QR code login preparation screen.
            activity.startActivity(new Intent(activity, QRCodeLoginPrepareActivity.class));
        }
    }
}
