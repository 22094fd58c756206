/*
 * Wraps one QaAnswerBO under answer, on top of the BaseBean fields.
 */
package com.ixveno.light.qa.bean

import com.ixveno.lightlibrary.bean.BaseBean

data class QaAnswerBean (
    var answer: QaAnswerBO
):BaseBean()
