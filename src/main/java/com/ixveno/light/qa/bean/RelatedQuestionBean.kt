package com.ixveno.light.qa.bean

import com.ixveno.lightlibrary.bean.BaseBean
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO

/**
 * One page of questions asked in a room, each with its answer.
 */
class RelatedQuestionBean(
    var list: ArrayList<SummaryQuestion> = arrayListOf(),
    var isEnd: Boolean = false
) : BaseBean() {

    class SummaryQuestion(
        var detailID: Int = 0,
        var questionUserID: Int = 0,
        var question: String = "",
        var answer: String = "",
        var spUser: StudyDiaryUserBO = StudyDiaryUserBO()
    )
}
