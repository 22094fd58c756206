/*
 * UpgradeService registers this receiver for connectivity broadcasts. When Wi-Fi connects, it
 * starts an automatic APK download, unless a stored progress value is nonzero or an automatic
 * download is already running. Any other network state is only logged.
 */
package com.ixveno.light.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.util.SystemUtils;

class NetworkChangeReceiver extends BroadcastReceiver {

    final UpgradeService upgradeService;

    NetworkChangeReceiver(UpgradeService theUpgradeService) {
        upgradeService = theUpgradeService;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // The flag starts true in UpgradeService, so the first broadcast after registration is
        // dropped and the flag is cleared.
        if (upgradeService.ignoreNextConnectivityEvent) {
            upgradeService.ignoreNextConnectivityEvent = false;
            return;
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            if (SystemUtils.isWifiConnected()) {
                if (SpUtils.getInt("SP_APK", "SP_CURRENT_PROGRESS", 0) != 0)
                    return;
                if (upgradeService.isAutoDownloading) return;
                upgradeService.startAutoDownload();
            } else
                Log.v("zzz", "断开了wii");
        }


    }
}
