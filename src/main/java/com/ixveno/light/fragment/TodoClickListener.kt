package com.ixveno.light.fragment

import android.content.Intent
import android.view.View
import com.ixveno.light.R
import com.ixveno.light.netdisk.view.activity.QRCodeLoginPrepare.QRCodeLoginPrepareActivity
import com.ixveno.light.qa.activity.QaRoomListActivity
import com.ixveno.light.widget.dialog.LiveDialog
import com.ixveno.lightlibrary.listener.NoDoubleClickListener

class TodoClickListener(private val fragment: TodoFragment) : NoDoubleClickListener() {

    override fun onNoDoubleClick(view: View?) {
        // view!! throws if a null view arrives. Ids not listed below fall through and do nothing.
        when (view!!.id) {
            R.id.view_live_pay_bg -> {
                // The count is read from the fragment at click time, so each dialog shows the
                // value the fragment holds at that moment.
                LiveDialog(fragment.activity).setType(LiveDialog.PAY_LIVE)
                        .setCount(fragment.mPayLiveCount)
                        .show()
            }
            R.id.view_live_bg -> {
                LiveDialog(fragment.activity).setType(LiveDialog.LIVE)
                        .setCount(fragment.mFreeLiveCount)
                        .show()
            }
            R.id.view_study_room_bg -> {
                LiveDialog(fragment.activity).setType(LiveDialog.STUDY_ROOM)
                        .setCount(fragment.mStudyRoomCount)
                        .show()
            }
            R.id.view_question_bg -> {
                QaRoomListActivity.launch(fragment.activity)
            }
            R.id.tv_scan -> {
                val intent = Intent(fragment.context, QRCodeLoginPrepareActivity::class.java)
                // The "type" extra is set to 1 for the preparation screen to read.
                intent.putExtra("type", 1)
                fragment.startActivity(intent)
            }
        }
    }

}
