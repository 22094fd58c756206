package com.ixveno.light.qa.bean

import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO
import java.io.Serializable

/**
 * One asking user in a room: the user, the latest question and how many of the user's questions are unanswered.
 */
class QaInfoBO(
    var user: StudyDiaryUserBO = StudyDiaryUserBO(),
    var detail: QaInfoDetailBO = QaInfoDetailBO(),
    var no_answer_detail_number: Int = 0
) : Serializable
