/*
 * Handles a failed APK download. It posts a DownloadFailedTask to the service handler so the
 * failure is reported there, then marks the service paused and no longer auto-downloading.
 */
package com.ixveno.light.service;

import android.util.Log;

import com.ixveno.lightlibrary.util.FileDownloader;
import com.ixveno.lightlibrary.util.SpUtils;

class ApkDownloadFailedListener implements FileDownloader.DownloadFailedListener {


    final UpgradeService service;

    ApkDownloadFailedListener(UpgradeService upgradeService) {
        service = upgradeService;
    }

    @Override
    public void onDownloadFailed(long downloadedSize, long totalSize) {
        service.handler.post(new DownloadFailedTask(this, downloadedSize, totalSize));
        service.isAutoDownloading = false;
        service.downloadState = UpgradeService.PAUSE_DOWNLOAD;

        // The percentage is stored under SP_APK/SP_CURRENT_PROGRESS and is 0 when the total is
        // unknown. For example, 3,000 of 12,000 bytes gives 25.
        int p=totalSize > 0 ? (int) ((downloadedSize * 100) / totalSize) : 0;
        SpUtils.saveInt("SP_APK","SP_CURRENT_PROGRESS",p);
        Log.v("zwp","123456"+p);
    }
}
