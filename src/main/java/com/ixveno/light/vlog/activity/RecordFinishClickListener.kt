/*
 * Handles the record screen's finish button: with at least one recorded video, it finalizes
 * recording, tags the timeline as shot footage and opens the preview.
 */
package com.ixveno.light.vlog.activity

import android.view.View
import com.ixveno.light.R
import com.ixveno.light.vlog.dataInfo.TimelineData

internal class RecordFinishClickListener(private val activity: RecordActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.mVideoList.size > 0) {
            activity.finishRecording()
            TimelineData.instance().svlogType = "拍摄"
            
            // 处理：确保传递的参数不为null
            val fromWhere = activity.getIntent().getStringExtra("fromWhere") ?: ""
            val pageSource = activity.getIntent().getStringExtra("pageSource") ?: ""
            VlogPreviewActivity.launch(activity, true, fromWhere, pageSource = pageSource)
            // Cleared only after the preview has been launched.
            activity.isRecordPending = false
        }
        // The exit animation is applied even when nothing was recorded.
        activity.overridePendingTransition(0, R.anim.activity_left_out)
    }
}
