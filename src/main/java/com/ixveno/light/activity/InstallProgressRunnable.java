/*
 * Marks the download as finished on the setting screen: it reaches the activity through
 * ProgressPostRunnable's owner, fills the progress view to 100 and labels it with the install
 * string.
 */
package com.ixveno.light.activity;

import com.ixveno.light.R;

class InstallProgressRunnable  implements Runnable {
    final ProgressPostRunnable owner;

    InstallProgressRunnable(ProgressPostRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.settingActivity.progressView.setProgress(100);
        owner.owner.settingActivity.progressView.setText(owner.owner.settingActivity.getResources().getString(R.string.install));
    }
}
