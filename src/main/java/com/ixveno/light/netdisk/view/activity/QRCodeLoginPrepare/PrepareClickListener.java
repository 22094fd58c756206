/*
 * Click handler for the prepare page's back, copy and scan views. Copy puts one of two web
 * addresses on the clipboard, chosen by the activity's type; scan asks for the camera permission
 * and continues in CameraPermissionCallback. Other ids are ignored.
 */
package com.ixveno.light.netdisk.view.activity.QRCodeLoginPrepare;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.permission.rxpermissions.PermissionRequester;
import com.ixveno.lightlibrary.permissionui.PermissionUtils;

class PrepareClickListener extends NoDoubleClickListener {
    final QRCodeLoginPrepareActivity activity;

    PrepareClickListener(QRCodeLoginPrepareActivity activity) {
        this.activity = activity;
    }

    public void onNoDoubleClick(View v) {
        String data;
        switch (v.getId()) {
            case R.id.activity_banner_back_ll:
                this.activity.finish();
                return;
            case R.id.copy_tv:
                // WEB_CLIENT copies the first address; PAN_WEB and any other type copy the second.
                if (this.activity.type == QRCodeLoginPrepareActivity.WEB_CLIENT) {
                    data = "http://activity.demo-app.example/ServiceProviderWebProject/TestReleased/index.html";
                } else {
                    data = "http://activity.demo-app.example/FileUpload/TestReleased/pageIndex.html";
                }
                ClipboardManager clipboardManager = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // getSystemService may return null; then nothing is copied and no toast is shown.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", data));
                    this.activity.showToast(R.string.copy_success, true);
                    return;
                }
                return;
            case R.id.scan_qrcode_tv:
                // A new requester on each tap, bound to the activity; the result is routed to the
                // callback, which starts the scanner once granted.
                PermissionRequester permissionRequester = new PermissionRequester(this.activity);
                PermissionUtils.requestRxPermissions(this.activity, permissionRequester, new CameraPermissionCallback(this), "android.permission.CAMERA");
                return;
            default:
                return;
        }
    }
}
