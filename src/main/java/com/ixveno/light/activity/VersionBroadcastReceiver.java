/*
 * Reacts to version-check broadcasts for SettingActivity; actions other than the three matched
 * ones are ignored.
 */
package com.ixveno.light.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;

class VersionBroadcastReceiver extends BroadcastReceiver {
    final SettingActivity activity;

    VersionBroadcastReceiver(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A succeeded or failed check only closes the loading indicator; the intent's result is
        // not read here.
        if ("lightBROADCAST_CHECK_VERSION_SUCCEED".equals(action)
                || "lightBROADCAST_CHECK_VERSION_FAILED".equals(action)) {
            activity.dismissLoading();

        } else if ("lightBROADCAST_VERSION_CHANGED".equals(action)) {
            EventBusHelper.post(new EventMessage<>(3007));
        }
    }
}
