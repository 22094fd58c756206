/*
 * Dialog button handler that ignores which button was pressed and opens the system screen listing
 * installed applications, started for a result from the held activity with request code 0xff.
 */
package com.ixveno.lightlibrary.permissionui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class AppSettingsClickListener implements DialogInterface.OnClickListener {

    final Activity activity;

    AppSettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
        activity.startActivityForResult(intent, 0xff);
    }
}
