/*
 * Runnable for a failed upload in a ContractUploadCallback's activity. It always dismisses the
 * loading dialog, and shows the upload-failed toast only when the bean's SN matches the owner's
 * settingId.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.UploadBean;

class UploadFailTask implements Runnable {
    final ContractUploadCallback owner;
    final UploadBean bean;

    UploadFailTask(ContractUploadCallback owner, UploadBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        owner.activity.dismissLoading();
        long sn = bean.getSN();
        if (sn == owner.settingId) {
            owner.activity.dismissLoading();
            owner.activity.showToast(R.string.error_upload_image_file_failed, false);
        }
    }
}
