/*
 * Reacts to a tap on a seat row. After a bounds check it stores the tapped seat on the owner's
 * activity and clears quick entry. If the seat has an sn, it asks the activity's model to enter
 * the room with that sn and the activity's roomId.
 */
package com.ixveno.light.studyroom.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ixveno.light.studyroom.bean.StudyRoomDetailsBean
import com.ixveno.lightlibrary.BaseApplication

internal class SeatItemClickListener(private val owner: StudyRoomItemClickFactory) :
    OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // Guards against a stale position: with 5 items, i = 5 fails because valid indexes are
        // 0..4, and a toast is shown instead.
        if (adapter.data.size > i && i >= 0) {
            owner.activity.isQuicklyEnterRoom = false
            owner.activity.seatListBean =
                adapter.data[i] as StudyRoomDetailsBean.SeatListBean
            owner.activity.seatListBean?.sn?.let {
                // While the intercom is floating, no enter request is sent, but the tapped seat
                // stays stored on the activity.
                if (!BaseApplication.isIntercomFloating()) {
                    owner.activity.model.enterRoom(it, owner.activity.roomId)
                }
            }
        } else {
            owner.activity.showToast("数据异常，请重新刷新页面", false)
        }
    }
}
