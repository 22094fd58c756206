/*
 * Routes clicks on the Q&A creation screen to the owning activity: submitting, picking a tag for a
 * result, or showing the end-time picker, with double taps filtered by NoDoubleClickListener.
 */
package com.ixveno.light.qa.activity

import android.content.Intent
import android.view.View
import com.ixveno.light.R
import com.ixveno.light.activity.loginregister.TagSelectActivity
import com.ixveno.light.widget.TimeSelectDialog
import com.ixveno.lightlibrary.listener.NoDoubleClickListener
import java.io.Serializable

class QaCreateClickListener internal constructor(internal val activity: QaCreateActivity): NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        when (v?.id) {
            R.id.tv_qa_create -> {
                activity.submitQaInfo()
            }

            R.id.tv_label -> {
                val intent = Intent(activity, TagSelectActivity::class.java)
                intent.putExtra("TAG_EDITT_JUDGE", true)
                // The cast throws if the activity's selectedList is not Serializable.
                intent.putExtra("selectedList", activity.selectedList as Serializable)
                intent.putExtra("title", "选择曝光标签")
                intent.putExtra("rightText", "完成")
                intent.putExtra("limitChecked", 1)
                intent.putExtra("tips", "本次答疑主要曝光给哪个学习标签的用户")
                // Request code 1 marks this tag pick when the result returns to the activity.
                activity.startActivityForResult(intent, 1)
            }

            R.id.tv_end_time -> {
                // New offsets are built on each tap, so only the end offset's day value of 182
                // differs from the defaults passed to the dialog.
                val startCal = TimeSelectDialog.CalendarOffset()
                val endCal = TimeSelectDialog.CalendarOffset()
                endCal.day = 182
                val dialog = activity.timeSelectDialog
                dialog.show(0, startCal, endCal)
            }
        }
    }
}
