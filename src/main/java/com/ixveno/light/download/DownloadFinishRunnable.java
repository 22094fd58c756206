/*
 * Runnable that passes the absolute path of the given file to the onResult function of its
 * MediaDownloadCallback when it runs.
 */
package com.ixveno.light.download;

import java.io.File;

final class DownloadFinishRunnable implements Runnable {
    final File file;
    final MediaDownloadCallback downloadCallback;

    @Override
    public final void run() {
        this.downloadCallback.onResult.invoke(this.file.getAbsolutePath());
    }

    DownloadFinishRunnable(MediaDownloadCallback caller, File file) {
        this.downloadCallback = caller;
        this.file = file;
    }
}
