/*
 * Runs uploadVideo on the IO dispatcher, suspending the caller until it returns.
 */
package com.ixveno.light.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 提交视频
 */
suspend fun ProtectSuggestActivity.submitVideo() {

    withContext(Dispatchers.IO) {
        uploadVideo()
    }
}
