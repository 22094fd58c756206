package com.ixveno.light.live.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One course (section) of a paid live's outline. course_id is empty for a course not yet saved;
 * isEdit is 1 once a saved course was changed here; total_unit is its length in units.
 * errorStartTime marks a start earlier than the end of the course before it.
 */
class LiveCourse @JvmOverloads constructor(
    @SerializedName("id") var course_id: String,
    var title: String,
    var start_time: String,
    var total_unit: Int,
    var isEdit: Int = 0
) : Parcelable {
    var timestamp: Long = 0

    @Transient
    var errorStartTime = false

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(course_id)
        dest.writeString(title)
        dest.writeString(start_time)
        dest.writeInt(total_unit)
        dest.writeInt(isEdit)
        dest.writeLong(timestamp)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveCourse> {
            override fun createFromParcel(source: Parcel) = LiveCourse(
                source.readString() ?: "", source.readString() ?: "", source.readString() ?: "",
                source.readInt(), source.readInt()
            ).apply { timestamp = source.readLong() }

            override fun newArray(size: Int) = arrayOfNulls<LiveCourse>(size)
        }
    }
}
