/*
 * Finalizes the most recently recorded segment of RecordActivity. It reads the clip's length from
 * the streaming context, sets the segment's duration and end time, and adds the file to the system
 * gallery. It then saves a thumbnail frame and stores the segment in the database. Finally, on the
 * main thread, it refreshes the segment list, the total-time summary and the angle-dependent tip.
 * It does nothing when mVideoList is empty, and everything before withContext runs on the caller's
 * dispatcher.
 */
package com.ixveno.light.vlog.activity

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.ViewIds
import com.ixveno.light.R
import com.ixveno.light.timeline.util.FileTimeUtils
import com.ixveno.lightlibrary.db.DBManager
import com.ixveno.lightlibrary.util.ImageUtils
import com.ixveno.lightlibrary.util.DateTimeUtils
import com.ixveno.lightlibrary.util.VideoUtils
import com.ixveno.lightlibrary.util.fadeOut
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun RecordActivity.saveFrameCoroutine() {
    val list = this.mVideoList
    // An empty list becomes null, so the ?.let block below is skipped entirely.
    val videoDKInfo = if (list.size >= 1) list else null
    videoDKInfo?.last()?.let {
        val aVFileInfo = this.streamingContext.getAVFileInfo(it.videoPath)
        // The reported duration is divided by 1000, e.g. 3,500,000 becomes 3500, and endTime is
        // startTime plus that value.
        it.duration = aVFileInfo.duration / 1000
        it.endTime = it.startTime + it.duration

        // 刷新相册
        val file = File(it.videoPath)
        VideoUtils.refreshSystemGallery(file)

        val mOutputDir = FileTimeUtils.RECORDING_DIRECTORY
        // Every "mp4" in the name is replaced, so clip.mp4 gives clip.jpg.
        val fileName = file.name.replace("mp4", "jpg")
        val videoRet =
            this.streamingContext.createVideoFrameRetriever(it.videoPath)
        val frameAtTime = videoRet.getFrameAtTime(1000000L, 0)
        // The retriever is released right after taking its single frame and before the bitmap is
        // saved.
        videoRet.release()
        val result = ImageUtils.saveBitmap(frameAtTime, mOutputDir, fileName)
        it.imagePath = result

        // The row is written only after duration, endTime and imagePath are filled in, so the
        // stored record carries all three.
        DBManager.getVideoDkDao().insertOrReplace(it)

        // View and adapter updates must run on the main thread (the activity is the implicit
        // receiver there).
        withContext(Dispatchers.Main) {
            findViewById<TextView>(ViewIds.tv_done).visibility = View.VISIBLE
            findViewById<View>(ViewIds.layout_fenduan).visibility = View.VISIBLE
            segmentAdapter.notifyDataSetChanged()
            // Scrolls to the last item at index size minus one; e.g. three segments scroll to
            // position 2.
            findViewById<RecyclerView>(ViewIds.rl_fenduan).scrollToPosition(segmentAdapter.data.size - 1)
            // The total sums every segment in the adapter, not only the new one; e.g. 1200 plus
            // 3500 gives 4700 before formatting.
            var duration = 0L
            for (videoDKInfo in segmentAdapter.data) {
                duration += videoDKInfo.duration
            }
            findViewById<TextView>(ViewIds.tv_all_time).text = "共${DateTimeUtils.formatMillisecond(duration)}秒·${segmentAdapter.data.size}段"
            findViewById<TextView>(ViewIds.tv_record_tip).setText(R.string.str_record_tip2)
            findViewById<FrameLayout>(ViewIds.fl_play).isEnabled = true
            // At 0 and 180 the first tip shows; at 90 and 270 the second tip shows and goes to
            // fadeOut with 2000L. Any other angle leaves both tips as they were.
            when (angle) {
                0 -> {
                    findViewById<TextView>(ViewIds.tv_record_tip).visibility = View.VISIBLE
                    findViewById<TextView>(ViewIds.tv_record_tip2).visibility = View.GONE
                }
                90 -> {
                    findViewById<TextView>(ViewIds.tv_record_tip).visibility = View.GONE
                    findViewById<TextView>(ViewIds.tv_record_tip2).visibility = View.VISIBLE
                    fadeOut(findViewById<TextView>(ViewIds.tv_record_tip2), 2000L, true)
                }
                180 -> {
                    findViewById<TextView>(ViewIds.tv_record_tip).visibility = View.VISIBLE
                    findViewById<TextView>(ViewIds.tv_record_tip2).visibility = View.GONE
                }
                270 -> {
                    findViewById<TextView>(ViewIds.tv_record_tip).visibility = View.GONE
                    findViewById<TextView>(ViewIds.tv_record_tip2).visibility = View.VISIBLE
                    fadeOut(findViewById<TextView>(ViewIds.tv_record_tip2), 2000L, true)
                }
            }
        }
    }
}
