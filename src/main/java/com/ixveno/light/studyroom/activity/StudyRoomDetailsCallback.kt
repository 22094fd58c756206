/*
 * Applies a study-room details response to the view. Loading is always dismissed first. Success
 * passes the data to setData, and failure is split by error code.
 */
package com.ixveno.light.studyroom.activity

import com.ixveno.light.studyroom.bean.StudyRoomDetailsBean

internal class StudyRoomDetailsCallback(private val model: StudyRoomDetailViewModel) :
    (StudyRoomDetailsBean) -> Unit {
    override fun invoke(it: StudyRoomDetailsBean) {
        model.view.dismissLoading()
        if (it.isResult) {
            model.view.setData(it)
        } else {
            if (it.errorCode == 500000001) {
                model.view.showRoomClose(it.errorMsg)
            } else {
                // Any other error marks the load as failed and shows the server's message as a
                // toast.
                model.view.getDataFail()
                model.view.showToast(it.errorMsg, false)
            }
        }
    }

}
