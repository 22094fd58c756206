/*
 * Handles the install tap on the download-finished dialog: it starts UpgradeService with the int
 * extra ACTION set to 3, then closes the dialog.
 */
package com.ixveno.light.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.service.UpgradeService;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class DownloadFinishInstallClickListener extends NoDoubleClickListener {
    final DownloadFinsihDialogActivity activity;

    DownloadFinishInstallClickListener(DownloadFinsihDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, UpgradeService.class);
        intent.putExtra("ACTION", 3);
        activity.startService(intent);
        // Finishing right after startService leaves the rest of the work to the service, which
        // runs apart from this dialog.
        activity.finish();
    }
}
