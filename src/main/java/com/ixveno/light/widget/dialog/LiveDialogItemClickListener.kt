/*
 * Opens the screen for a tapped item in the ongoing list, chosen by the dialog's mType. Live items
 * open SpLiveActivity by id, pay-live items open it with the type flag, and study-room items open
 * StudyRoomDetailActivity. Each branch casts the item with as?, so an item of another class does
 * nothing.
 */
package com.ixveno.light.widget.dialog

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ixveno.light.bean.dialog.DialogOngoingLiveBO
import com.ixveno.light.bean.dialog.DialogOngoingPayLiveBO
import com.ixveno.light.bean.dialog.DialogOngoingStudyRoomBO
import com.ixveno.light.live.activity.SpLiveActivity
import com.ixveno.light.studyroom.activity.StudyRoomDetailActivity

class LiveDialogItemClickListener(private val liveDialog: LiveDialog) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // There is no else branch, so any other mType ignores the tap.
        when (liveDialog.mType) {
            LiveDialog.LIVE -> {
                (adapter.data[position] as? DialogOngoingLiveBO)?.let {
                    SpLiveActivity.openAct(liveDialog.context, it.id.toString())
                }
            }
            LiveDialog.PAY_LIVE -> {
                (adapter.data[position] as? DialogOngoingPayLiveBO)?.let {//直播类型：1 付费直播
                    // The 1 selects pay live; the dialog's context wraps the activity that opened it.
                    SpLiveActivity.openAct((liveDialog.context as ContextWrapper).baseContext as Activity, 1, it.id.toString())
                }
            }
            LiveDialog.STUDY_ROOM -> {
                (adapter.data[position] as? DialogOngoingStudyRoomBO)?.let {
                    // The room id is converted with toInt before it is passed to launch.
                    StudyRoomDetailActivity.launch(liveDialog.context, it.id.toInt())
                }
            }

        }


    }
}
