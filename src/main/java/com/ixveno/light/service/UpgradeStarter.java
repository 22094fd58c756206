/*
 * Starts an APK upgrade download and does nothing when versionInfo is null. Online, it shows the
 * download notification and calls downloadApk with the service's apkFilePath. Offline, it only
 * shows a network error toast.
 */
package com.ixveno.light.service;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.SystemUtils;

class UpgradeStarter implements Runnable {

    final UpgradeService service;

    UpgradeStarter(UpgradeService upgradeService) {
        service = upgradeService;
    }

    @Override
    public void run() {
        if (service.versionInfo == null) {
            return;
        }
        if (SystemUtils.isNetworkAvailable()) {
            service.showDownloadNotification();
            service.downloadApk(service.apkFilePath);
        } else {
            BaseApplication.app.showToast(R.string.err_network_not_available, false);
        }
    }
}
