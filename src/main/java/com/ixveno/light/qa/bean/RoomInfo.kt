/*
 * Holds one Q&A room and flattens it into a Parcel so it can travel in an Intent. writeToParcel
 * and createFromParcel must handle the same fields in the same order: id, title, cover, category
 * count with its pairs, state, the two times, and the two counts. The nullable category list is
 * written with a size of -1, so null and empty come back as different values.
 */
package com.ixveno.light.qa.bean

import android.os.Parcel
import android.os.Parcelable
import com.ixveno.light.bean.Cover

/**
 * One Q&A room: title, cover, exposure tag, state (2 = closed), end / close time and question counts.
 * Parcelable because the create page receives it as an intent extra.
 */
class RoomInfo(
    var id: Int = 0,
    var title: String = "",
    var cover: Cover = Cover(),
    var category: MutableList<Category>? = null,
    var state: Int = 0,
    var end_time: String = "",
    var close_time: String = "",
    var total_detail_number: Int = 0,
    var un_answer_detail_number: Int = 0
) : Parcelable {

    /** Exposure tag of the room. */
    class Category(var id: String = "", var name: String = "")

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeParcelable(cover, flags)
        /**
         * -1 stands for a null list and 0 for an empty one. For two categories the parcel holds 2,
         * followed by four strings that alternate id and name.
         */
        dest.writeInt(category?.size ?: -1)
        category?.forEach {
            dest.writeString(it.id)
            dest.writeString(it.name)
        }
        dest.writeInt(state)
        dest.writeString(end_time)
        dest.writeString(close_time)
        dest.writeInt(total_detail_number)
        dest.writeInt(un_answer_detail_number)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RoomInfo> {
        override fun createFromParcel(source: Parcel): RoomInfo {
            val info = RoomInfo()
            info.id = source.readInt()
            info.title = source.readString() ?: ""
            // A missing cover falls back to a default Cover, so cover is never null after reading.
            info.cover = source.readParcelable(Cover::class.java.classLoader) ?: Cover()
            val size = source.readInt()
            if (size >= 0) {
                // Reads id then name for each entry, matching the order writeToParcel used. A null
                // string read back becomes empty.
                info.category = MutableList(size) { Category(source.readString() ?: "", source.readString() ?: "") }
            }
            info.state = source.readInt()
            info.end_time = source.readString() ?: ""
            info.close_time = source.readString() ?: ""
            info.total_detail_number = source.readInt()
            info.un_answer_detail_number = source.readInt()
            return info
        }

        override fun newArray(size: Int): Array<RoomInfo?> = arrayOfNulls(size)
    }
}
