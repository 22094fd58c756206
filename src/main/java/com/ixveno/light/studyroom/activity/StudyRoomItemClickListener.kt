/*
 * Opens the detail page for a tapped ongoing study room, after clearing the activity's quick-enter
 * flag.
 */
package com.ixveno.light.studyroom.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ixveno.light.bean.dialog.DialogOngoingStudyRoomBO

internal class StudyRoomItemClickListener(private val activity: StudyRoomListActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // There is no bounds check here: an out-of-range position throws, and an item that is not
        // a DialogOngoingStudyRoomBO fails the cast.
        adapter.data[position].let { bo ->
            bo as DialogOngoingStudyRoomBO
            activity.isQuicklyEnter = false
            activity.jumpToStudyRoomDetailPage(bo.id.toInt(), true)
        }
    }

}
