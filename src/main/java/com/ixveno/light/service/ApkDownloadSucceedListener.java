/*
 * Posts a DownloadSucceedTask with the downloader's cost value to the service handler, so success
 * handling runs on the handler's thread.
 */
package com.ixveno.light.service;

import com.ixveno.lightlibrary.util.FileDownloader;

class ApkDownloadSucceedListener implements FileDownloader.DownloadSucceedListener {


    final UpgradeService service;

    ApkDownloadSucceedListener(UpgradeService upgradeService) {
        service = upgradeService;
    }

    @Override
    public void onDownloadSucceed(long cost) {
        service.handler.post(new DownloadSucceedTask(this, cost));
    }
}
