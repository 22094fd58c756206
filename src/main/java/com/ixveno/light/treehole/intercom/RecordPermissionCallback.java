/*
 * Permission callback for the record activity. Once all permissions are granted, it sets up views,
 * capture and recording in that order. When a request is refused, both outcomes show the same
 * record-permission dialog. The two outcomes differ only in the listener class attached, and both
 * listeners finish the activity.
 */
package com.ixveno.light.treehole.intercom;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.permissionui.PermissionCallback;
import com.ixveno.lightlibrary.permissionui.PermissionDialogs;

public final class RecordPermissionCallback implements PermissionCallback {
    final IntercomRecordActivity activity;

    /**
     * Errors are swallowed: no dialog is shown and the activity stays open.
     */
    @Override
    public void onError(Throwable th) {
    }

    RecordPermissionCallback(IntercomRecordActivity intercomRecordActivity) {
        this.activity = intercomRecordActivity;
    }

    /**
     * initView runs before initCapture and initRecord.
     */
    @Override
    public void onAllPermissionsGranted() {
        this.activity.initView();
        this.activity.initCapture();
        this.activity.initRecord();
    }

    @Override
    public void onNextDisable(String[] strArr) {
        PermissionDialogs.showCustomPermissionDialog(this.activity, R.string.str_title_need_record_permission, R.string.str_content_need_record_permission, new PermissionCancelListener(this));
    }

    @Override
    public void onNextEnable(String[] strArr) {
        PermissionDialogs.showCustomPermissionDialog(this.activity, R.string.str_title_need_record_permission, R.string.str_content_need_record_permission, new PermissionConfirmListener(this));
    }
}
