/*
 * Receives download lifecycle events: the start, an integer progress percentage, the finished
 * file, or a failure.
 */
package com.ixveno.lightlibrary.download.client;

import java.io.File;

public interface DownloadListener {
    void onFail(Throwable error);
    void onFinishDownload(File file);
    void onStartDownload();
    void onProgress(int progress);
}
