/*
 * Handles a create-room result: on success the bean goes to the view to open the live room, and on
 * failure loading is hidden and the view's reaction is chosen by error code.
 */
package com.ixveno.light.studyroom.activity

import com.ixveno.light.studyroom.bean.StudyCreateRoomBean

internal class CreateRoomCallback(private val model: StudyRoomDetailViewModel) : (StudyCreateRoomBean) -> Unit {
    override fun invoke(it: StudyCreateRoomBean) {
        if (it.isResult) {
            model.view.jumpToLiveRoomActivity(it)
        } else {
            model.view.dismissLoading()
            // Only the failure path dismisses loading here; the success path leaves it to the
            // live-room jump.
            if (it.errorCode == 500000001) {
                model.view.showRoomClose(it.errorMsg)
            } else if (it.errorCode == 7500008) {
                model.view.showLowVersionPopup(false, it.errorMsg)
            } else {
                model.view.createRoomFail(it)
            }
        }
    }

}
