/*
 * Hands the paths to IdentifyCall.uploadMultiImages with an ImageUploadCallback bound to the given
 * activity.
 */
package com.ixveno.light.identify.activity

import com.ixveno.light.callback.IdentifyCall

/**
 * 实名认证
 */
suspend fun UploadMultiImagesCoroutine(activity: IdentifyActivity, paths: ArrayList<String>) {
    IdentifyCall.uploadMultiImages(paths, ImageUploadCallback(activity))
}
