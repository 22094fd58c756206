/*
 * Reacts to the external-storage read permission that MusicLocalActivity requests. A grant
 * triggers initData, which queries local audio. A refusal reported through onNextDisable shows the
 * storage-denied dialog with a null listener. onNextEnable and onError do nothing.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.permissionui.PermissionCallback;
import com.ixveno.lightlibrary.permissionui.PermissionDialogs;

public final class StoragePermissionCallback implements PermissionCallback {
    final MusicLocalActivity activity;

    StoragePermissionCallback(MusicLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNextEnable(String[] nextPermission) {
    }

    @Override
    public void onNextDisable(String[] nextPermission) {
        PermissionDialogs.initPermissionsDialog(this.activity, R.string.permission_write_sd_card_denied_message, null);
    }

    @Override
    public void onError(Throwable tr) {
    }

    @Override
    public void onAllPermissionsGranted() {
        this.activity.initData();
    }
}
