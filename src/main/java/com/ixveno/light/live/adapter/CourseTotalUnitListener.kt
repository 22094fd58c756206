/*
 * Handles a picked unit count for one course row: it shows the text, stores it as total_unit, then
 * has the adapter recheck start-time errors.
 */
package com.ixveno.light.live.adapter

import android.widget.TextView
import com.ixveno.light.R
import com.ixveno.light.live.bean.LiveCourse

internal class CourseTotalUnitListener(private val holder: NumSelectDialogHolder) :
    Function2<Int, String, Unit> {
    /**
     * text must parse as an Int, or toInt throws NumberFormatException after the view already
     * shows the text.
     */
    override fun invoke(position: Int, text: String) {
        (holder.adapter.getViewByPosition(position, R.id.et_course_num) as TextView).text =
            text
        (holder.adapter.data[position] as LiveCourse).total_unit =
            text.toInt()

        holder.adapter.updateStartTimeError(
            holder.adapter.getViewByPosition(
                position + 1,
                R.id.tv_starttime_empty_err
            ),
            holder.adapter.getViewByPosition(
                position,
                R.id.tv_starttime_empty_err
            ) as TextView, position
        )
    }
}
