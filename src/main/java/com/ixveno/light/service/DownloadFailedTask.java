/*
 * Runnable that ApkDownloadFailedListener posts. It publishes a code 7001 event through
 * EventBusHelper carrying the percentage reached, with fail set and end cleared.
 */
package com.ixveno.light.service;

import com.ixveno.light.bean.DownloadProgressBO;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;

class DownloadFailedTask implements Runnable {


    final ApkDownloadFailedListener listener;
    final long downloadedSize;
    final long totalSize;

    DownloadFailedTask(ApkDownloadFailedListener downloadFailedListener, long downloaded, long total) {
        listener = downloadFailedListener;
        downloadedSize = downloaded;
        totalSize = total;
    }

    @Override
    public void run() {
        final DownloadProgressBO progressBO = new DownloadProgressBO();
        // A zero or unknown total gives 0 instead of dividing by zero. For example, 512 of 2,048
        // bytes gives 25.
        progressBO.setProgress(totalSize > 0 ? (int) ((downloadedSize * 100) / totalSize) : 0);
        progressBO.setFail(true);
        progressBO.setEnd(false);
        EventBusHelper.post(new EventMessage<>(7001, progressBO));
    }
}
