/*
 * Opens a saved draft when its row is tapped. It loads the DraftBean into the shared TimelineData
 * instance and tags the timeline type as "草稿箱" (draft box). Only after that does it launch
 * VlogPreviewActivity.
 */
package com.ixveno.light.vlog.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixveno.lightlibrary.db.entity.DraftBean
import com.ixveno.light.vlog.dataInfo.TimelineData

internal class DraftItemClickListener(private val activity: DraftActivity) : OnItemClickListener {
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // A null item at this position skips all three steps, so TimelineData stays unchanged.
        val item = this.activity.mAdapter.getItem(i) as DraftBean?
        if (item != null) {
            TimelineData.instance().setData(item)
            TimelineData.instance().setSvlogType("草稿箱")
            VlogPreviewActivity.launch(this.activity)
        }
    }
}
