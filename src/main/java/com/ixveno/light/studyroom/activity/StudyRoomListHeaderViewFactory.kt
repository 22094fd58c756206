/*
 * Inflates the list header with the RecyclerView's parent as the layout parent but does not attach
 * it, so its layout params are resolved against that parent. The list must already be in the
 * activity's content view when this runs.
 */
package com.ixveno.light.studyroom.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.light.ViewIds

internal class StudyRoomListHeaderViewFactory(private val activity: StudyRoomListActivity) : () -> View {
    override fun invoke(): View {
        return LayoutInflater.from(activity).inflate(
            R.layout.study_room_list_header,
            activity.findViewById<RecyclerView>(ViewIds.rv_study_room_list).parent as ViewGroup,
            false
        )
    }

}
