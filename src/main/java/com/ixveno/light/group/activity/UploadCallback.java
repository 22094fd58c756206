/*
 * Upload listener for TeamCreatorSettingNameActivity that sends both outcomes to the UI thread:
 * success to SettingNameUploadSuccessRunnable and failure to UploadFailRunnable; progress
 * callbacks are ignored.
 */
package com.ixveno.light.group.activity;

import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.upload.callback.UploadListener;

class UploadCallback implements UploadListener {

    final TeamCreatorSettingNameActivity activity;
    /**
     * Serial number of the upload this listener was made for; UploadFailRunnable compares it with
     * the failed bean's SN.
     */
    final long sequence;

    UploadCallback(
            TeamCreatorSettingNameActivity activity,
            long sequence
    ) {
        this.activity = activity;
        this.sequence = sequence;
    }

    @Override
    public void onProgress(
            long currentSize,
            int totalSize
    ) {

    }

    @Override
    public void uploadFail(UploadBean bean) {
        // runOnUiThread posts to the UI thread, or runs at once when already on it, so the
        // runnables can touch views.
        activity.
                runOnUiThread(
                        new UploadFailRunnable(
                                this,
                                bean
                        )
                );
    }

    @Override
    public void uploadSuccess(UploadBean bean) {
        activity.runOnUiThread(
                new SettingNameUploadSuccessRunnable(
                        this,
                        bean
                )
        );
    }

}
