/*
 * Removes the newest recorded segment: deletes its video and thumbnail files and its database row
 * in the caller's coroutine context, then switches to the main thread to drop it from the segment
 * list and refresh the total-time label, tip text and buttons. It must be called from a coroutine.
 */
package com.ixveno.light.vlog.activity

import android.text.Html
import android.view.View
import android.widget.TextView
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.timeline.util.FileTimeUtils
import com.ixveno.lightlibrary.db.DBManager
import com.ixveno.lightlibrary.util.DateTimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RecordActivity.deleteLastRecording() {
    val data = this.segmentAdapter.data
    if (data.size > 0) {
        val videoDk = data.last()
        videoDk.videoPath?.let { path ->
            FileTimeUtils.deleteFile(path)
        }
        videoDk.imagePath?.let { imgPath ->
            FileTimeUtils.deleteFile(imgPath)
        }
        // Only segments that have a database id are deleted through the DAO; unsaved ones just
        // lose their files.
        if (videoDk._id != null) {
            DBManager.getVideoDkDao().delete(videoDk)
        }
    }

    // 更新UI元素的操作
    withContext(Dispatchers.Main) {
        // Removing by lastIndex takes out the same entry whose files were deleted above.
        this@deleteLastRecording.segmentAdapter.remove(this@deleteLastRecording.segmentAdapter.data.lastIndex)

        // Sums the remaining durations, so 3000 and 4500 give 7500 ms, which is formatted and
        // shown together with the segment count.
        var totalDuration = 0L
        for (i in this@deleteLastRecording.segmentAdapter.data) {
            totalDuration += i.duration.toLong()
        }
        this@deleteLastRecording.findViewById<TextView>(ViewIds.tv_all_time).text =
            "共" + DateTimeUtils.formatMillisecond(totalDuration) + "秒·" +
                    this@deleteLastRecording.segmentAdapter.data.size + "段"

        // With no segments left, hides the segment strip and done button and restores the first
        // HTML tip; otherwise it shows the second tip.
        if (this@deleteLastRecording.segmentAdapter.data.size == 0) {
            this@deleteLastRecording.findViewById<View>(ViewIds.layout_fenduan).visibility =
                View.INVISIBLE
            this@deleteLastRecording.findViewById<TextView>(ViewIds.tv_done).visibility =
                View.INVISIBLE
            this@deleteLastRecording.findViewById<TextView>(ViewIds.tv_record_tip).text =
                Html.fromHtml(getString(R.string.str_record_tip))
        } else {
            this@deleteLastRecording.findViewById<TextView>(ViewIds.tv_record_tip)
                .setText(R.string.str_record_tip2)
        }
        // Cancel is re-enabled in both cases.
        this@deleteLastRecording.findViewById<TextView>(ViewIds.tv_cancle).isEnabled = true
    }
}
