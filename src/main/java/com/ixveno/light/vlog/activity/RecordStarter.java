/*
 * Runnable that configures the record activity's camera and then starts the capture preview, in
 * that order.
 */
package com.ixveno.light.vlog.activity;

final class RecordStarter implements Runnable {
    final RecordActivity activity;

    @Override
    public final void run() {
        RecordActivity recordActivity = this.activity;
        Integer num = this.activity.mCameraIndex;
        boolean isFirstCamera = true;
        // Only a camera index of exactly 0 counts as the first camera. A null index or an index of
        // 1 passes false to setupCamera.
        if (num == null || num.intValue() != 0) {
            isFirstCamera = false;
        }
        recordActivity.setupCamera(isFirstCamera);
        this.activity.startCapturePreview();
    }

    RecordStarter(RecordActivity activity) {
        this.activity = activity;
    }
}
