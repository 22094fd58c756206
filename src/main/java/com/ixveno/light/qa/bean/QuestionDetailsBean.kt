package com.ixveno.light.qa.bean

import com.ixveno.lightlibrary.bean.BaseBean
import com.ixveno.lightlibrary.bean.diary.ImageBO
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO

/**
 * One page of an answering room's messages (or of one question's thread), with the room state
 * (1 open for questions, 2 closed), its answerer and what sharing the room shows.
 */
class QuestionDetailsBean(
    var list: ArrayList<QuestionDetailsBO> = arrayListOf(),
    var isEnd: Boolean = false,
    var state: Int = 0,
    var spUser: StudyDiaryUserBO? = null,
    var shareContent: ShareContent? = null
) : BaseBean() {

    /**
     * One message; type 1 welcome, 2 question, 3 answer, 4 auto reply, 5 system tip, 6 follow.
     */
    class QuestionDetailsBO(
        var id: Long = 0,
        var type: Int = 0,
        var content: String = "",
        var createTime: Long = 0,
        var imageList: List<ImageBO> = emptyList()
    )

    class ShareContent(
        var cover: ImageBO? = null,
        var sticker: Int = 0,
        var des: String = "",
        var startTime: Long = 0,
        var endTime: Long = 0
    )
}
