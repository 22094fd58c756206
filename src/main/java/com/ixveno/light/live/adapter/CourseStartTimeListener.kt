/*
 * Handles a picked start time for one course row: it stores the timestamp and its formatted text
 * on that LiveCourse, shows the text, then has the adapter recheck start-time errors.
 */
package com.ixveno.light.live.adapter

import android.widget.TextView
import com.ixveno.light.R
import com.ixveno.light.live.bean.LiveCourse
import java.util.Date

internal class CourseStartTimeListener(private val holder: TimeSelectDialogHolder) :
    Function2<Int, Long, Unit> {
    /**
     * The item at position must be a LiveCourse, or the cast throws.
     */
    override fun invoke(position: Int, timestamp: Long) {
        (holder.adapter.data[position] as LiveCourse).timestamp =
            timestamp
        val time =
            holder.adapter.dateFormat.format(Date(timestamp))
        (holder.adapter.data[position] as LiveCourse).start_time =
            time
        (holder.adapter.getViewByPosition(
            position,
            R.id.et_live_starttime
        ) as TextView).text = time

        // Passes the next row's error view uncast, and this row's error view cast to TextView.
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
