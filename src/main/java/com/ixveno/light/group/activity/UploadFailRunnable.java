/*
 * Runs on the UI thread after an upload fails. It always hides the loading indicator, and shows a
 * failure toast only when the failed upload's SN matches the listener's sequence.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.UploadBean;

class UploadFailRunnable implements Runnable {

    final UploadCallback owner;
    final UploadBean bean;

    UploadFailRunnable(UploadCallback owner, UploadBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        owner.activity.dismissLoading();

        // For example, with sequence 7 an SN of 7 shows the toast, while an SN of 6 only dismisses
        // loading.
        if (bean.getSN() == owner.sequence) {
            owner.activity.
                    dismissLoading();
            owner.activity.
                    showToast(
                            R.string.error_upload_image_file_failed,
                            false
                    );
        }
    }

}
