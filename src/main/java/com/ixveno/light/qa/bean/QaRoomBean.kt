package com.ixveno.light.qa.bean

import com.ixveno.lightlibrary.bean.BaseBean

/**
 * One page of my Q&A rooms, with the number of unanswered questions over all of them.
 */
class QaRoomBean(
    var list: MutableList<RoomInfo> = mutableListOf(),
    var is_end: Boolean = false,
    var no_answer_detail_number: Int = 0
) : BaseBean()
