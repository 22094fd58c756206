/*
 * Sends the cover path, video path and size to HomeCall, reporting the result through
 * UploadCallback.
 */
package com.ixveno.light.activity

import com.ixveno.light.api.HomeCall

/**
 * 上传视频文件
 */
internal fun ProtectSuggestActivity.uploadVideo() {

    HomeCall.Companion.obtain.uploadVideo(
        coverPath,
        videoPath, videoSize,
        UploadCallback(this)
    )
}
