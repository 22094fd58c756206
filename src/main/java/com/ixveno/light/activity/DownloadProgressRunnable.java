/*
 * Pushes one download progress value to the setting screen, setting the progress view to that
 * value and its label to the continue-download string.
 */
package com.ixveno.light.activity;

import com.ixveno.light.R;

class DownloadProgressRunnable  implements Runnable {

    final ApkDownloadProgressChecker owner;

    final int progress;

    DownloadProgressRunnable(ApkDownloadProgressChecker owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run() {
        // The value was fixed at construction, so each run shows the progress from when this
        // object was created.
        owner.settingActivity.progressView.setProgress(progress);
        owner.settingActivity.progressView.setText(owner.settingActivity.getResources().getString(R.string.continue_download));
    }
}
