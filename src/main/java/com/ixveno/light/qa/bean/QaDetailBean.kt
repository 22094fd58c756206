package com.ixveno.light.qa.bean

import com.ixveno.lightlibrary.bean.BaseBean

/**
 * One page of a single user's questions in a room, with the room.
 */
class QaDetailBean(
    var list: MutableList<QaInfoDetailBO> = mutableListOf(),
    var is_end: Boolean = false,
    var question_room_info: RoomInfo = RoomInfo()
) : BaseBean()
