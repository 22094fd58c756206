/*
 * Settings-button handler for PermissionDialog: it dismisses the dialog first, then calls
 * PermissionSettings.openSettings with the stored context and false; no caller listener runs.
 */
package com.ixveno.lightlibrary.permissionui;

import android.content.Context;
import android.view.View;

class SettingClickListener implements View.OnClickListener {
    final PermissionDialog dialog;
    final Context context;

    SettingClickListener(PermissionDialog permissionDialog, Context context) {
        dialog = permissionDialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
        PermissionSettings.openSettings(context, false);
    }
}
