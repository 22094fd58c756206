/*
 * Handles taps on the start screen's media grid. Position zero opens the recorder with a fresh
 * timeline, and any other position opens the video preview over the adapter's items with the
 * checked selection.
 */
package com.ixveno.light.vlog.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixveno.light.vlog.data.MediaData
import com.ixveno.light.vlog.dataInfo.TimelineData

internal class StartItemClickListener(private val activity: VlogStartActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (position == 0) {
            // 保存 topicBO 引用
            val topicBO = TimelineData.instance().topicBO
            val isTopicChangeable = TimelineData.instance().isTopicChangeable
            // 清除 TimelineData，确保是全新的
            TimelineData.instance().clear()
            TimelineData.instance().topicBO = topicBO
            TimelineData.instance().isTopicChangeable = isTopicChangeable

            RecordActivity.launch(activity, activity.fromWhere, activity.pageSource)
        } else {
            @Suppress("UNCHECKED_CAST")
            val mDatas = activity.mAdapter.data as ArrayList<MediaData>
            // Copies the checked positions so the preview gets its own list.
            val mChecks = ArrayList(activity.mAdapter.checkPosition)
            VlogVideoPreviewActivity.launch(
                activity,
                mDatas,
                mChecks,
                position,
                0,
                activity.fromWhere,
                activity.pageSource
            )
        }
    }
}
