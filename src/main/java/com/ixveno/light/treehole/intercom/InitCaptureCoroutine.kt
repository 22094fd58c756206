/*
 * Sets up IntercomRecordActivity's camera preview: with no capture device it only shows a toast.
 * Otherwise it registers the streaming callback, binds the preview to the live window and, only if
 * binding succeeds, opens the camera chosen by mIsFront.
 */
package com.ixveno.light.treehole.intercom

import android.widget.ImageView
import android.widget.Toast
import com.meicam.sdk.NvsLiveWindow
import com.ixveno.light.ViewIds

internal suspend fun IntercomRecordActivity.initCaptureCoroutine() {
    val nvsAVFileInfo = this.mStreamingContext.captureDeviceCount
    if (nvsAVFileInfo == 0) {
        Toast.makeText(this, "没有摄像头", Toast.LENGTH_SHORT).show()
    } else {
        setStreamingCallback(false)
        if (this.mStreamingContext.connectCapturePreviewWithLiveWindow(findViewById<NvsLiveWindow>(ViewIds.liveWindow))) {
            // The direction button is enabled only when there is more than one camera to switch
            // between.
            this.findViewById<ImageView>(ViewIds.iv_direction).isEnabled = this.mStreamingContext.captureDeviceCount > 1
            openCapture(this.mIsFront)
        }
    }
}
