/*
 * Waits one second, then hides the layout's rotate image on the main thread; callable only from
 * this file.
 */
package com.ixveno.light.vlog.view

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun MyFrameLayout.startTime() {
    delay(1000)
    withContext(Dispatchers.Main) {
        rotateImage.visibility = View.GONE
    }
}
