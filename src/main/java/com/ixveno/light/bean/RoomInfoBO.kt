/*
 * Holds a room's details and makes them Parcelable. writeToParcel writes the fields in declaration
 * order, and the Parcel constructor reads them back in that same order. CREATOR lets Android
 * rebuild instances and arrays.
 */
package com.ixveno.light.bean

import android.os.Parcel
import android.os.Parcelable

data class RoomInfoBO(
    var id: String,
    var name: String,
    var exposure_count: String,
    var online_count: String,
    var start_time: String,
    var create_at: String,
    var duration: Int,
    var select_duration: Int,
    var status: Int,
    var cover: Cover?,
    var price: Int,
) : Parcelable {
    /**
     * Each read must match writeToParcel's order and type exactly. A null in any of the six string
     * slots throws through the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(Cover::class.java.classLoader),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(exposure_count)
        parcel.writeString(online_count)
        parcel.writeString(start_time)
        parcel.writeString(create_at)
        parcel.writeInt(duration)
        parcel.writeInt(select_duration)
        parcel.writeInt(status)
        // cover may be null: writeParcelable records that, and readParcelable gives back null for
        // it on the reading side.
        parcel.writeParcelable(cover, flags)
        parcel.writeInt(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomInfoBO> {
        override fun createFromParcel(parcel: Parcel): RoomInfoBO {
            return RoomInfoBO(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<RoomInfoBO?> {
            return arrayOfNulls(size)
        }
    }
}
