/*
 * Wraps a RoomInfo under room_info, on top of the BaseBean fields.
 */
package com.ixveno.light.qa.bean

import com.ixveno.lightlibrary.bean.BaseBean

data class QaCreateRoomBean (
    var room_info: RoomInfo
):BaseBean()
