package com.ixveno.light.qa.bean

import java.io.Serializable

/**
 * The answer given to one question.
 */
class QaAnswerBO(
    var id: Int = 0,
    var content: String = ""
) : Serializable
