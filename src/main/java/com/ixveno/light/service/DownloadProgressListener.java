/*
 * Turns downloader progress callbacks into code 7001 progress events. An event is posted only when
 * the whole-number percentage changes, and the last posted value is kept in the service's
 * retryCount field.
 */
package com.ixveno.light.service;

import com.ixveno.light.bean.DownloadProgressBO;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.FileDownloader;

class DownloadProgressListener implements FileDownloader.DownloadingListener {


    final UpgradeService service;

    DownloadProgressListener(UpgradeService upgradeService) {
        service = upgradeService;
    }

    @Override
    public void onDownloading(long downloadedSize, long totalSize) {
        // 下载进度
        if (totalSize > 0 && downloadedSize > 0) {
            int c_p = service.retryCount;
            int n_p = (int) ((downloadedSize * 100) / totalSize);

            // This throttles events. For example, moving from 41,000 to 41,500 of 100,000 bytes
            // stays at 41, so nothing is posted.
            if (c_p != n_p) {
                service.retryCount = n_p;

                DownloadProgressBO progressBO = new DownloadProgressBO();
                progressBO.setProgress(service.retryCount);
                progressBO.setFail(false);
                progressBO.setEnd(false);
                EventBusHelper.post(new EventMessage<>(7001, progressBO));
            }
        }
    }
}
