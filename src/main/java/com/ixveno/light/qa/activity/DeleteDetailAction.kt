/*
 * Marks a question detail as deleted, refreshes its row and lowers the question channel's
 * unreplied count by one. It then posts the detail on the event bus so QaDetailActivity can update
 * its own counts.
 */
package com.ixveno.light.qa.activity

import com.ixveno.light.qa.bean.QaInfoDetailBO
import com.ixveno.lightlibrary.bean.EventMessage
import com.ixveno.lightlibrary.db.IMChannelHelper
import com.ixveno.lightlibrary.db.entity.IMChannel
import com.ixveno.lightlibrary.util.EventBusHelper

/**
 * 执行删除答疑详情action
 */
internal class DeleteDetailAction(
    private val activity: QaDetailListActivity,
    private val detailBO: QaInfoDetailBO,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        detailBO.is_delete = 1
        activity.mAdapter.refreshNotifyItemChanged(position)
        // Reads the stored count and writes it back one lower, so a count of 3 is stored as 2.
        val i = IMChannelHelper.getChannel(IMChannel.TYPE_QUESTION).unReplyCount - 1
        IMChannelHelper.updateQaChannel(unReplyCount = i)
        EventBusHelper.post(EventMessage(1000000001, detailBO))
    }
}
