/*
 * Starts uploading the selected images, reporting results through ImageUploadCallback on this
 * activity.
 */
package com.ixveno.light.activity

import com.ixveno.light.api.ImageUploadCoroutine

/**
 * 上传图片
 */
internal suspend fun ProtectSuggestActivity.submitImages() {

    ImageUploadCoroutine(hasSelectedImages, ImageUploadCallback(this))
}
