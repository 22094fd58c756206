/*
 * Runnable for ApkDownloadProgressChecker that sets the settings screen's progressView back to
 * zero progress and relabels it with the localized update string.
 */
package com.ixveno.light.activity;

import com.ixveno.light.R;

class ResetUpdateButtonRunnable implements Runnable {
    final ApkDownloadProgressChecker owner;

    ResetUpdateButtonRunnable(ApkDownloadProgressChecker apkDownloadProgressChecker) {
        this.owner = apkDownloadProgressChecker;
    }

    @Override
    public void run() {
        this.owner.settingActivity.progressView.setProgress(0);
        this.owner.settingActivity.progressView.setText(this.owner.settingActivity.getResources().getString(R.string.update));
    }
}
