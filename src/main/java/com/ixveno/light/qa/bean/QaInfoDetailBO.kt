package com.ixveno.light.qa.bean

import java.io.Serializable

/**
 * One question asked in a room: text, images, time, its answer once given, and is_delete = 1 once ignored.
 */
class QaInfoDetailBO(
    var id: Int = 0,
    var question_room_id: Int = 0,
    var question_user_id: Int = 0,
    var content: String = "",
    var images: MutableList<String>? = null,
    var create_time: String = "",
    var answer: QaAnswerBO? = null,
    var is_delete: Int = 0
) : Serializable
