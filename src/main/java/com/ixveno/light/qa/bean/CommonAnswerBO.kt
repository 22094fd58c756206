package com.ixveno.light.qa.bean

/**
 * A saved ("common") answer the room owner can reuse.
 */
class CommonAnswerBO(
    var id: Int = 0,
    var answer_content: String = ""
)
