/*
 * Runnable for ApkDownloadProgressChecker that posts an InstallProgressRunnable onto the settings
 * screen's progressView, so that work runs on the view's UI thread.
 */
package com.ixveno.light.activity;

class ProgressPostRunnable implements Runnable {
    final ApkDownloadProgressChecker owner;

    ProgressPostRunnable(ApkDownloadProgressChecker apkDownloadProgressChecker) {
        this.owner = apkDownloadProgressChecker;
    }

    @Override
    public void run() {
        this.owner.settingActivity.progressView.post(new InstallProgressRunnable(this));
    }
}
