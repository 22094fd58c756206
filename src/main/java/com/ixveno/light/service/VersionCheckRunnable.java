/*
 * Runs a version check on the thread pool. It loads the latest version info into the service,
 * broadcasts success or failure, stores the importance and check date, and compares the version
 * code with the installed one. When the server code is higher, it saves the local and remote APK
 * paths to preferences. For automatic checks it then starts a Wi-Fi download for normal updates,
 * or posts UpgradeDialogRunnable for the stronger levels. The service stops itself when offline,
 * when no info is found, or when the app is already current.
 */
package com.ixveno.light.service;

import android.content.Intent;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.common.StoragePaths;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.util.SystemUtils;

import java.io.File;
import java.util.Date;

class VersionCheckRunnable implements Runnable {

    final UpgradeService upgradeService;

    VersionCheckRunnable(UpgradeService theUpgradeService) {
        upgradeService = theUpgradeService;
    }

    @Override
    public void run() {
        boolean isToUpgrade = false;
        // Offline, the service stops before anything is loaded, so versionInfo keeps its earlier
        // value and no broadcast is sent.
        if (!SystemUtils.isNetworkAvailable()) {
            if (upgradeService.manualCheck) {
            }
            upgradeService.stopSelf();
            return;
        }
        upgradeService.versionInfo = upgradeService.versionRepository.getLatestVersionInfo();
        {
            Intent intent = new Intent();
            intent.setAction(upgradeService.versionInfo != null ? "lightBROADCAST_CHECK_VERSION_SUCCEED" : "lightBROADCAST_CHECK_VERSION_FAILED");
            upgradeService.sendBroadcast(intent);
        }

        if (upgradeService.versionInfo == null) {
            upgradeService.versionRepository.saveVersionImportance(null);
            if (upgradeService.manualCheck) {
            }
            upgradeService.stopSelf();
            return;
        }
        String importance = upgradeService.versionInfo.getImportance();
        upgradeService.versionRepository.saveVersionImportance(importance);
        upgradeService.versionRepository.saveCheckDate(new Date());

        // Only a strictly greater code counts: server 42 against installed 42 clears the saved
        // importance and stops the service.
        if (upgradeService.versionInfo.getVersioncode() > BaseApplication.app.getApkVersionCode()) {
            isToUpgrade = true;
        } else {
            upgradeService.versionRepository.saveVersionImportance(null);
        }
        if (isToUpgrade) {
            //更新系统SharedPreferences
            SpUtils.saveString("SP_APK", "SP_APK_PATH", StoragePaths.ROOT + File.separator + (new File(upgradeService.versionInfo.getApkPath())).getName());
            SpUtils.saveString("SP_APK", "SP_REMOTE_PATH", upgradeService.versionInfo.getApkPath());

            if (!upgradeService.manualCheck) {
                // "normal" is matched case-sensitively, unlike the other levels. An unknown level,
                // or normal without Wi-Fi, ends the check with the service still running.
                if ("normal".equals(importance)) {
                    if (SystemUtils.isWifiConnected()) {
                        if (upgradeService.isAutoDownloading) return;
                        upgradeService.startAutoDownload();
                    }
                } else if ("fatal".equalsIgnoreCase(importance) || "emergency".equalsIgnoreCase(importance) || "important".equalsIgnoreCase(importance)) {
                    upgradeService.handler.post(new UpgradeDialogRunnable(this, importance));
                }
            }
        } else {
            upgradeService.stopSelf();
        }
    }

}
