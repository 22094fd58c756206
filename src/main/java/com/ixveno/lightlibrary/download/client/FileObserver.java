/*
 * Final subscriber of DownloadClient.downloadFile. It records the subscription on the client so a
 * later dispose() can cancel it, and it turns the saved file or any error into listener callbacks,
 * passing the file path to FileUtil.deleteFile on failure.
 */
package com.ixveno.lightlibrary.download.client;

import io.reactivex.disposables.Disposable;

import com.ixveno.lightlibrary.util.FileUtil;

import java.io.File;

class FileObserver extends ResultObserver<File> {
    final DownloadClient client;
    final String dir;
    final String fileName;

    FileObserver(DownloadClient client, String dir, String fileName) {
        this.client = client;
        this.dir = dir;
        this.fileName = fileName;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        client.disposable = disposable;
    }

    @Override
    protected void handleResult(File file) {
        // An empty saved file is reported as a failed download.
        if (file.length() <= 0) {
            client.listener.onFail(new Throwable("下载失败"));
            FileUtil.deleteFile(dir + File.separator + fileName);
            return;
        }
        client.listener.onFinishDownload(file);
    }

    @Override
    protected void handleError(Throwable t) {
        client.listener.onFail(t);
        FileUtil.deleteFile(dir + File.separator + fileName);
    }
}
