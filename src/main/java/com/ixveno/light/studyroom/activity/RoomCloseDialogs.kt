package com.ixveno.light.studyroom.activity

import com.ixveno.light.activity.diary.mvp.DiaryVisitorView
import com.ixveno.light.studyroom.bean.StudyCreateRoomBean
import com.ixveno.light.studyroom.bean.StudyRoomDetailsBean

/**
 * What StudyRoomDetailViewModel asks of the study room seat page: show the room, react to entering
 * a seat, and tell that the room has closed.
 */
interface RoomCloseDialogs : DiaryVisitorView {
    fun getDataFail()

    fun setData(data: StudyRoomDetailsBean)

    fun showShareIcon()

    fun createRoomFail(baseResp: StudyCreateRoomBean?)

    fun jumpToLiveRoomActivity(data: StudyCreateRoomBean?)

    fun jumpToLiveRoom(data: StudyCreateRoomBean?)

    /**
     * With finish, closing the tip also closes the page.
     */
    fun showRoomClose(content: String?, finish: Boolean = true)

    fun showLowVersionPopup(isFinish: Boolean, content: String?)
}
