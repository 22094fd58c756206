/*
 * Permission result callback for StartActivity, where a full grant continues through launch. Both
 * refusal paths first ask the activity to recheck the refused permissions and treat a passing
 * check as a full grant. If the recheck fails, the "next disabled" path shows a denial dialog
 * whose button listener receives this callback, and the "next enabled" path finishes the activity
 * at once.
 */
package com.ixveno.light.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.permissionui.PermissionCallback;
import com.ixveno.lightlibrary.permissionui.PermissionDialogs;

public final class StartPermissionCallback implements PermissionCallback {

    final StartActivity activity;

    StartPermissionCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllPermissionsGranted() {
        activity.launch();
    }

    @Override
    public void onNextDisable(String[] refusedPermissions) {

        if (activity.isRequestPermissionsGranted(refusedPermissions)) {
            onAllPermissionsGranted();
        } else {
            PermissionDialogs.initPermissionsDialog(activity, R.string.permission_write_sd_card_denied_message, new FinishDialogClickListener(this));
        }
    }

    @Override
    public void onNextEnable(String[] refusePermissions) {

        if (activity.isRequestPermissionsGranted(refusePermissions)) {
            onAllPermissionsGranted();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onError(Throwable e) {

    }


}
