/*
 * Applies one page of the room list result to QaRoomListActivity. It updates the unanswered count,
 * fills or extends the adapter, advances mPage and sets the load-more state.
 */
package com.ixveno.light.qa.activity

import com.ixveno.light.qa.bean.QaRoomBean
import com.ixveno.lightlibrary.db.IMChannelHelper
import com.ixveno.lightlibrary.db.entity.IMChannel

// 答疑列表结果回调
internal class RoomListLambda(private val activity: QaRoomListActivity) : (QaRoomBean) -> Unit {
    override fun invoke(it: QaRoomBean) {
        activity.setNoAnswerNumber(it.no_answer_detail_number)
        if (activity.mPage == 1) {
            activity.roomAdapter.setNewData(it.list)
            // On the first page it selects the room whose id came in the intent, with 0 as the
            // default, and updates the question channel's unread state.
            activity.checkRoom(activity.getRoomPosition(activity.intent.getIntExtra("roomId", 0)))
            IMChannelHelper.updateUnRead(IMChannel.TYPE_QUESTION)
        } else {
            activity.roomAdapter.addData(it.list)
            activity.dismissLoading()
        }
        activity.mPage++
        if (it.is_end) activity.roomAdapter.loadMoreEnd(true)
        else activity.roomAdapter.loadMoreComplete()
    }
}
