/*
 * Posted to the UpgradeService handler after a version check, it chooses which prompt to show. For
 * important or emergency updates whose APK is already in the storage root, it opens the
 * download-finished dialog activity. Every other case shows the new-version dialog.
 */
package com.ixveno.light.service;

import android.content.Intent;

import com.ixveno.light.activity.DownloadFinsihDialogActivity;
import com.ixveno.lightlibrary.common.StoragePaths;

import java.io.File;

class UpgradeDialogRunnable implements Runnable {

    final VersionCheckRunnable versionCheck;
    final String importance;

    UpgradeDialogRunnable(VersionCheckRunnable theVersionCheck, String theImportance) {
        versionCheck = theVersionCheck;
        importance = theImportance;
    }

    @Override
    public void run() {
        if ("important".equalsIgnoreCase(importance) || "emergency".equalsIgnoreCase(importance)) {
            // The path is built the same way ApkDownloadRunnable builds it, so a file from an
            // earlier download is found here.
            File f = new File(StoragePaths.ROOT + File.separator + (new File(versionCheck.upgradeService.versionInfo.getApkPath())).getName());
            if (f.exists()) {
                Intent intent = new Intent();
                intent.setClass(versionCheck.upgradeService, DownloadFinsihDialogActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                versionCheck.upgradeService.startActivity(intent);
            } else {
                versionCheck.upgradeService.showNewVersionDialog();
            }
        } else {
            versionCheck.upgradeService.showNewVersionDialog();
        }
    }
}
