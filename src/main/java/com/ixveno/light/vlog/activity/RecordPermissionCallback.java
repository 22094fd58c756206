/*
 * Handles the outcome of the record activity's permission request. When all permissions are
 * granted it calls initCapture. In either refusal case it shows the same need-record-permission
 * dialog, whose button closes the activity. Errors are swallowed, with no dialog and no call to
 * initCapture.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.permissionui.PermissionCallback;
import com.ixveno.lightlibrary.permissionui.PermissionDialogs;

public final class RecordPermissionCallback implements PermissionCallback {
    final RecordActivity activity;

    RecordPermissionCallback(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNextEnable(String[] nextPermission) {
        PermissionDialogs.showCustomPermissionDialog(this.activity, R.string.str_title_need_record_permission, R.string.str_content_need_record_permission, new ExitDialogEnableListener(this));
    }

    @Override
    public void onNextDisable(String[] nextPermission) {
        PermissionDialogs.showCustomPermissionDialog(this.activity, R.string.str_title_need_record_permission, R.string.str_content_need_record_permission, new ExitDialogDisableListener(this));
    }

    @Override
    public void onError(Throwable tr) {
    }

    @Override
    public void onAllPermissionsGranted() {
        this.activity.initCapture();
    }
}
