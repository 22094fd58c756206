/*
 * Saves the timeline frame at the current playback position as a timestamped JPEG in the temp
 * directory. It then returns that path as "coverPath" to the host activity and finishes it.
 */
package com.ixveno.light.album.fragment

import android.app.Activity
import android.content.Intent
import com.ixveno.lightlibrary.common.StoragePaths
import com.ixveno.lightlibrary.util.FileUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AlbumCoverFragment.createCoverCoroutine() {
    showLoading()

    // The frame grab, file write, setResult and finish all run inside this IO block.
    withContext(Dispatchers.IO) {
        val bitmap = mStreamingContext.grabImageFromTimeline(mTimeline, mStreamingContext.getTimelineCurrentPosition(mTimeline), mTimeline.videoRes.imagePAR)

        val name = StoragePaths.TIMING_TEMP + File.separator + "cover_" +System.currentTimeMillis().toString() + ".jpg"
        FileUtil.saveBitmap2File(bitmap, name)

        activity?.setResult(Activity.RESULT_OK,
                Intent().putExtra("coverPath", name))
        activity?.finish()
    }
}
