package com.ixveno.light.widget.dialog

import com.ixveno.light.bean.dialog.DialogOngoingStudyRoomBean
import com.ixveno.lightlibrary.http.BaseObserver

class DialogOngoingStudyRoomCallback(private val liveDialog: LiveDialog) :
    BaseObserver<DialogOngoingStudyRoomBean>() {
    override fun onSuccess(t: DialogOngoingStudyRoomBean) {
        liveDialog.mDialogLiveAdapter?.let {
            // The first page (no tail yet) fills the list and later pages add to it, until the last.
            if (liveDialog.tailID == 0L) it.setNewData(t.room_list as MutableList<Any>) else it.addData(t.room_list)
            if (t.isIs_end) it.loadMoreEnd() else it.loadMoreComplete()

            // tailID keeps the id of the last room; an empty list leaves the previous value.
            if (t.room_list.size > 0) {
                liveDialog.tailID = t.room_list[t.room_list.size - 1].id
            }
        }
    }
}
