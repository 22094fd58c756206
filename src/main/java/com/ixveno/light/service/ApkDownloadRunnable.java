/*
 * Runs on the thread pool to start an automatic APK download for the service's current version
 * info. The file is saved in the storage root under the file name taken from the remote APK path.
 */
package com.ixveno.light.service;

import com.ixveno.lightlibrary.common.StoragePaths;
import com.ixveno.lightlibrary.util.SystemUtils;

import java.io.File;

class ApkDownloadRunnable implements Runnable {

    final UpgradeService upgradeService;

    ApkDownloadRunnable(UpgradeService theUpgradeService) {
        upgradeService = theUpgradeService;
    }

    @Override
    public void run() {
        if (upgradeService.versionInfo == null)
            return;
        //获取下载路径
        upgradeService.apkFilePath = StoragePaths.ROOT + File.separator + (new File(upgradeService.versionInfo.getApkPath())).getName();
        // With no network, the run ends here, having only set apkFilePath.
        if (SystemUtils.isNetworkAvailable()) {
            //如果文件存在则不执行下载操作
            if (new File(upgradeService.apkFilePath).exists()) {
                // An existing file skips the download without being checked here; installApk
                // compares its MD5 later.
                upgradeService.downloadState = UpgradeService.NO_DOWNLOAD;
                return;
            }

            //的始执行下载
            upgradeService.downloadApk(upgradeService.apkFilePath);
            upgradeService.downloadState = UpgradeService.NO_DOWNLOAD;
        }
    }
}
