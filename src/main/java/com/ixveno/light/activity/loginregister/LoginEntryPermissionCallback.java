/*
 * Permission result callback for the entry screen. Only onAllPermissionsGranted acts, by calling
 * preGetToken, so partial grants, denials and errors never start the token pre-fetch.
 */
package com.ixveno.light.activity.loginregister;

import com.ixveno.lightlibrary.permissionui.PermissionCallback;

class LoginEntryPermissionCallback implements PermissionCallback {
    final LoginEntryActivity activity;

    LoginEntryPermissionCallback(LoginEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNextEnable(String[] enablePermissions) {


    }

    @Override
    public void onNextDisable(String[] disablePermissions) {



    }

    @Override
    public void onAllPermissionsGranted() {
        activity.preGetToken();
    }
}
